/*
 * Produces a playable ringtone file and reports it to callback, either by copying a locally cached
 * copy or by downloading the ringtone. execute reads its inputs from args and picks a destination
 * file in app-specific external storage or a cache directory. It then branches: a non-empty cached
 * file is copied through the media store on Android Q and above, or to storage on older releases;
 * otherwise a download URL is resolved and a Retrofit call is enqueued, and its body is written on
 * the IO dispatcher. Results reach callback on the main dispatcher, and destFile is shared state
 * that is written both before and during that asynchronous work.
 */
package app.download

import android.content.Context
import android.os.Build
import android.os.Environment
import app.config.StorageConfig
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService
import app.task.AbstractTask
import app.task.TaskId
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.scope.MainScope
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CopyRingTask : AbstractTask() {
    /**
     * This reports SYNC even though the copy or download completes after execute returns, so
     * callers must read the outcome from callback rather than from the return value.
     */
    override fun getExecutionMode() = ExecutionMode.SYNC

    lateinit var ringSetType: RingSetType
    lateinit var ringtone: Ringtone

    lateinit var context: Context
    private lateinit var apiClient: ApiService

    /**
     * This is first set to the planned destination, and may then be replaced by the file that a
     * copy helper returns; only this class can assign it.
     */
    var destFile : File? = null
        private set

    private val TAG = "CopyRingTask"
    private var status = ""

    /**
     * Reads its inputs from args.primary in a fixed order: Context, ApiService, RingSetType,
     * Ringtone. Always returns null; the result reaches the callback on the main thread, either as
     * COPY_RING with destFile or through notifyComplete with null.
     */
    override fun execute(): Any? {
        context = args!!.primary.get(0) as Context
        apiClient = args!!.primary.get(1) as ApiService
        ringSetType = args!!.primary.get(2) as RingSetType
        ringtone = args!!.primary.get(3) as Ringtone
        if (null == ringtone) {
            return null
        }
        // If buildFileName returns null or a blank string, the name becomes the current time in
        // milliseconds followed by .mp3.
        val fileNameRingtone =
            CommonUtils.buildFileName(ringtone!!.name, ringSetType!!.shortName)
                .let { it?.ifBlank { null } ?: "${System.currentTimeMillis()}.mp3" }

        // Below Q, the set type's folder is tried first and then the external cache; the next
        // statement adds the internal cache as the final fallback when every external location is
        // null.
        var folderRingtone =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
            } else {
                context.getExternalFilesDir(ringSetType!!.folder)
                    ?: context.externalCacheDir
            }
        folderRingtone = folderRingtone ?: context.cacheDir

        // The folder is created here so that a file placed in it can be written by the copy or
        // download later on.
        if (!folderRingtone!!.exists()) {
            folderRingtone!!.mkdirs()
        }
        destFile = if (
            !ringtone?.file.isNullOrBlank()
            && ringtone?.file?.contains("content://") == false
        ) {
            File(ringtone?.file)
        } else {
            File(folderRingtone, fileNameRingtone)
        }

        val fileInCache = FileUtils.getRingtoneFile(context, ringtone)
        val startDownloadTime = System.currentTimeMillis();

        AppLogger.logInfoWithTag(
            TAG, ">>>>>>>>>>>>>>>>startCopy, fileInCache: ${fileInCache?.absolutePath}, downloadedFile: ${destFile?.absolutePath}"
        )
        // A cached file counts only if it exists and is non-empty, so a zero-length cache entry
        // sends the ringtone down the download path.
        if (null != fileInCache && fileInCache.exists() && 0L != fileInCache.length()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    destFile = CommonUtils.saveRingtoneToMediaStore(
                        context,
                        fileInCache!!,
                        ringtone!!
                    )
                    AppLogger.logInfoWithTag(
                        TAG,
                        ">>>>>>>>>>>>>>>>fileCopyAndroidQ: $destFile, fileSize: ${destFile?.length()}"
                    )
                } else {
                    destFile = CommonUtils.saveRingtoneToStorage(
                        ringtone!!,
                        fileInCache!!,
                        ringSetType!!
                    )
                    AppLogger.logInfoWithTag(
                        TAG,
                        ">>>>>>>>>>>>>>>>fileCopy: $destFile, fileSize: ${destFile?.length()}"
                    )
                }
            } catch (e: Exception) {
                // Copy errors are only logged, and the check below then judges the outcome from
                // whatever destFile holds at that point.
                AppLogger.logErrorWithTag(TAG, e, "file copy failed ....")
            }

            MainScope().launch(context = Dispatchers.Main) {
                // Success requires the file to exist with a length above zero, so a copy that
                // produced an empty file reports null.
                if (null != destFile && true == destFile?.exists() && 0L < destFile!!.length()) {
                    callback?.onComplete(TaskId.COPY_RING, destFile)
                } else {
                    notifyComplete()
                }
            }
        } else {
            // The ringtone's url is preferred, and path is used when url is null or empty.
            val urlDownload = if (ringtone.url.isNullOrEmpty()) {
                ringtone.path
            } else {
                ringtone.url
            }
            var fullUrl =
                ServerUrls.getInstance().getDownloadFactory().createDownloadFromPath("$urlDownload").getUrl()
            // Fall back to the default host when the resolved address is not a web URL
            if (!fullUrl.contains("http")) {
                fullUrl = StorageConfig.fallbackHost + urlDownload + "?error=storage"
            }
            apiClient.downloadFile(fullUrl).enqueue(object :
                Callback<ResponseBody?> {
                // A transport failure reports null, and it is posted to the main dispatcher like
                // every other outcome of this call.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    MainScope().launch(Dispatchers.Main) {
                        notifyComplete()
                    }
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        MainScope().launch {
                            // Writing the response body is blocking I/O, so it runs on the IO
                            // dispatcher, and each result is switched back to Main before callback
                            // is invoked.
                            withContext(Dispatchers.IO) {
                                AppLogger.logInfoWithTag(TAG, "DownloadFromInterNetToFolder: $destFile")
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // On Q and above, success means insertDownloadedAudio returned
                                    // non-null, but the value reported is still destFile rather
                                    // than that result.
                                    val res = CommonUtils.insertDownloadedAudio(
                                        context,
                                        response.body(),
                                        destFile!!
                                    )
                                    withContext(Dispatchers.Main) {
                                        if (null != res) {
                                            callback?.onComplete(TaskId.COPY_RING, destFile)
                                            // waitingTimeDown stores the elapsed milliseconds
                                            // since the branch began and is set only on success;
                                            // here it is assigned after onComplete, whereas the
                                            // pre-Q branch assigns it before.
                                            ringtone.waitingTimeDown = (System.currentTimeMillis() - startDownloadTime).toInt()
                                        } else {
                                            notifyComplete()
                                        }
                                    }
                                } else {
                                    val res =
                                        CommonUtils.writeResponseToFile(response.body(), destFile!!)
                                    withContext(Dispatchers.Main) {
                                        if (res) {
                                            AppLogger.logInfoWithTag(
                                                TAG,
                                                ">>>>>>fileCopy: ${destFile?.absolutePath}, fileCacheSize: ${destFile?.length()}"
                                            )
                                            ringtone.waitingTimeDown = (System.currentTimeMillis() - startDownloadTime).toInt()

                                            callback?.onComplete(TaskId.COPY_RING, destFile)
                                        } else {
                                            notifyComplete()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-successful HTTP status reports null without reading the body.
                        MainScope().launch(Dispatchers.Main) {
                            notifyComplete()
                        }
                    }
                }
            })
        }
        return null
    }

    /**
     * This reports under the task's own taskId rather than COPY_RING, and it throws if taskId was
     * never set.
     */
    private fun notifyComplete() {
        callback?.onComplete(taskId!!, null)
    }



}
