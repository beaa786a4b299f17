/*
 * Downloads an audio URL into an alarmringtone folder under app-private storage and returns the
 * local path, or null on failure. Files are cached by name: an existing file is reused, and new
 * downloads are written to a .part file and renamed only once complete.
 */
package app.remote

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class Downloader(private val context: Context) {

    /**
     * Runs on the IO dispatcher; a blank URL returns null without touching storage.
     */
    suspend fun downloadAudio(urlStr: String, fileName: String): String? = withContext(Dispatchers.IO) {
        if (urlStr.isBlank()) return@withContext null
        try {
            val fileDir = File(context.filesDir, "alarmringtone")
            if (!fileDir.exists()) fileDir.mkdirs()
            
            // Cache key is fileName alone, so a later call with the same name but another URL gets
            // the earlier file.
            val localFile = File(fileDir, "$fileName.mp3")

            // Already downloaded: reuse the cached file
            if (localFile.exists()) {
                return@withContext localFile.absolutePath
            }

            val url = URL(urlStr)
            // Copy into a temporary file first; only a complete copy gets the cached name.
            val partFile = File(fileDir, "$fileName.mp3.part")
            try {
                url.openStream().use { input ->
                    FileOutputStream(partFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                // Removes the incomplete copy, then rethrows so the outer catch logs it and
                // returns null.
                partFile.delete()
                throw e
            }
            // If the rename fails, the partial file is removed and null returned, leaving no
            // cached name.
            if (!partFile.renameTo(localFile)) {
                partFile.delete()
                return@withContext null
            }
            localFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
