/*
 * Base for events that reflect over their own annotated properties. toBundle turns each
 * PropertyTag key and value into an Android Bundle entry, and validate passes each property
 * through three validators. Both get properties from PropertyAnnotations, so they see the same
 * set.
 */
package com.tp.tracking.event

import app.tracking.util.DebugLog
import annotations.PropertyTag
import app.tracking.util.PropertyAnnotations
import tracking.validation.EventValidator
import android.os.Bundle
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

abstract class ProcessEvent {
    /**
     * Throws IllegalStateException when a property has no PropertyTag, so every property
     * PropertyAnnotations returns must carry one.
     */
    private fun <T : Any> getFieldName(field: KProperty1<T, *>): String {
        val keyAnnotation: PropertyTag =
            PropertyAnnotations.findPropertyTag(field)
                ?: throw IllegalStateException("keyAnnotation == null")
        return keyAnnotation.key
    }

    private fun <T : Any> getFieldValue(field: KProperty1<T, *>): Any? {
        field.isAccessible = true // to access private/protected members
        var valueAny = field.getter.call(this)
        if (valueAny != null) {
            // An enum value is replaced by the result of its public getValue method, so the enum
            // needs one, such as the getter of a val named value.
            if (valueAny.javaClass.isEnum) {
                valueAny = valueAny.javaClass.getMethod("getValue").invoke(valueAny)
            }
        }
        return valueAny
    }

    fun processStorage(storage: String?): String? {
        if (storage == null) return null
        var host = storage.replace("http://", "")
            .replace("https://", "")
            .replace("www.", "")
        val index = host.indexOf("/")
        if (index > 0) {
            host = host.substring(0, index)
        }
        return host
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        val classz: Class<*> = this::class.java // Get class of this object
        val propertyVars = PropertyAnnotations.getMemberProperties(classz)

        for (field in propertyVars) {
            val key = getFieldName(field)
            val value = getFieldValue(field)
            // Null properties are left out of the bundle instead of being stored as null.
            if (value == null) {
                continue
            }
            // Only Int, Long and String values are handled; any other non-null type fails the
            // String cast.
            when (value) {
                is Int -> {
                    bundle.putInt(key, value)
                }
                is Long -> {
                    bundle.putLong(key, value)
                }
                else -> {
                    bundle.putString(key, value as String)
                }
            }
        }
        DebugLog.debug("Send Event: $bundle")
        return bundle
    }

    fun validate(): ProcessEvent {
        val classz: Class<*> = this::class.java // Get class of this object
        val propertyVars = PropertyAnnotations.getMemberProperties(classz)

        // Name, value and param checks run in that order on each property. Returning this allows
        // chaining after the call.
        for (field in propertyVars) {
            EventValidator.getNameValidator().validateProcessEvent(this, field)
            EventValidator.getValueValidator().validateProcessEvent(this, field)
            EventValidator.getParamValidator().validateProcessEvent(this, field)
        }

        return this
    }
}
