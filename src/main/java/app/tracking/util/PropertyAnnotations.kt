/*
 * Reflection helpers: getMemberProperties lists a class's Kotlin member properties, and the two
 * finders return the first PropertyTag or PropertyKey annotation on such a property, or null when
 * it carries none.
 */
package app.tracking.util

import annotations.PropertyKey
import annotations.PropertyTag
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

internal object PropertyAnnotations {
    fun <O : Any> getMemberProperties(clazz: Class<O>): Collection<KProperty1<O, *>> {
        return clazz.kotlin.memberProperties
    }

    fun <O> findPropertyTag(field: KProperty1<O, *>): PropertyTag? {
        return field.annotations.firstOrNull { it is PropertyTag } as? PropertyTag
    }

    fun <O> findPropertyKey(field: KProperty1<O, *>): PropertyKey? {
        return field.annotations.firstOrNull { it is PropertyKey } as? PropertyKey
    }
}
