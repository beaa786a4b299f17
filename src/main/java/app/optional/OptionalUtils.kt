package app.optional

import java.util.Optional

/**
 * Retrieves the value wrapped by this [Optional] instance, or returns a
 * default value if this [Optional] is empty (has no wrapped value).
 *
 * @param T The type of the [Optional] and the default.
 * @param default Value to return if this [Optional] is empty.
 * @return The value wrapped by this [Optional], or [default] if there is no
 * such value.
 */
inline fun <T> Optional<out T>.getOrDefault(default: T): T {
    return if (isPresent) get() else default
}

/**
 * Returns null for an empty Optional, so callers can use ?. and ?: instead of isPresent.
 */
inline fun <T> Optional<T>.getOrNull(): T? {
    return orElse(null)
}
