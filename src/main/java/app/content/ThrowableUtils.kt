/*
 * Strips CancellationException wrappers to reach the underlying cause, falling back to the
 * receiver.
 */
package app.content

import java.util.concurrent.CancellationException

internal fun Throwable.unwrapCancellation(): Throwable {
    var current: Throwable? = this

    while (current is CancellationException) {
        // A cancellation that is its own cause would loop forever, so the original throwable is
        // returned instead.
        if (current == current.cause) return this
        current = current.cause
    }
    return current ?: this
}
