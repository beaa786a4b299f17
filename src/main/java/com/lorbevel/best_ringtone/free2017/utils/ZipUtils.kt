/*
 * Extracts a zip archive into a destination directory on the IO dispatcher and returns only the
 * extracted image files. Every accepted file entry is written to disk, but the returned list keeps
 * only files whose extension is jpg, jpeg, png or webp, compared case-insensitively.
 */
package com.lorbevel.best_ringtone.free2017.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ZipUtils {
    suspend fun unzip(zipFile: File, destDir: File): List<File> = withContext(Dispatchers.IO) {
        if (!destDir.exists()) destDir.mkdirs()
        val extractedFiles = mutableListOf<File>()
        
        FileInputStream(zipFile).use { fis ->
            ZipInputStream(fis).use { zis ->
                val buffer = ByteArray(8192)
                var zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    // The separator is appended so that a sibling such as dest2 cannot pass a
                    // prefix check against dest; an entry named ../a.png resolves outside and is
                    // skipped silently.
                    val newFile = File(destDir, zipEntry.name)
                    // Skip entries that would resolve outside destDir
                    if (!newFile.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        zis.closeEntry()
                        zipEntry = zis.nextEntry
                        continue
                    }
                    if (zipEntry.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        newFile.parentFile?.mkdirs()
                        // An entry name that repeats in the archive overwrites the earlier file,
                        // and that path is then listed twice.
                        FileOutputStream(newFile).use { fos ->
                            var len: Int
                            // read returns -1 at the end of the current entry, which ends this
                            // loop.
                            while (zis.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                            fos.flush()
                        }
                        extractedFiles.add(newFile)
                    }
                    zis.closeEntry()
                    zipEntry = zis.nextEntry
                }
            }
        }
        
        val imageExtensions = setOf("jpg", "jpeg", "png", "webp")
        extractedFiles.filter { it.isFile && it.extension.lowercase() in imageExtensions }
    }
}
