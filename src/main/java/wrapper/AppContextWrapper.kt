package wrapper

import android.content.Context
import android.content.ContextWrapper

/**
 * Wraps the base context each activity attaches to.
 */
object AppContextWrapper {
    fun wrap(context: Context): ContextWrapper = ContextWrapper(context)
}
