/*
 * Defines the two reflective checks that every event validator implements, one for builder-based
 * events and one for process events, and hands out shared validator instances. Each check receives
 * an event and one of its properties, and throws when that property breaks the validator's rule.
 * The subclasses shown report failures through require and check, so failures surface as
 * IllegalArgumentException or IllegalStateException.
 */
package tracking.validation

import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ProcessEvent

import java.lang.reflect.InvocationTargetException

import kotlin.reflect.KProperty1

/**
 * Because the class is sealed, its subclasses can only be declared in this package within the same
 * module.
 */
sealed class EventValidator {

    abstract fun <T, B : BaseBuilder<B>, E : BaseEvent<B>> validateEvent(event: E, field: KProperty1<T, *>)

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    abstract fun <T, E : ProcessEvent> validateProcessEvent(processEvent: E, field: KProperty1<T, *>)

    /**
     * Created once and shared by all callers, so validators must keep no per-event state.
     * getValueValidator returns the ValueValidator instance, getParamValidator returns
     * ParamNameValidator, and getNameValidator returns NameValidator.
     */
    companion object {
        private val nameValidator: EventValidator = NameValidator()
        private val paramValidator: EventValidator = ParamNameValidator()
        private val valueValidator: EventValidator = ValueValidator()
        // These two are plain classes with their own boolean methods, not EventValidator
        // subclasses, so they are stored and returned with their concrete types.
        private val ringIdValidator: RingIdValidator = RingIdValidator()
        private val homeTypeValidator: HomeTypeValidator = HomeTypeValidator()

        fun getValueValidator(): EventValidator = valueValidator
        fun getParamValidator(): EventValidator = paramValidator
        fun getNameValidator(): EventValidator = nameValidator
        fun getHomeTypeValidator(): HomeTypeValidator = homeTypeValidator
        fun getRingIdValidator(): RingIdValidator = ringIdValidator
    }
}
