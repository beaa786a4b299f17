/*
 * Attaches a suppressed exception to its cause, calling Throwable.addSuppressed directly when the
 * Android SDK level is at least 19 and otherwise deferring to PlatformSuppress. The level is read
 * reflectively once, in BuildVersion.
 */
package compat

import platform.PlatformSuppress

internal open class SuppressCompat : PlatformSuppress() {
    private fun isSdkAtLeast(version: Int): Boolean {
        // A null level, as when Build.VERSION is absent or SDK_INT is not positive, counts as new
        // enough.
        val sdkInt = BuildVersion.sdkInt ?: return true
        return sdkInt >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    private object BuildVersion {
        // Read reflectively so the class also loads outside Android
        @JvmField
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }
}
