/*
 * Supplies a country's image files by downloading <countryCode>.zip from a storage bucket into
 * cacheDir/images and extracting it there. A cache check runs first: if that folder holds more
 * than five plain files, they are returned without any network call. On success the extracted
 * files are returned and the archive is deleted. Any exception yields null.
 */
package com.lorbevel.best_ringtone.free2017.repository

import android.content.Context
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.ZipUtils
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.File

class StorageRepository(
    private val context: Context,
    private val storage: FirebaseStorage
) {


    suspend fun downloadZipToCacheAndUnzipV2(countryCode: String): List<File>? = withContext(Dispatchers.IO) {
        val fileName = "$countryCode.zip"

        val imagesDir = File(context.cacheDir, "images")
        imagesDir.mkdirs() 

        // Re-use the cached files only when more than 5 exist; otherwise download again
        val existingFiles = imagesDir.listFiles()?.filter { it.isFile } ?: emptyList()
        // Example: with 6 cached files the method returns at once, while 5 files or an empty
        // folder fall through to a fresh download.
        if (imagesDir.exists() && existingFiles.size > 5) {
            AppLogger.logInfo("SINGER --> Found ${existingFiles.size} files (> 5). Using cached data.")
            return@withContext existingFiles
        }

        AppLogger.logInfo("SINGER --> Found ${existingFiles.size} files (<= 5). Wiping and re-downloading.")
        val targetFile = File(imagesDir, fileName)

        try {
            // A config of any other type throws ClassCastException here, and the catch below turns
            // that into a null result.
            val config = MainApp.instance.configManager.get().getConfig() as CommonInfo
            val bucketUrl = config.urlStorageBucket
            
            // Create a specific storage instance with the remote bucket URL
            val specificStorage = FirebaseStorage.getInstance(bucketUrl)
            // The object path is just the zip name at the root of the configured bucket; the
            // injected storage field is not used.
            val fileRef = specificStorage.reference.child(fileName)
            
            AppLogger.logInfo("SINGER --> Starting download for: $fileName")
            // await suspends until the download task finishes and rethrows any failure, so unzip
            // only runs after a completed download.
            fileRef.getFile(targetFile).await()
            AppLogger.logInfo("SINGER --> Download success: ${targetFile.absolutePath}")

            val extractedFiles = ZipUtils.unzip(targetFile, imagesDir)
            AppLogger.logInfo("SINGER --> Unzip success: ${extractedFiles.size} files")

            // Xóa zip
            targetFile.delete()
            return@withContext extractedFiles
        } catch (e: Exception) {
            AppLogger.logDebug("SINGER --> Operation failed: ${e.message}")
            // Removes any archive left behind, so it cannot stay in imagesDir and count toward the
            // five-file cache threshold.
            if (targetFile.exists()) targetFile.delete()
            return@withContext null
        }
    }

    companion object {
    }
}
