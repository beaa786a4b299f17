/*
 * Serializes an enum entries list as only the array's enum class. On deserialization, readResolve
 * rebuilds the list from that class's current constants.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private companion object {
        private const val serialVersionUID = 0L
    }

    private val enumClass: Class<E>

    init {
        @Suppress("UNCHECKED_CAST")
        enumClass = entries.javaClass.componentType as Class<E>
    }

    @Suppress("UNUSED")
    private fun readResolve(): Any {
        return enumEntries(enumClass.enumConstants)
    }
}
