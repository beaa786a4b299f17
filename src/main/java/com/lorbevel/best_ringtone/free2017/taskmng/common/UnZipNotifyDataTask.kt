/*
 * Extracts the zip bundled as the raw resource data_notify into a "files" folder under the app
 * cache, then reports completion through AppFiles.onUnzipDone. doWork blocks until unzipDataFile
 * finishes on Dispatchers.Default. Each entry's path is checked against the canonical target
 * folder before anything is written. Any exception ends extraction, is logged, and the worker
 * still returns success.
 */
package com.lorbevel.best_ringtone.free2017.taskmng.common

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import utils.AppFiles
import utils.AppLogger
import utils.AppSettings

class UnZipNotifyDataTask(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun unzipDataFile(context: Context) {

        var inputRaw: InputStream? = null

        try {
            val destinationFolder = AppSettings.getFolder(context.cacheDir, "files")

            inputRaw = context.resources.openRawResource(com.lorbevel.best_ringtone.free2017.R.raw.data_notify)
            // The canonical form of the folder lets the prefix test below compare like with like.
            // A null folder throws here and lands in the catch.
            val extractFolder = destinationFolder!!.canonicalPath

            val zin = ZipInputStream(inputRaw)
            var ze: ZipEntry? = zin.nextEntry
            while (ze != null) {
                val filenameNoCanon = File(extractFolder, ze.name)
                // Canonicalising resolves "..", so an entry named "../x" maps outside the folder
                // and fails the prefix test.
                val filename = filenameNoCanon.canonicalPath

                // Reject entries that resolve outside the extract folder
                if (!filename.startsWith(extractFolder)) {
                    // This exception is caught below, which aborts the whole extraction.
                    throw SecurityException("FileZip Invalid")
                }

                // Create the file if it does not exist yet
                if (!filenameNoCanon.exists())
                    filenameNoCanon.createNewFile()

                // FileOutputStream truncates an existing file, so re-running replaces the old
                // content.
                val fout = FileOutputStream(filenameNoCanon)
                val dest = BufferedOutputStream(fout)
                var count: Int

                val buffer = ByteArray(UNZIP_BUFFER)
                // read returns -1 at the end of the current entry, not of the archive.
                while (zin.read(buffer, 0, UNZIP_BUFFER).also { count = it } != -1) {
                    dest.write(buffer, 0, count)
                }

                zin.closeEntry()
                dest.close()
                fout.flush()
                fout.close()
                ze = zin.nextEntry
            }
            // Closing the zip stream also closes inputRaw. On the error path only inputRaw is
            // closed.
            zin.close()

        } catch (e: Exception) {
            AppLogger.e(TAG_NAME, e,"unzipDataFile Error")
            if (inputRaw != null) {
                try {
                    inputRaw.close()
                } catch (e: Exception) {
                    AppLogger.e(TAG_NAME, e,"unzipDataFile Error")
                }
            }
        }

        // Runs after success or failure alike.
        AppFiles.onUnzipDone(context)
    }

    override fun doWork(): Result {

        // Extraction runs on Dispatchers.Default, and success is returned only after it finishes.
        // Completion is also signalled through onUnzipDone.
        runBlocking(Dispatchers.Default) {
            unzipDataFile(applicationContext)
        }

        // Success is reported even when extraction failed, since errors are only logged.
        return Result.success()
    }

    companion object {
        /**
         * Bytes copied per read call.
         */
        private const val UNZIP_BUFFER = 2048
        private const val TAG_NAME = "UnZipNotifyDataTask"
    }
}
