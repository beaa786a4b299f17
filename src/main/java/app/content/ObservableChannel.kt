/*
 * Wraps a ByteReadChannel in a new channel that copies its bytes and reports the running byte
 * total to a ProgressListener. A writer coroutine in GlobalScope reads into a pooled buffer,
 * writes each chunk to the copy, and then closes the copy with the source's close cause. The
 * buffer is recycled even when reading or writing fails.
 */
package app.content

import content.progress.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import pool.ByteArrayPool
import kotlin.coroutines.CoroutineContext

internal fun ByteReadChannel.observe(
    context: CoroutineContext,
    length: Long?,
    listener: ProgressListener
): ByteReadChannel = GlobalScope.writer(context, true) {
    val buffer = ByteArrayPool.borrow()
    var totalBytesRead = 0L

    try {
        while (!this@observe.isClosedForRead) {
            val read = this@observe.readAvailable(buffer)
            if (read > 0) {
                this.channel.writeFully(buffer, 0, read)
                totalBytesRead += read.toLong()
                // For example, chunks of 4 and then 6 bytes with a length of 10 report (4, 10) and
                // then (10, 10).
                listener.onProgress(totalBytesRead, length)
            }
        }

        val cause = this@observe.closedCause
        this.channel.close(cause)
        if (cause == null && totalBytesRead == 0L) {
            // Report once even when nothing was transferred
            listener.onProgress(totalBytesRead, length)
        }

    } finally {
        ByteArrayPool.recycle(buffer)
    }

}.channel
