package app.enums

import java.io.Serializable

/**
 * An immutable list of entries of specific enum class.
 */
internal class ArrayEnumEntries<T : Enum<T>>(
    private val elements: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    // Serialized through a proxy that only keeps the enum class
    private fun writeReplace(): Any = EnumEntriesSerialized(elements)

    public override val size: Int get() = elements.size

    public override fun get(index: Int): T {
        // The explicit check puts both index and size in the message.
        if (index < 0 || index >= elements.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${elements.size}")
        }
        return elements[index]
    }

    public override fun contains(element: T): Boolean {
        // Only the slot at the element's ordinal can hold it, so membership is a single lookup.
        // Identity comparison rejects a different constant that happens to share that ordinal.
        return elements.getOrNull(element.ordinal) === element
    }

    public override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (elements.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Enum constants are unique, so the first and last index are always the same.
     */
    public override fun lastIndexOf(element: T): Int = indexOf(element)

}
