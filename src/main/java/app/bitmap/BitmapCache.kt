/*
 * Keeps decoded bitmaps in a process-wide map keyed by an int id. Callers pair retain with
 * release, and the map empties once the releases catch up with the retains.
 */
package app.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapCache {
    private val cache = HashMap<Int, Bitmap>()
    private var refCount = 0

    fun retain() {
        refCount++
    }

    fun getBitmap(res: Resources, id: Int, shrink: Int = 1): Bitmap {
        cache[id]?.let { return it }

        val opts = BitmapFactory.Options().apply {
            // Density is capped at 480 and then integer-divided by shrink. For example, 640 dpi
            // with shrink 2 gives 480 / 2 = 240.
            inTargetDensity = minOf(res.displayMetrics.densityDpi, 480) / shrink
        }

        return BitmapFactory.decodeResource(res, id, opts).also {
            cache[id] = it
        }
    }

    fun release() {
        refCount--
        if (refCount <= 0) {
            refCount = 0
            cache.clear()
        }
    }

    fun getOrPut(key: Int, factory: () -> Bitmap): Bitmap =
        cache[key] ?: factory().also { cache[key] = it }
}
