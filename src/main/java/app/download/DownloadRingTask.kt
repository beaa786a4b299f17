/*
 * Downloads a ringtone into a local cache file and reports the outcome through the task callback.
 * execute reads four positional arguments, derives the cache file from the ringtone name and set
 * type, then enqueues an asynchronous Retrofit download and returns null at once. A failed call or
 * a non-successful response ends in notifyComplete with a null result. On success the body is
 * written on the IO dispatcher, and the callback receives the cache file on the main dispatcher.
 */
package app.download

import android.content.Context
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class DownloadRingTask: AbstractTask() {
    lateinit var context: Context
    private lateinit var apiClient: ApiService
    lateinit var ringSetType: RingSetType
    lateinit var ringtone: Ringtone
    private val tag = "DownloadRingTask"

    /**
     * Publicly readable but set only in execute, before the request is made, so it holds the
     * target path even when the download later fails.
     */
    var cacheFile: File? = null
        private set

    /**
     * Reports SYNC even though the downloaded file arrives later through the callback, after
     * execute has returned.
     */
    override fun getExecutionMode(): AbstractTask.ExecutionMode {
        return AbstractTask.ExecutionMode.SYNC
    }

    /**
     * Reports taskId with a null result on any failure; taskId must be set or the !! throws.
     */
    private fun notifyComplete() {
        callback?.onComplete(taskId!!, null)
    }

    override fun execute(): Any? {
        // Arguments are positional: Context, ApiService, RingSetType and Ringtone, in this order at
        // indexes 0 to 3.
        context = args?.primary?.get(0) as Context
        apiClient = args!!.primary[1] as ApiService
        ringSetType = args!!.primary[2] as RingSetType
        ringtone = args!!.primary[3] as Ringtone

        if (!this::ringtone.isInitialized) {
            return null
        }

        val fileName = CommonUtils.buildFileName(ringtone.name, ringSetType.shortName)
        cacheFile = FileUtils.getImagesFile(fileName)

        // build url
        val url = if (ringtone.url.isNullOrEmpty()) {
            ringtone.path
        } else {
            ringtone.url
        }
        // The string template turns the nullable url into a String before the download factory
        // builds the request URL.
        val downloadUrl = ServerUrls.getInstance().getDownloadFactory().createDownloadFromPath("$url").getUrl()
        apiClient.downloadFile(downloadUrl).enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // notify fail
                MainScope().launch(Dispatchers.Main) {
                    notifyComplete()
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    MainScope().launch(Dispatchers.Main) {
                        notifyComplete()
                    }
                    return
                }

                MainScope().launch {
                    // Writing the body runs on Dispatchers.IO to keep file I/O off the main
                    // thread; the switch back to Main delivers the callback there.
                    withContext(Dispatchers.IO) {
                        AppLogger.logInfoWithTag(tag, "Start downloadToCache: ${this@DownloadRingTask.cacheFile}")
                        val rs = response.body()
                        val success = CommonUtils.writeResponseToFile(rs, cacheFile!!)

                        withContext(Dispatchers.Main) {
                            if (success) {
                                AppLogger.logInfoWithTag(tag, ">>>>>>fileCache: ${this@DownloadRingTask.cacheFile?.absolutePath}, fileCacheSize: ${this@DownloadRingTask.cacheFile?.length()}")
                                // Success reports the fixed TaskId.DOWNLOAD_RING rather than
                                // taskId, which is the id notifyComplete uses on failure.
                                callback?.onComplete(TaskId.DOWNLOAD_RING, this@DownloadRingTask.cacheFile)
                            } else {
                                notifyComplete()
                            }
                        }
                    }
                }
            }
        })

        // Returns before the download finishes, so callers must wait for the callback to get the
        // file.
        return null
    }
}
