/*
 * Gathers stateless helpers for the ringtone app: saving downloaded audio to shared storage and
 * MediaStore, building file names, notification channels, preference-based timing checks, and
 * small formatting and parsing utilities. File names come from buildFileName, which runs
 * removeDiacritics first. Both saveRingtoneToStorage and saveRingtoneToMediaStore use
 * buildFileName. The three MediaStore writers share one sequence: look up an Audio row whose DATA
 * equals a file path, otherwise insert a row with IS_PENDING set to 1 and write the bytes, then
 * set IS_PENDING to 0. The object keeps no mutable state of its own. It reads shared singletons
 * such as the DAO, preferences and session through MainApp.instance.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing.model.ViewBounds
import monitoring.MetricsLoggerHelper
import okhttp3.ResponseBody
import app.prefs.RingtonePreferences
import time.TimeSource
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.URLEncoder
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object CommonUtils {

    private val supportedLocales =
        "az_AZ,bg_BG,cs_CZ,da_DK,de_DE,el_GR,fa_IR,fi_FI,hr_HR,hu_HU,in_ID,it_IT,iw_IL,ja_JP,ko_KR,lt_LT,lv_LV,mr_IN,ms_MY,nl_NL,ro_RO,ru_RU,sk_SK,sr_RS,sv_SE,th_TH,tr_TR,uk_UA,vi_VN,zh_TW,cn_TW,hk_TW".split(",")

    /**
     * Rounds up to two decimals, for example 0.123 becomes 12.3, is ceiled to 13 and returns 0.13.
     */
    private fun Float.ceilToHundredth(): Float = ceil((this * 100).toDouble()).toFloat() / 100

    private val logTag = "CommonUtils"

    /**
     * Runs on the IO dispatcher because it makes three DAO count queries and one write. It returns
     * the same copy that it stored.
     */
    suspend fun udpRingtoneDownload(ringtone: Ringtone): Ringtone {
        return withContext(Dispatchers.IO) {
            val ringtoneDao = MainApp.instance.ringtoneDao.get()

            // check if ringtone is in db or not
            val isInDb =
                if (ringtoneDao.getOfflineCount(ringtone.id) > 0 || ringtoneDao.getFavoriteCount(ringtone.id) > 0 ||
                    ringtoneDao.getRecentPlayCount(ringtone.id) > 0) true else false

            val isDownloaded =
                if (ringtoneDao.getOfflineCount(ringtone.id) > 0) true else false

            // isLoading carries the in-database flag. The file field is copied unchanged.
            val updateRingtone = ringtone.copy(isLoading = isInDb, file = ringtone.file)

            // An offline count above zero also makes isInDb true. The net effect is therefore
            // updateRingtone when the ringtone has an offline entry and upsertRingtone in every
            // other case.
            when {
                // case 1: downloaded but not in db
                !isInDb && isDownloaded ->
                    ringtoneDao.updateRingtone(updateRingtone)

                // case 2: in db but not downloaded
                isInDb && !isDownloaded ->
                    ringtoneDao.upsertRingtone(updateRingtone)

                // case 3: in db and downloaded
                isInDb && isDownloaded ->
                    ringtoneDao.updateRingtone(updateRingtone)

                // case 4: neither in db nor downloaded
                else ->
                    ringtoneDao.upsertRingtone(updateRingtone)
            }

            updateRingtone
        }
    }

    /**
     * URLEncoder encodes spaces as '+', so they are rewritten to %20: " my song " becomes
     * "my%20song". If encoding throws, the untrimmed input is returned.
     */
    fun encodeUrl(_in: String): String {
        var to = _in
        try {
            to = URLEncoder.encode(_in.trim(), "UTF-8")
            to = to.replace("+", "%20")
        } catch (_: Exception) {

        }
        return to
    }

    /**
     * Streams the response body into fileDownload, overwriting it. It returns true only when the
     * copy finishes, and false for a null body or an IOException.
     */
    fun writeResponseToFile(body: ResponseBody?, fileDownload: File): Boolean {
        val result = false
        if (body == null) {
            return false
        }
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Copies in 4096-byte chunks. The read returns -1 at end of stream, which flushes the
            // output and ends the loop.
            val fileReader = ByteArray(4096)
            inputStream = body.byteStream()
            outputStream = fileDownload.outputStream()
            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    outputStream.flush()
                    break
                }
                outputStream.write(fileReader, 0, read)
            }
            return true
        } catch (e: IOException) {
            AppLogger.logDebugWithTag(logTag, e.message.toString())
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                AppLogger.logDebugWithTag(logTag, e.message.toString())
                // This return sits inside finally, so a failure while closing makes the method
                // return false even after the copy completed.
                return result
            }
        }
        return result
    }

    /**
     * Example with shortName "rt": "Tình yêu - Remix.mp3" becomes "Tinh yeu - Remix.mp3", then
     * "Tinh yeu - Remix", then "Tinh yeu Remix", and finally "rt_Tinh_yeu_Remix.mp3". Only the
     * part after the last slash is kept.
     */
    fun buildFileName(name: String, shortName: String): String {
        val path = CommonUtils.removeDiacritics(name)
        var result = path
        if (result.contains("/")) {
            result = result.substring(result.lastIndexOf("/") + 1)
        }
        // The check is > 0, so a name that starts with ".mp3" keeps that text.
        if (result.indexOf(".mp3") > 0) {
            result = result.substring(0, result.indexOf(".mp3"))
        }
        // Removal is case-sensitive, so "Music" stays.
        result = result.replace("music".toRegex(), "")
        result = result.replace(" - ".toRegex(), " ")
        result = result.replace(" ".toRegex(), "_")
        result = "${shortName}_$result.mp3"
        return result
    }

    /**
     * Walks the segments under base and creates each missing directory. It returns null only when
     * base is null and at least one segment is given.
     */
    fun mkdirsChain(base: File?, vararg segments: String): File? {
        var dir = base
        for (s in segments) {
            if (dir == null) return null
            val next = File(dir, s)
            // The result of mkdirs is not checked, so the returned File may not exist if creation
            // failed.
            if (!next.exists()) next.mkdirs()
            dir = next
        }
        if (!dir!!.exists()) dir.mkdirs()
        return dir
    }

    /**
     * True when more than five minutes (300000 ms) have passed since lastTimePushNotifyCheck. A
     * stored 0 always counts as due. The timestamp is not updated here.
     */
    fun isReloadDue(): Boolean {
        val tp: RingtonePreferences = MainApp.instance.preferencesNew.get()
        val lastPush = tp.lastTimePushNotifyCheck
        val fiveMinutes = 5 * 60 * 1000L
        val now = System.currentTimeMillis()
        val elapsed = now - lastPush

        return elapsed > fiveMinutes
    }

    /**
     * Stays false until onboarding is finished. It becomes true when the stored day-of-month
     * differs from today's and more than three hours have passed since firstOpenTime. For example,
     * a day change only two hours after the first open still returns false.
     */
    fun isDayRolloverDue(): Boolean {
        val tp: RingtonePreferences = MainApp.instance.preferencesNew.get()
        if (!tp.isFinishOnBoarding) {
            return false
        }

        val lastOpenDay = tp.lastDayOpenAppShowWelcome

        val currentTime = System.currentTimeMillis()
        val firstOpenTime = tp.firstOpenTime
        // 3 giờ sau khi mở lần đầu vẫn trong ngày đó -> không cập nhật ngày
        val skipDurationAfterFirstOpen = 3 * 60 * 60 * 1000L // 3 hours
        val elapsed = currentTime - firstOpenTime

        // Lấy phần ngày hiện tại (1–31)
        val today = Calendar.getInstance().get(Calendar.DATE)
        // nếu khác ngày trước và đã qua khoảng thời gian bỏ trống sau lần mở đầu tiên
        return lastOpenDay != today && elapsed > skipDurationAfterFirstOpen
    }

    /**
     * Copies the cached download into a folder named by ringSetType.folder under the external
     * storage root. It returns the saved file, or null when the cache is missing or empty or any
     * exception occurs.
     */
    fun saveRingtoneToStorage(
        ringtone: Ringtone,
        fileCache: File?,
        ringSetType: RingSetType
    ): File? {
        // Tạo hoặc lấy thư mục lưu
        val saveDir = mkdirsChain(Environment.getExternalStorageDirectory(), ringSetType.folder)

        val fileName = buildFileName(ringtone.name, ringSetType.shortName)
        return try {
            // Đảm bảo file đích tồn tại
            val outFile = File(saveDir, fileName).apply {
                // This return leaves saveRingtoneToStorage itself, so an existing non-empty target
                // is returned without copying.
                if (exists() && length() > 0) return this
                // The empty target is created before the cache is checked, so a null return can
                // leave a zero-length file behind.
                createNewFile()
            }

            // Mở input stream từ cache
            val inputStream = fileCache
                ?.takeIf { it.exists() && it.length() > 0 }
                ?.inputStream()
                ?: return null

            inputStream.use { input ->
                FileOutputStream(outFile).use { out ->
                    input.copyTo(out)
                }
            }
            // Returns a new File for the same path that was just written.
            File(saveDir, fileName)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Registers a ringtone in the MediaStore Audio collection under the Ringtones relative path
     * and copies bytes only when no row already matches. It returns a File under the Ringtones
     * folder with the built name.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("Range")
    fun saveRingtoneToMediaStore(context: Context, fileCache: File?, ringtone: Ringtone): File? {
        var result: File? = null
        val path = mkdirsChain(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_RINGTONES)
        val fileName =
            buildFileName(ringtone.name, RingSetType(RingSetType.RingType.RINGTONE).shortName)
        // Without a cache file, the row lookup and the copy use the default path, path/fileName.
        val tempFile = fileCache ?: File(path,  fileName)

        val URI = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
        // IS_PENDING 1 hides the row from other apps while its bytes are written.
        values.put(MediaStore.Audio.Media.IS_PENDING, 1)

        var uri: Uri?
        val cursor = context.contentResolver.query(
            URI,
            null,
            MediaStore.Audio.Media.DATA + "=?",
            arrayOf(tempFile.absolutePath),
            null
        )

        // An existing row matching tempFile's path is reused as is, and nothing is copied.
        if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
            val id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            uri = ContentUris.withAppendedId(URI, id.toLong())
            cursor.close()
        } else {

            uri = context.contentResolver.insert(URI, values)!!
            try {
                FileInputStream(tempFile.absolutePath).use { inputStream ->
                    val descriptor = context.contentResolver.openFileDescriptor(uri, "w")
                    descriptor?.use {
                        ParcelFileDescriptor.AutoCloseOutputStream(descriptor).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.logInfoWithTag(logTag, "Error save " + ringtone)
                // On a failed copy, the half-written row is deleted so no empty pending entry
                // remains.
                context.contentResolver.delete(uri, null, null)
                values.clear()
                return null
            }

        }
        // The returned File is built from the Ringtones folder and the file name, not read back
        // from MediaStore.
        result = File(path,  fileName)

        values.clear()
        // Clearing IS_PENDING publishes the row. This runs for reused rows too.
        values.put(MediaStore.Audio.Media.IS_PENDING, 0)
        context.contentResolver.update(uri!!, values, null, null)
        return result
    }

    /**
     * On API 26 and above, creates a local channel at default importance and a push channel at
     * high importance. Both use the same string resource for the name.
     */
    fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channels
            val channelNameLocal = context.getString(R.string.tpnotification_channel_name)
            // The description uses the same resource as the name.
            val channelDescLocal = context.getString(R.string.tpnotification_channel_name)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creation is skipped only when a channel with this id already exists at default
            // importance.
            if (!CommonUtils.isChannelDefaultImportance(notificationManager, "tpnotification_channel_id")) {
                val channelLocal = NotificationChannel(
                    "tpnotification_channel_id",
                    channelNameLocal,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channelLocal.description = channelDescLocal
                notificationManager.createNotificationChannel(channelLocal)
            }

            if (!CommonUtils.isChannelDefaultImportance(notificationManager, "tpnotification_channel_fcm_id")) {
                val channelFcm = NotificationChannel(
                    "tpnotification_channel_fcm_id",
                    channelNameLocal,
                    NotificationManager.IMPORTANCE_HIGH
                )
                channelFcm.description = channelDescLocal
                notificationManager.createNotificationChannel(channelFcm)
            }
        }
    }

    /**
     * Inserts or reuses a MediaStore Audio row for downloadFile and streams the response body into
     * it. It returns the row's content Uri, or null if inserting or writing throws, in which case
     * the row is deleted.
     */
    @SuppressLint("Range")
    @RequiresApi(Build.VERSION_CODES.Q)
    fun insertDownloadedAudio(
        context: Context,
        body: ResponseBody?,
        downloadFile: File
    ): Uri? {
        val URI = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, downloadFile.name)
        values.put(MediaStore.Audio.Media.IS_PENDING, 1)

        var uri: Uri? = null
        val cursor = context.contentResolver.query(
            URI,
            null,
            MediaStore.Audio.Media.DATA + "=?",
            arrayOf(downloadFile.absolutePath),
            null
        )
        if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
            val id: String =
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            uri = ContentUris.withAppendedId(URI, id.toLong())
            cursor.close()
        } else {

            try {
                uri = context.contentResolver.insert(URI, values)
                // With a null body, an empty row is still inserted and later published.
                body?.let {
                    val descriptor = context.contentResolver.openFileDescriptor(uri!!, "w")
                    descriptor?.use {
                        ParcelFileDescriptor.AutoCloseOutputStream(descriptor).use { outputStream ->
                            body.byteStream().copyTo(outputStream)
                        }
                    }

                }
            } catch (e: Exception) {
                AppLogger.logDebugWithTag(logTag, "Error save " + downloadFile.absolutePath)
                uri?.let {
                    context.contentResolver.delete(it, null, null)
                }
                values.clear()
                return null
            }
        }

        values.clear()
        values.put(MediaStore.Audio.Media.IS_PENDING, 0)
        // Publishes the row by setting IS_PENDING to 0, whether it was found or newly inserted.
        context.contentResolver.update(uri!!, values, null, null)
        return uri
    }

    /**
     * Uses the system display density and truncates the result: 10 dp at density 2.75 gives 27.5,
     * which becomes 27.
     */
    fun dpToPx(dp: Int): Int {
        val px = dp * Resources.getSystem().displayMetrics.density
        return px.toInt()
    }

    /**
     * Returns the Uri of an existing Audio row for the file's path, or inserts an empty one in
     * Ringtones without writing any bytes. On failure it records a settings event and returns
     * null.
     */
    @SuppressLint("Range")
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getOrInsertAudioUri(context: Context, downloadFile: File): Uri? {
        val URI = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, downloadFile.name)
        values.put(MediaStore.Audio.Media.IS_PENDING, 1)

        var uri: Uri? = null
        val cursor = context.contentResolver.query(
            URI,
            null,
            MediaStore.Audio.Media.DATA + "=?",
            arrayOf(downloadFile.absolutePath),
            null
        )
        if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
            val id: String =
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            uri = ContentUris.withAppendedId(URI, id.toLong())
            cursor.close()
        } else {

            try {
                uri = context.contentResolver.insert(URI, values)
            } catch (e: Exception) {
                AppLogger.logErrorWithTag(logTag, e, "Error save getAudioUri :" + downloadFile.absolutePath)
                uri?.let {
                    context.contentResolver.delete(it, null, null)
                }
                // Before returning null, a setting event with statusNone is recorded through the
                // metrics helper.
                values.clear()
                (MainApp.instance.tpMetricsLoggerHelper.get() as MetricsLoggerHelper).getSettingEvent()
                    .setState(AppConstants.statusNone).record()
                return null
            }
        }

        values.clear()
        values.put(MediaStore.Audio.Media.IS_PENDING, 0)
        // Clears IS_PENDING so the row becomes visible.
        context.contentResolver.update(uri!!, values, null, null)
        return uri
    }

    /**
     * The offset comes from the default time zone at the current moment, so it reflects
     * daylight-saving time when that is in effect.
     */
    fun getGmtOffsetString(): String {
        val timeZone = TimeZone.getDefault()
        val sdf = SimpleDateFormat("XXX", Locale.getDefault())
        sdf.timeZone = timeZone
        return "GMT${sdf.format(Date())}" // e.g. GMT+07:00
    }

    /**
     * Finds a MediaStore Audio row whose DATA equals filePath or whose DISPLAY_NAME equals its
     * last segment. A blank path returns null, and so does any query error.
     */
    @SuppressLint("Range")
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getRingtoneUri(context: Context, filePath: String): Uri? {
        if (filePath.isBlank()) return null

        // tìm theo DATA hoặc DISPLAY_NAME
        val orClauses = buildString {
            append("${MediaStore.Audio.Media.DATA} = ?")
            append(" OR ${MediaStore.Audio.Media.DISPLAY_NAME} = ?")
        }
        // For "/storage/emulated/0/Ringtones/rt_a.mp3" the arguments are that full path and
        // "rt_a.mp3".
        val args = arrayOf(filePath, File(filePath).name)

        val uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val projection =
            arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
        // Sorting by _ID descending makes the newest matching row win.
        return try {
            context.contentResolver.query(
                uri, projection,
                orClauses,
                args,
                MediaStore.Audio.Media._ID + " DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    if (idCol != -1) {
                        // use is inline, so this return leaves getRingtoneUri and still closes the
                        // cursor.
                        return ContentUris.withAppendedId(uri, cursor.getLong(idCol))
                    }
                }
                null
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(logTag, "getRingtoneUri error: ${e.message}")
            null
        }
    }

    // reads the stream line by line into a string
    fun readStreamToString(`is`: InputStream?): String {
        // A null stream yields an empty string.
        if (`is` == null) {
            return ""
        }

        // InputStreamReader without a charset decodes with the platform default.
        val reader = BufferedReader(InputStreamReader(`is`))
        val sb = StringBuilder()

        try {
            while (true) {
                val line: String? = reader.readLine()
                if (line == null) {
                    return sb.toString()
                }

                // Every line gets a trailing "\n", so "a\r\nb" becomes "a\nb\n".
                sb.append(line).append("\n")
            }
        } catch (e: IOException) {
            AppLogger.logErrorWithTag(logTag, e, "IOException")
        } finally {
            try {
                `is`.close()
            } catch (e: IOException) {
                AppLogger.logErrorWithTag(logTag, e, "IOException")
            }
        }

        // Reached only after an IOException. It returns whatever lines were read before the
        // failure.
        return sb.toString()
    }

    /**
     * Returns the view's screen position and its size.
     */
    fun getViewBounds(view: View): ViewBounds {
        // Lấy vị trí của view trên màn hình
        val location = IntArray(2)
        // Screen coordinates include any status bar offset. Width and height are 0 before layout.
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]

        // Lấy kích thước của view
        val width = view.width
        val height = view.height

        return ViewBounds(left, top, width, height)
    }

    /**
     * True only when the brand is Nokia (in any case) and the API level is 29 or lower.
     */
    fun isBelowAndroid10(): Boolean {
        val brandName = Build.BRAND
        val sdkVersion = Build.VERSION.SDK_INT
        val isBellowAndroid10 = brandName.equals("Nokia", ignoreCase = true)
                && sdkVersion <= Build.VERSION_CODES.Q

        AppLogger.logInfo("RT-2074 ---> branch: $brandName, sdkVersion: $sdkVersion, isBellowAndroid10: $isBellowAndroid10")
        return isBellowAndroid10
    }

    /**
     * False when no channel with that id exists.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun isChannelDefaultImportance(manager: NotificationManager, channelId: String) : Boolean {
        val notiChannel = manager.getNotificationChannel(channelId)
        return notiChannel != null && notiChannel.importance == NotificationManager.IMPORTANCE_DEFAULT
    }

    /**
     * Combines brand, API level and the app's foreground state from AppSessionApp. The result
     * therefore changes when the app moves between foreground and background.
     */
    fun isAndroid14Oppo(): Boolean {
        val branch = Build.BRAND
        val sdkVersion = Build.VERSION.SDK_INT
        var isAndroid14Oppo =
            branch.equals("OPPO", ignoreCase = true) && sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

        if ((MainApp.instance.appSessionApp.get() as AppSessionApp).isAppInForeground()) {
            // Nếu đang ở foreground, chỉ đúng với OPPO từ Android 14
            isAndroid14Oppo =
                branch.equals("OPPO", ignoreCase = true) && sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        } else {
            // Ở background, đúng với mọi máy từ Android 14
            isAndroid14Oppo = sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        }
        AppLogger.logInfo("hihi ---> branch: $branch, sdkVersion: $sdkVersion, isAndroid14Oppo: $isAndroid14Oppo")
        return isAndroid14Oppo
    }

    /**
     * Computes the failure share of all ad attempts, rounded up to two decimals. For example, 2
     * shows and 8 fails give 0.8 over 10 attempts, which is true. 2 shows and 5 fails give 0.72
     * over only 7 attempts, which is false. With no attempts, the ratio is NaN and the result is
     * false.
     */
    fun isFailRateHigh(countShowAds: Int, countShowFailAds: Int): Boolean{
        val percentAllAds = countShowAds + countShowFailAds
        val percentShowFailAds = (countShowFailAds.toFloat() / percentAllAds).ceilToHundredth()

        AppLogger.logInfo("countShowAds: ${countShowAds},countShowFailAds:$countShowFailAds,percentShowFailAds: $percentShowFailAds")

        // Both conditions must hold: a high share and at least 10 attempts.
        return percentShowFailAds >= 0.7 && percentAllAds >= 10
    }

    /**
     * Loads the Uri with Glide, showing music_bg while loading and on error.
     */
    fun loadThumbnail(imageView: ImageView, uri: Uri?) {
        // A null Uri loads the music_bg drawable resource.
        val source = uri ?: R.drawable.music_bg
        try {
            Glide.with(imageView.context)
                .load(source)
                .placeholder(R.drawable.music_bg)
                .error(R.drawable.music_bg)
                .into(imageView)
        } catch (e: Exception) {
            // Used only when setting up the Glide request throws. Load errors that happen later
            // fall back through error().
            imageView.setImageResource(R.drawable.music_bg)
        }
    }

    /**
     * Formats milliseconds as minutes and seconds with a leading zero: 5000 gives "00:05" and
     * 65000 gives "01:05".
     */
    fun formatDuration(milliseconds: Int): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
        // Keeps only the seconds within the current minute.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) % 60

        return if (minutes == 0L) {
            if (seconds < 10) "00:0$seconds" else "00:$seconds"
        } else {
            if (seconds < 10) "0$minutes:0$seconds" else "0$minutes:$seconds"
        }
    }


    /**
     * On API 26 and above, returns Instant.now() in ISO-8601 UTC form. Otherwise it returns the
     * string form of TimeSource.now().
     */
    fun currentIsoTimestamp(): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Instant.now()
                .toString() else TimeSource.now().toString()
        } catch (e: Exception) {
            // This fallback gives whole-second UTC time in ISO-8601 form with a literal Z.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.format(Date())
        }
    }

    /**
     * Strips accents, so "Đà Nẵng's" becomes "Da Nangs".
     */
    fun removeDiacritics(s: String): String {
        try {
            val normalized = Normalizer.normalize(s, Normalizer.Form.NFD)
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // then drops those marks. đ and Đ do not decompose, so they are mapped by hand, and
            // apostrophes are removed.
            return normalized
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
                .replace("đ".toRegex(), "d")
                .replace("Đ".toRegex(), "D")
                .replace("'", "")
        } catch (_: Exception) {
        }
        // If normalizing throws, the original string is returned.
        return s
    }

    /**
     * Returns null for null input. The keys "topdown" and "newringtone" are returned as they are.
     */
    fun stripSpecialChars(key: String?): String? {
        var result = key
        if ("topdown" == key) {
            return key
        } else if ("newringtone" == key) {
            return key
        }

        if (result != null) {
            // Trims leading and trailing characters up to and including the space, which covers
            // control characters.
            result = result.trim { it <= ' ' }
            // Deletes every character in the class but keeps inner spaces: " Pop-Rock (Live)! "
            // becomes "PopRock Live".
            result = result.replace("[-+^\\\\,\"*&^%$@!~=;:<>/?.()]".toRegex(), "")
        }
        return result
    }

    /**
     * Opens a share chooser for plain text. The subject comes from the channel-name string, and
     * the body is share_content followed by the store link built from this app's package name.
     */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            val shareBody =
                activity.getString(R.string.tpnotification_channel_name)
            val shareSub =
                activity.getString(R.string.share_content) + "\n \n" + "\t\t\thttps://play.google.com/store/apps/details?id=" + activity.packageName + "&referrer=utm_source%3Dtpcom%26utm_medium%3D=sharelink"
            putExtra(Intent.EXTRA_SUBJECT, shareBody)
            putExtra(Intent.EXTRA_TEXT, shareSub)
            // The new-task flag is set on the inner intent. The chooser itself is started from the
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(R.string.share_via_app)
            )
        )
    }

    /**
     * Parses a JSON array into a list using a Gson Type that must describe the list, such as one
     * obtained from TypeToken.
     */
    fun <T> parseJsonList(s: String, type: Type): List<T> {
        // Inputs of length 2 or less, such as "" or "[]", skip Gson and return an empty list.
        // Parse errors are printed and also give an empty list.
        if (s.length > 2) {
            try {
                val gson = Gson()
                return gson.fromJson<List<T>>(s, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return arrayListOf()
    }


}
