/*
 * Closes a nullable resource; when a primary exception exists, any close failure is added to it as
 * suppressed.
 */
package app.io

fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}
