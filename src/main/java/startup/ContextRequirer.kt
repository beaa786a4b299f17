package startup

import android.content.Context

/**
 * Holds the application context the tracking code needs; setup must run before any event is sent.
 */
object ContextRequirer {
    private var appContext: Context? = null

    fun setup(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun require(): Context = checkNotNull(appContext) { "ContextRequirer.setup was not called" }
}
