package app.remote

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class Downloader(private val context: Context) {

    /**
     * Runs on the IO dispatcher. Returns the absolute path of the saved mp3, or null for a blank
     * URL or any exception while creating the folder, opening the URL or copying.
     */
    suspend fun downloadAudio(urlStr: String, fileName: String): String? = withContext(Dispatchers.IO) {
        if (urlStr.isBlank()) return@withContext null
        try {
            val fileDir = File(context.filesDir, "alarmringtone")
            if (!fileDir.exists()) fileDir.mkdirs()
            
            // The same fileName always maps to the same cached file.
            val localFile = File(fileDir, "$fileName.mp3")

            // Already downloaded: reuse the cached file
            if (localFile.exists()) {
                return@withContext localFile.absolutePath
            }

            val url = URL(urlStr)
            // use closes both streams even if the copy throws.
            url.openStream().use { input ->
                FileOutputStream(localFile).use { output ->
                    input.copyTo(output)
                }
            }
            localFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
