package annotations

/** The event parameter name under which a tracked property is sent. */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyTag(val key: String)

/** Marks a property the tracker fills itself (order, session), not the event's caller. */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyKey
