/*
 * Turns generation requests, status polls and template fetches made through ApiService into Kotlin
 * Result values, and stores and loads AI ring entities through AiRingDao. Every public method
 * switches to Dispatchers.IO before doing any work. updateRingtone and applyRingSetType share one
 * download pipeline: OkHttp streams the audio into a temp file in the cache directory, the file is
 * checked to be non-empty, and copyCacheToTarget publishes it to the shared Ringtones folder.
 * getFilePathFromUri then turns the MediaStore entry into a file path that is stored on the model,
 * and the temp file is deleted in a finally block.
 */
package com.lorbevel.best_ringtone.free2017.repository

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity
import com.lorbevel.best_ringtone.free2017.data.model.AiRingModel
import com.lorbevel.best_ringtone.free2017.data.model.MusicCoverTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.MusicRequestResponse
import com.lorbevel.best_ringtone.free2017.data.model.MusicStatusData
import com.lorbevel.best_ringtone.free2017.data.model.MusicTemplateRequest
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.TemplateResponse
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.toRingtoneFromAiRing
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import app.alarm.AiRingDao
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class MusicRepositoryImpl (
    private val context: Context,
    private val apiService: ApiService,
    private val aiRingDao: AiRingDao,
    private val okHttpClient: OkHttpClient
): RingtoneApi {
    companion object {
        private const val TAG = "MusicRepository"
    }

    /**
     * Returns the absolute path of the published copy, or null for a missing or empty cache file,
     * a failed insert, or any exception, which is logged and not rethrown. Both download callers
     * turn that null into an IOException.
     */
    private fun copyCacheToTarget(
        context: Context,
        cacheFile: File,
        fileName: String
    ): String? {
        try {

            if (!cacheFile.exists() || cacheFile.length() <= 0) return null

            val resolver = context.contentResolver

            // Below Android Q the file is copied straight into the public Ringtones directory;
            // from Q on it goes through a MediaStore insert instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                val dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_RINGTONES
                )
                // The mkdirs result is not checked; if the folder can't be made, copyTo throws and
                // the catch returns null.
                if (!dir.exists()) dir.mkdirs()

                val target = File(dir, fileName)
                // overwrite = true means a second download with the same fileName replaces the
                // earlier file instead of failing.
                cacheFile.copyTo(target, overwrite = true)

                return if (target.exists() && target.length() > 0) target.absolutePath else null
            }

            val values = ContentValues().apply {
                put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                put(MediaStore.Audio.Media.IS_MUSIC, true)
                put(MediaStore.Audio.Media.IS_RINGTONE, 1)
                // IS_PENDING = 1 keeps the new entry hidden from other apps while its bytes are
                // still being written.
                put(MediaStore.Audio.Media.IS_PENDING, 1)
            }

            val uri = resolver.insert(
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                values
            ) ?: return null

            // The use blocks close both streams even if the copy throws.
            resolver.openOutputStream(uri)?.use { out ->
                FileInputStream(cacheFile).use { inp -> inp.copyTo(out) }
                out.flush()
            }

            // Clearing first makes the update send only IS_PENDING = 0, so the other columns set
            // at insert are not written again.
            values.clear()
            values.put(MediaStore.Audio.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)

            // The caller gets the DATA column path rather than the content Uri.
            return getFilePathFromUri(context, uri)

        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TAG, "copyCacheToTarget error: ${e.message}")
        }
        return null
    }

    /**
     * Reads the DATA column of the single row behind the Uri; a null cursor or an empty result
     * gives null.
     */
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Audio.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is absent; inside copyCacheToTarget
                // that ends up in its catch and yields null.
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                return cursor.getString(columnIndex)
            }
        }
        return null
    }
    /**
     * Success needs a non-null body and a non-blank request_id. For example, a blank request_id
     * with a blank code gives the failure message "EMPTY_REQUEST_ID_CODE_UNKNOWN", while code
     * "429" gives "EMPTY_REQUEST_ID_CODE_429".
     */
    override suspend fun submitCoverTemplate(key: String, uuid: String, ts: String, body: MusicCoverTemplateRequest): Result<MusicRequestResponse> = withContext(Dispatchers.IO) {
        when (val response = apiService.createGenerationCoverTask(key, uuid, ts, request = body)) {
            is ApiResponse.Success -> {
                val data = response.data
                if (data == null) {
                    Result.failure(Exception("DATA_EMPTY"))
                } else if (data.data.request_id.isBlank()) {
                    Result.failure(Exception("EMPTY_REQUEST_ID_CODE_${data.code.ifBlank { "UNKNOWN" }}"))
                } else {
                    Result.success(data)
                }
            }
            is ApiResponse.Failure.Error -> {
                val code = response.statusCode.code
                val msg = response.message()
                // An HTTP error with no usable message falls back to the status code, so a 500
                // becomes "HTTP_500".
                Result.failure(Exception(msg?.takeIf { it.isNotBlank() } ?: "HTTP_$code"))
            }
            is ApiResponse.Failure.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Insert errors are only logged, so the caller can't tell whether the row was saved.
     */
    override suspend fun saveAiRing(entity: AiRingEntity): Unit = withContext(Dispatchers.IO) {
        try {
            aiRingDao.insert(entity)
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TAG, "saveRingAiDownloaded entity error: ${e.message}")
        }
    }

    /**
     * Follows the same mapping as submitCoverTemplate, but calls the template-task endpoint with a
     * MusicTemplateRequest.
     */
    override suspend fun submitMusicTemplate(key: String, uuid: String, ts: String, body: MusicTemplateRequest): Result<MusicRequestResponse> = withContext(Dispatchers.IO) {
        when (val response = apiService.createGenerationTemplateTask(key, uuid, ts, request = body)) {
            is ApiResponse.Success -> {
                val data = response.data
                if (data == null) {
                    Result.failure(Exception("DATA_EMPTY"))
                } else if (data.data.request_id.isBlank()) {
                    Result.failure(Exception("EMPTY_REQUEST_ID_CODE_${data.code.ifBlank { "UNKNOWN" }}"))
                } else {
                    Result.success(data)
                }
            }
            is ApiResponse.Failure.Error -> {
                val code = response.statusCode.code
                val msg = response.message()
                Result.failure(Exception(msg?.takeIf { it.isNotBlank() } ?: "HTTP_$code"))
            }
            is ApiResponse.Failure.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Returns the same Ringtone object after changing it. A null or blank url returns it
     * unchanged; after a failed download its file is null.
     */
    override suspend fun updateRingtone(ringtone: Ringtone): Ringtone = withContext(Dispatchers.IO) {
        val downloadUrl = ringtone.url ?: return@withContext ringtone
        if (downloadUrl.isBlank()) return@withContext ringtone

        var fileName = CommonUtils.buildFileName(ringtone.name, RingSetType(RingSetType.RingType.DOWNLOAD).getShortName())
        // A built name of four characters or fewer is replaced by a timestamped name. For example,
        // "abc" becomes "ring_<millis>.mp3", and "tune" is replaced too because its length is
        // exactly 4.
        if (fileName.length <= 4) {
            fileName = "ring_${System.currentTimeMillis()}.mp3"
        }
        // Ensures the suffix, so "tune_x" becomes "tune_x.mp3"; the MediaStore entry is always
        // tagged audio/mpeg.
        if (!fileName.endsWith(".mp3")) fileName += ".mp3"

        // The temp name uses the current millisecond and lives in cacheDir; the finally block
        // removes it whether or not the download works.
        val cacheFile = File(context.cacheDir, "temp_${System.currentTimeMillis()}.mp3")

        try {
            val request = Request.Builder().url(downloadUrl).build()
            // execute() blocks the thread, which is why the method runs on the IO dispatcher.
            val response = okHttpClient.newCall(request).execute()
            val body = response.body

            if (!response.isSuccessful || body == null) throw IOException("Download failed: HTTP ${response.code}")

            FileOutputStream(cacheFile).use { out ->
                body.byteStream().use { input -> input.copyTo(out, bufferSize = 8 * 1024) }
            }
            // Guards against a successful response with an empty body, which would otherwise
            // publish a zero-length ringtone.
            if (!cacheFile.exists() || cacheFile.length() <= 0) throw IOException("Saved cache file is empty")

            val finalPath = copyCacheToTarget(context, cacheFile, fileName)
                ?: throw IOException("Copy to target MediaStore failed")

            ringtone.file = finalPath
            ringtone.online(false) // Sau khi tải xuống thì không còn là online tải trực tiếp từ API
            ringtone

        } catch (e: Throwable) {
            AppLogger.logDebugWithTag(TAG, "downloadRingAi error: ${e.message}")
            // A null file is the only failure signal the caller receives, since the error itself
            // is just logged.
            ringtone.file = null
        } finally {
            if (cacheFile.exists()) cacheFile.delete()
        }
        return@withContext ringtone
    }

    /**
     * Succeeds only when the body's own code is 200, even if the HTTP call worked. For example, a
     * body code of 404 gives "SERVER_STATUS_CODE_404", and a missing body gives "BODY_NULL".
     */
    override suspend fun fetchMusicStatus(key: String, uuid: String, ts: String): Result<MusicStatusData> = withContext(Dispatchers.IO) {
        when (val response = apiService.getGenerationStatus(key, uuid, ts)) {
            is ApiResponse.Success -> {
                val body = response.data
                if (body != null) {
                    if (body.code == 200) {
                        Result.success(body.data)
                    } else {
                        Result.failure(Exception("SERVER_STATUS_CODE_${body.code}"))
                    }
                } else {
                    Result.failure(Exception("BODY_NULL"))
                }
            }
            is ApiResponse.Failure.Error -> {
                val code = response.statusCode.code
                val msg = response.message()
                Result.failure(Exception(msg?.takeIf { it.isNotBlank() } ?: "HTTP_$code"))
            }
            is ApiResponse.Failure.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Runs the same download and publish steps as updateRingtone, but downloads from urlFull and
     * takes the file-name suffix from the given ringSetType instead of the DOWNLOAD type.
     */
    override suspend fun applyRingSetType(ringtone: AiRingModel, ringSetType: RingSetType): AiRingModel = withContext(Dispatchers.IO) {
        val urlFull = ringtone.urlFull
        if (urlFull.isBlank()) return@withContext ringtone

        var fileName = CommonUtils.buildFileName(ringtone.name, ringSetType.getShortName())
        if (fileName.length <= 4) {
            fileName = "ring_${System.currentTimeMillis()}.mp3"
        }
        if (!fileName.endsWith(".mp3")) fileName += ".mp3"

        val cacheFile = File(context.cacheDir, "temp_${System.currentTimeMillis()}.mp3")

        try {
            val request = Request.Builder().url(urlFull).build()
            val response = okHttpClient.newCall(request).execute()
            val body = response.body

            if (!response.isSuccessful || body == null) {
                throw IOException("Download failed: HTTP ${response.code}")
            }

            FileOutputStream(cacheFile).use { out ->
                body.byteStream().use { input -> input.copyTo(out, bufferSize = 8 * 1024) }
            }
            if (!cacheFile.exists() || cacheFile.length() <= 0) {
                throw IOException("Saved cache file is empty")
            }
            val finalPath = copyCacheToTarget(context, cacheFile, fileName)
                ?: throw IOException("Copy to target MediaStore failed")

            ringtone.file = finalPath
            // Marks the model as played from the local file instead of streamed from the API.
            ringtone.onlineRing = 0
        } catch (e: Throwable) {
            AppLogger.logDebugWithTag("MusicRepository", "downloadRingAiToFolderFromUrlFull error: ${e.message}")
            // Clearing file here keeps a failed download from leaving an earlier path on the
            // model.
            ringtone.file = null
        } finally {
            if (cacheFile.exists()) cacheFile.delete()
        }
        return@withContext ringtone
    }

    /**
     * Unlike the other API methods, a null body fails with "Data empty" and no check is made on
     * inner fields.
     */
    override suspend fun fetchTemplate(
        key: String,
        uuid: String,
        ts: String,
        lang: String,
        reIerr: String
    ): Result<TemplateResponse> = withContext(Dispatchers.IO) {
        when (val response = apiService.fetchTemplateAI(key, uuid, ts, lang, reIerr)) {
            is ApiResponse.Success -> {
                val data = response.data
                if (data == null) {
                    Result.failure(Exception("Data empty"))
                } else {
                    Result.success(data)
                }
            }
            is ApiResponse.Failure.Error -> {
                val msg = response.message()
                // An error with no message text gives an exception whose message is null, with no
                // HTTP code fallback.
                Result.failure(Exception(msg))
            }
            is ApiResponse.Failure.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Loads every saved AI ring and converts each one to a Ringtone. Any DAO or conversion error
     * is returned as a failure rather than thrown.
     */
    override suspend fun fetchRingtones(): Result<List<Ringtone>> = withContext(Dispatchers.IO) {
        try {
            val data = aiRingDao.getAll().map { it.toRingtoneFromAiRing() }
            // The localized tag is read once and given to each ring whose hashtag1 is null or
            // empty; existing tags are left as they are.
            val hashAiMaker = context.getString(R.string.hashtag_ai_maker)
            data.forEach { r ->
                if (r.hashtag1.isNullOrEmpty()) {
                    r.hashtag1 = hashAiMaker
                }
            }
            Result.success(data)
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TAG, "getListAiMaker error: ${e.message}")
            Result.failure(e)
        }
    }
}
