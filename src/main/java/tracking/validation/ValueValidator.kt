/*
 * Checks that an annotated event property holds a non-null value, and that a string value, or the
 * value an enum's getValue returns, is at most 100 characters. Both validate methods follow the
 * same path: look up the key annotation, read the property reflectively, skip properties without
 * the annotation, unwrap enums, then check for null and check the length.
 */
package tracking.validation

import app.tracking.util.PropertyAnnotations

import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ProcessEvent

import java.lang.reflect.InvocationTargetException

import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

class ValueValidator: EventValidator() {
    override fun <T, B : BaseBuilder<B>, E : BaseEvent<B>> validateEvent(event: E, field: KProperty1<T, *>) {
        val tag = PropertyAnnotations.findPropertyKey(field)

        // The property is made accessible and read before the annotation is tested. So unannotated
        // properties are read too, and any exception thrown while reading them propagates.
        field.isAccessible = true
        val valueEvent = field.call(event)
        // A property without the key annotation is accepted without any check of its value.
        tag ?: return
        // An enum is validated through the result of its getValue, not through the constant
        // itself. An enum with no public getValue makes getMethod throw NoSuchMethodException.
        if (valueEvent != null && valueEvent::class.java.isEnum) {
            val method = valueEvent::class.java.getMethod("getValue")
            val enumValue = method.invoke(valueEvent)

            checkNotNull(enumValue) { "'${field.name}' :enumValue $enumValue is NULL. The value must not be null" }
            enumValue?.let { checkValueLength(it) }
            return
        }

        // A null value that is not an enum fails here with IllegalStateException.
        checkNotNull(valueEvent) { "'${field.name}' :value $valueEvent is NULL. The value must not be null" }
        checkValueLength(valueEvent)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun <T, E : ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>) {
        val tag = PropertyAnnotations.findPropertyKey(field)
        field.isAccessible = true
        val valueEvent = field.call(processEvent)
        tag ?: return
        if (valueEvent != null && valueEvent::class.java.isEnum) {
            val method = valueEvent::class.java.getMethod("getValue")
            val enumValue = method.invoke(valueEvent)
            checkNotNull(enumValue) { "'${field.name}' :enumValue $enumValue is NULL. The value must not be null" }
            enumValue?.let { checkValueLength(it) }
            return
        }
        checkNotNull(valueEvent) { "'${field.name}' :value $valueEvent NULL. The value must not be null" }
        checkValueLength(valueEvent)
    }

    /**
     * Values that are not strings always pass: an Int of 500 is accepted, while a 101-character
     * string fails with IllegalStateException.
     */
    private fun checkValueLength(value: Any?) {
        if (value is String)
            check(value.length <= 100) { "Exceeded the allowable length event param value. Max: 100" }
    }
}
