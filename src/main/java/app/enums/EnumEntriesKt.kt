/*
 * Wraps an enum's entries array as a read-only entries list.
 */
package app.enums

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = ArrayEnumEntries(entries)
