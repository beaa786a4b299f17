package com.tp.tracking.event

import android.os.Bundle
import app.tracking.util.DebugLog
import app.tracking.util.PropertyAnnotations
import tracking.validation.EventValidator
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

/**
 * Base of the built events: every property tagged with PropertyTag becomes one parameter.
 */
abstract class BaseEvent<B : BaseBuilder<B>>(builder: B) {

    private fun <T : Any> getFieldValue(field: KProperty1<T, *>): Any? {
        field.isAccessible = true
        var value = field.getter.call(this)
        if (value != null && value.javaClass.isEnum) {
            value = value.javaClass.getMethod("getValue").invoke(value)
        }
        return value
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        for (field in PropertyAnnotations.getMemberProperties(this::class.java)) {
            val tag = PropertyAnnotations.findPropertyTag(field) ?: continue
            when (val value = getFieldValue(field) ?: continue) {
                is Int -> bundle.putInt(tag.key, value)
                is Long -> bundle.putLong(tag.key, value)
                is Double -> bundle.putDouble(tag.key, value)
                is Float -> bundle.putDouble(tag.key, value.toDouble())
                else -> bundle.putString(tag.key, value.toString())
            }
        }
        DebugLog.debug("Send Event: $bundle")
        return bundle
    }

    fun validate(): BaseEvent<B> {
        for (field in PropertyAnnotations.getMemberProperties(this::class.java)) {
            EventValidator.getParamValidator().validateEvent(this, field)
            EventValidator.getValueValidator().validateEvent(this, field)
            EventValidator.getNameValidator().validateEvent(this, field)
        }
        return this
    }
}
