/*
 * Resolves files under the app cache directory for downloaded ringtones and images. The folder
 * name, cache directory and buffer size are fixed when the object first loads, so MainApp.instance
 * must exist by then. The images folder is made lazily and is made again if it was deleted.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.content.Context
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import java.io.File
import java.io.IOException

object FileUtils {
    private val tag = "FileUtils"
    private val folderName = RingSetType(RingSetType.RingType.DOWNLOAD).folder
    private val cacheDirLazy : Lazy<File> = lazy {
        val appContext = MainApp.instance
        val cacheDir = appContext.cacheDir
        cacheDir
    }
    /**
     * 8192 bytes when total device memory exceeds 2 GB, otherwise 4096, so exactly 2.0 GB gets
     * 4096.
     */
    private val bufferSize = if(MainApp.instance.memoryByGB > 2)  8192 else 4096

    private val imagesDirLazy = lazy {
        val dir = File(cacheDirectory, folderName)
        // mkdir creates only the last level and relies on the cache directory already existing.
        if (!dir.exists()) dir.mkdir()
        dir
    }
    private val imagesDir : File
        get() = imagesDirLazy.value

    fun getImagesFile(fileName: String): File {
        if (!imagesDir.exists()) imagesDir.mkdir()
        return File(imagesDir, fileName)
    }

    val cacheDirectory: File
        get() = cacheDirLazy.value

        /**
         * Returns the file only if it already exists in the download folder, named by
         * CommonUtils.buildFileName from the ringtone name and the download shortName. Every other
         * case, including an exception, returns null.
         */
        fun getRingtoneFile(context: Context, ringtone: Ringtone): File? {
            var file: File? = null
            try {
                file = File(
                    CommonUtils.mkdirsChain(
                        context.cacheDir,
                        RingSetType(RingSetType.RingType.DOWNLOAD).folder
                    ),
                    CommonUtils.buildFileName(
                        ringtone.name, RingSetType(
                            RingSetType.RingType.DOWNLOAD
                        ).shortName
                    )
                )
                if (file.exists()) return file
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } catch (_: Exception) {

            }
            return null
        }

}
