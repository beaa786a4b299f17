package time

import android.content.Context
import java.time.Instant

/**
 * The app's clock (SecurityToken's server seconds, CommonUtils' ISO timestamp). No server time
 * offset is known to this build, so it reads the device clock.
 */
class TimeSource private constructor() {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        @Volatile
        private var instance: TimeSource? = null

        fun getInstance(context: Context): TimeSource =
            instance ?: synchronized(this) { instance ?: TimeSource().also { instance = it } }

        fun now(): Instant = Instant.now()
    }
}
