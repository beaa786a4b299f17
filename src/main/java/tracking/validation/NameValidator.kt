/*
 * Checks that an event's name property holds a registered event name of at most 40 characters. The
 * same rule applies to builder-based events and to process events. Any property not called "name"
 * is ignored, so a caller can pass every property of an event through it.
 */
package tracking.validation

import analytics.events.Ev2EventNames
import analytics.events.EventNames

import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ProcessEvent

import kotlin.reflect.KProperty1

class NameValidator: EventValidator() {
    /**
     * The list of allowed names is built once, when this validator is constructed.
     */
    private val eventNames: EventNames = Ev2EventNames()

    override fun <T, B : BaseBuilder<B>, E : BaseEvent<B>> validateEvent(event: E, field: KProperty1<T, *>) {
        // The value is read reflectively, and only for the property whose name is exactly "name".
        if (field.name == "name") {
            val nameEvent = field.call(event)
            // Membership is checked before length. An unregistered name fails with
            // IllegalArgumentException even if it is also too long, while a registered
            // 41-character name fails the check below with IllegalStateException.
            require(nameEvent in eventNames.eventNames) { "event name: $nameEvent must be defined in WallEventDefinition object" }
            check((nameEvent as String).length <= 40) { "Exceeded the allowable length event name. Max: 40" }
        }
    }

    override fun <T, E : ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>) {
        if (field.name == "name") {
            val nameEvent = field.call(processEvent)
            require(nameEvent in eventNames.eventNames) { "event name: $nameEvent must be defined in WallEventDefinition object" }
            check((nameEvent as String).length <= 40) { "Exceeded the allowable length event name. Max: 40" }
        }
    }
}
