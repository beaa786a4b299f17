/*
 * Gathers app-wide helpers for permission checks, store links, HTTP fetches and ringtone hashtag
 * labels. The object reads MainApp.instance as soon as it loads, for userAgent. init must then run
 * once to fill appName, connectivityManager, displayMetrics and statusBarSize before any of them
 * is read. The permission checks build on each other: hasAccessForType calls hasWriteAccess, which
 * combines hasAllPermissions over basePermissions with the system write-settings grant, and type 2
 * also needs contacts access. fetchUrl sends userAgent plus session and device headers and yields
 * an empty string rather than throwing, while assignHashtagNames picks display tags with
 * HashtagScoreComparator and formats them through toHashtag.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.config.orDefault
import app.crc.CrcHelper
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlin.properties.Delegates
import okhttp3.OkHttpClient
import okhttp3.Request

object AppUtils {
    /**
     * Delegates.notNull makes any read of statusBarSize before init assigns it throw
     * IllegalStateException instead of returning a default.
     */
    private val statusBarSizeDelegate = Delegates.notNull<Int>()
    var statusBarSize: Int by statusBarSizeDelegate


    /**
     * Built once when AppUtils first loads, so MainApp.instance must already exist by then. Dots
     * in the package name become underscores, so a.b.c gives a_b_c, and the platform's http.agent
     * property follows.
     */
    val userAgent: String = "TPcom/3.0 " + MainApp.instance.packageName.replace(".", "_") + " " + System.getProperty("http.agent")

    private val cacheDirLazy: Lazy<File> = lazy {
        val appContext = MainApp.instance
        val cacheDir = appContext.cacheDir
        cacheDir
    }
    /**
     * Checked by hasWriteAccess and, below Android Q, by hasStoragePermissionForApi.
     * hasAllPermissions skips a denied MODIFY_AUDIO_SETTINGS, so the other three entries decide
     * the result.
     */
    val basePermissions: Array<String> = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.RECEIVE_BOOT_COMPLETED
    )

    val storagePermissions: Array<String> =
        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    val contactPermissions: Array<String> =
        arrayOf<String>(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    val contactPermissions29: Array<String> = arrayOf<String>(
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
    )

    /**
     * These lateinit fields are filled only by init, and reading one before it runs throws.
     */
    lateinit var connectivityManager: ConnectivityManager


    lateinit var displayMetrics: DisplayMetrics

    lateinit var appName: String
    var isInited = false

    /** Set while the user is away on the system write-settings screen; BaseActivity clears it. */
    private var goToWriteSetting = false
    fun isGoToWriteSetting(): Boolean = goToWriteSetting
    fun setGoToWriteSetting(value: Boolean) {
        goToWriteSetting = value
    }


    val cacheDir: File
        get() = cacheDirLazy.value

    /**
     * Reads the whole stream as UTF-8 through an 8 KB buffer. Null input or an IOException gives
     * an empty string, and use closes the reader, and with it the stream, whether the read
     * succeeds or fails.
     */
    fun readStreamAsString(`is`: InputStream?): String {
        if (`is` == null)
            return ""
        try {
            BufferedReader(
                InputStreamReader(`is`, Charsets.UTF_8), 8 * 1024
            ).use { return it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    fun canWriteSettings(context: Context?): Boolean {
        return Settings.System.canWrite(context)
    }

    /**
     * Returns true only when every listed permission is granted, except that a denied
     * MODIFY_AUDIO_SETTINGS is skipped, and an empty array gives true. Example: storage granted,
     * audio settings denied and boot granted gives true.
     */
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.MODIFY_AUDIO_SETTINGS == permission) continue
                return false
            }
        }
        return true
    }

    fun hasWriteAccess(context: Context): Boolean {
        return hasAllPermissions(context, basePermissions) && canWriteSettings(context)
    }

    /**
     * From Android Q on, no runtime storage check is made and the result is always true. Earlier
     * versions need every basePermissions entry, with audio settings excepted.
     */
    fun hasStoragePermissionForApi(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        // Older APIs: write access includes storage + audio settings
        return hasAllPermissions(context, basePermissions)
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so earlier
     * versions report true.
     */
    fun hasNotificationPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both branches require READ_CONTACTS and WRITE_CONTACTS together.
     */
    fun hasContactsAccess(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return hasAllPermissions(context, contactPermissions29)
        }
        return hasAllPermissions(context, contactPermissions)
    }

    /**
     * Every type needs hasWriteAccess, and only type 2 also needs contacts access. Example: with
     * write access granted but contacts denied, type 2 gives false and type 1 gives true.
     */
    fun hasAccessForType(type: Int, context: Context): Boolean {
        val hasWriteAccess = hasWriteAccess(context)
        if (!hasWriteAccess) return false
        // type 2 assigns to a contact and needs contacts access too
        val isAssignContact = 2 == type
        if (isAssignContact && !hasContactsAccess(context)) return false
        return true
    }

    /**
     * Files live in an images folder under the app cache. If that folder cannot be created, or
     * mkdirs throws, the file goes straight into the cache dir. The hashtag text is used unchanged
     * as the name, so "#Love" gives #Love.jpg.
     */
    fun getHashtagImageFile(
        context: Context,
        hashtag: String,
    ): File {
        var folder = File(context.cacheDir, "images")
        folder = try {
            if (!folder.exists() && !folder.mkdirs()) context.cacheDir else folder
        } catch (e: Throwable) {
            // fallback if mkdirs throws
            context.cacheDir
        }
        return File(folder, hashtag + ".jpg")
    }

    /**
     * getRealMetrics gives the full display size without subtracting system decorations such as
     * the navigation bar.
     */
    private fun getRealDisplayMetrics(context: Context): DisplayMetrics {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        val display = wm.defaultDisplay


        display.getRealMetrics(displayMetrics)
        return displayMetrics
    }

    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks the height up from the platform's own dimen resource. When no such resource exists
        // the id is 0 and the height stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }

        return result
    }

    fun openStoreLink(context: Context, idString: String) {
        openStore(context, idString, null)
    }

    fun openStore(context: Context, idString: String, inputStream: InputStream?) {
        var idString = idString

        if (inputStream != null) {
            val reader = BufferedReader(InputStreamReader(inputStream))
            try {
                reader.readLine()
            } catch (ex: IOException) {
                ex.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        try {


            if (idString.indexOf("referrer") < 0 && idString.indexOf("policy") < 0) {
                val packageName: String = context.packageName
                idString += "&referrer=" +
                        "utm_source%3Dtpcom" +
                        "%26utm_medium%3D" + packageName.replace(".", "_") +
                        "%26utm_campaign%3Dmoreapp"
            }

            // Values starting with http open directly in whatever handles the URL, and any other
            // value is treated as a package id.
            if (idString.startsWith("http")) {
                val intent = Intent(Intent.ACTION_VIEW, idString.toUri())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        ("market://details?id=$idString").toUri()
                    )
                    // NEW_TASK lets this start from a context that is not an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) { // if Google Play app is not installed, open website
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        ("https://play.google.com/store/apps/details?id=$idString").toUri()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Any other failure, such as no app able to open the web page either, is logged and
            // swallowed, so callers never see an exception.
            AppLogger.logDebugWithTag("AppUtils", "Error: ", "tag", e)
        }
    }


    /**
     * Must run before appName, connectivityManager, displayMetrics or statusBarSize is read. It
     * does not set isInited.
     */
    fun init(context: Context) {
        appName = context.getString(R.string.app_name)
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        displayMetrics = getRealDisplayMetrics(context)
        statusBarSize = getStatusBarHeight(context)
    }

    /**
     * Edits each ringtone in place and returns the same list.
     */
    fun assignHashtagNames(ringtones: MutableList<Ringtone>): MutableList<Ringtone> {
        for (ringtone in ringtones) {
            // The fallback handed to orDefault joins every hashtag's getHashtag text with ";", so
            // two hashtags give "a;b".
            ringtone.hashtagName = ringtone.hashtagName.orDefault(
                ringtone.listHashtags.joinToString(";") { h -> hashtagToText(h) })
            // Display tags are chosen only while hashtag1 is still null, so tags already set
            // survive repeated calls.
            if (ringtone.hashtag1 == null) {
                if (!ringtone.listHashtags.isEmpty()) {
                    // Hashtags with isDisplayed equal to 2 are left out, and the rest are ordered
                    // by score, highest first.
                    val collection = ringtone.listHashtags.filter { it.isDisplayed != 2 }
                        .sortedWith(HashtagScoreComparator())
                    // The count uses the unfiltered list size: one or two hashtags give one
                    // display tag, and three or more give two. If filtering leaves fewer,
                    // hashtag2, or both tags, end up null.
                    val intCount = if (ringtone.listHashtags.size < 3) 1 else 2
                    val list = collection.take(intCount)
                    ringtone.hashtag1 = list.getOrNull(0)?.getName()?.toHashtag()
                    ringtone.hashtag2 = list.getOrNull(1)?.getName()?.toHashtag()
                }
            }
        }
        return ringtones
    }

    private fun hashtagToText(h: HashtagModel): CharSequence {
        return h.getHashtag()
    }

    class HashtagScoreComparator : Comparator<HashtagModel> {
        /**
         * Swapping the arguments to compareValues puts higher scores first.
         */
        override fun compare(lhs: HashtagModel, rhs: HashtagModel): Int {
            return compareValues(rhs.getScore(), lhs.getScore())
        }
    }

    fun fetchUrl(strURL: String?): String {
        try {
            if (strURL == null || strURL.isEmpty() || strURL.contains("/localhost") || strURL.contains(
                    "/127.0.0.1"
                )
            ) {
                return ""
            }


            // A new client is built for every call. callTimeout caps the whole call, from
            // connecting through reading the response, at 10 seconds.
            val client = OkHttpClient().newBuilder()
                .followRedirects(true)
                .followSslRedirects(true)
                .callTimeout(10000, TimeUnit.MILLISECONDS).build()
            val request: Request
            val builder = Request.Builder()
            builder.addHeader("User-Agent", userAgent)
            builder.addHeader("Accept-Encoding", "zip, deflate, sdch")
            builder.addHeader("AppID", AppSessionMng.getInstance().apiKey)
            builder.addHeader("deviceID", CrcHelper.getStringCRC32(Build.MODEL))
            builder.addHeader("mobileID", MainApp.mobileId)


            request = builder.url(strURL).build()
            val response = client.newCall(request).execute()

            // Because the request sets Accept-Encoding itself, OkHttp does not decompress the
            // response, so a gzip body is unwrapped here.
            if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                return CommonUtils.readStreamToString(GZIPInputStream(response.body!!.byteStream()))
            } else {
                return response.body!!.string()
            }
        } catch (ex: Exception) {
            AppLogger.logDebugWithTag("AppUtils", "Error: ", "HttpRequestApps.TAG", ex)
            return ""
        }
    }

    /**
     * Splits on runs of whitespace, underscores or hyphens, capitalizes each word and joins the
     * words after a #. Example: " happy  birthday-song " gives #HappyBirthdaySong. Null or blank
     * input, or input that yields no words such as "_-", gives an empty string.
     */
    fun String?.toHashtag(): String {
        if (this == null || this.isBlank()) return ""
        return try {
            val words = this.trim().split(Regex("[\\s_-]+")).filter { it.isNotEmpty() }
            val camel = words.joinToString(separator = "") { capitalizeWord(it) }
            if (camel.isEmpty()) "" else "#$camel"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun capitalizeWord(word: String): CharSequence {
        // The whole word is lowercased first, so only its first letter ends up uppercase and DJ
        // becomes Dj. Locale.ROOT keeps the result the same whatever the device locale is, with no
        // Turkish dotted or dotless i changes.
        val lower = word.lowercase(Locale.ROOT)
        return if (lower.isNotEmpty()) {
            lower.substring(0, 1).uppercase(Locale.ROOT) + lower.substring(1)
        } else {
            lower
        }
    }


    fun getDownloadUrl(item: Ringtone): String {
        // The base always comes from ServerUrls.resolveUrl of the url text, even when path is
        // appended. A non-empty path wins over url, and when both are null or empty the result is
        // an empty string.
        var baseUrl = ServerUrls.getInstance().resolveUrl(item.url.toString())
        if (item.path == null || item.path!!.isEmpty())
            if (item.url == null || item.url!!.isEmpty()) {
                return ""
            } else baseUrl += item.url
        else baseUrl += item.path
        return baseUrl
    }

    /** The installed version name, as the config server expects it. */
    fun getAppVersion(): String {
        val app = MainApp.getInstance()
        // A null versionName becomes an empty string.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
    }

    fun isNoAlarmDevice() : Boolean{
        // True only when the exact Build.MODEL string is in the configured no-alarm device list.
        return MainApp.instance.configManager.get().commonInfo.deviceNoSupportAlarm.contains(Build.MODEL)
    }


    fun isLocalCollectionCountry(): Boolean {
        // The country preference is checked against the configured country list.
        return MainApp.instance.configManager.get().commonInfo.countrySupportLocalCollectionContent.contains(MainApp.instance.preferencesNew.get().country)
    }

    fun isPremiumCountry(): Boolean {
        // Same check as isLocalCollectionCountry, but against the premium-content country list.
        return MainApp.instance.configManager.get().commonInfo.countrySupportPremiumContent.contains(MainApp.instance.preferencesNew.get().country)
    }

}
