/*
 * Validates the key declared by an annotation on an event property. The property must carry the
 * annotation, the key must contain "tp_", and the key may be at most 40 characters long.
 * Builder-based conversion events skip the prefix rule; process events never do.
 */
package tracking.validation

import app.tracking.util.PropertyAnnotations

import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.ProcessEvent

import kotlin.reflect.KProperty1

private const val MAX_PARAM_NAME_LENGTH = 40

class ParamNameValidator: EventValidator() {
    override fun <T, B : BaseBuilder<B>, E : BaseEvent<B>> validateEvent(event: E, field: KProperty1<T, *>) {
        // A property without the annotation fails at once with IllegalStateException, so every
        // property passed in must be annotated.
        val keyAnnotation = PropertyAnnotations.findPropertyTag(field)
        checkNotNull(keyAnnotation) { "$field :keyAnnotation $keyAnnotation == null" }

        val keyEvent = keyAnnotation.key
        if (event !is ConversionEvent) {
            // indexOf finds the prefix anywhere in the key, so "tp_price" and "item_tp_price" both
            // pass, while "price" fails with IllegalArgumentException.
            require(keyEvent.indexOf(TP_PREFIX) > -1) { "'$keyEvent' wrong name without prefix '$TP_PREFIX', please add the prefix '$TP_PREFIX'" }
        }
        // The length includes the prefix: "tp_" plus 37 characters is exactly 40 and passes, and
        // one more character fails.
        check(keyEvent.length <= MAX_PARAM_NAME_LENGTH) { "Exceeded the allowable length param name. Max: 40" }
    }

    override fun <T, E : ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>) {
        val keyAnnotation = PropertyAnnotations.findPropertyTag(field)
        checkNotNull(keyAnnotation) { "$field :keyAnnotation $keyAnnotation == null" }

        val keyEvent = keyAnnotation.key
        // Unlike validateEvent, this method has no exemption for conversion events.
        require(keyEvent.indexOf(TP_PREFIX) > -1) { "'$keyEvent' wrong name without prefix '$TP_PREFIX', please add the prefix '$TP_PREFIX'" }

        check(keyEvent.length <= MAX_PARAM_NAME_LENGTH) { "Exceeded the allowable length param name. Max: 40" }
    }
}

/**
 * Because it is private to this file, the prefix is visible only to the checks above.
 */
private const val TP_PREFIX = "tp_"
