/*
 * Builds request URLs for the ringtone backend from format patterns kept in the companion object.
 * Constructing the singleton fills the patterns, appending the session apiKey as appid to most of
 * them, and fixes the firstopen flag. getInstance must therefore run before any pattern getter is
 * used, because the getters return empty strings until then. Each kind of URL is a UrlSource
 * subclass set up through chained with-methods or a factory. Its getUrl reads the host, language2,
 * mobile id and token at call time, so a source built earlier still picks up later language or
 * host changes.
 */
package app.url

import android.os.Build
import android.text.TextUtils
import app.config.StorageConfig
import app.prefs.RingtonePreferences
import app.tracking.FirebaseAnalyticHelper
import app.crc.CrcHelper
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.resolveAdId
import com.google.firebase.SecurityToken
import java.io.Serializable
import java.util.Locale

/**
 * Singleton whose instance also carries language2 and flag, which every URL builder reads through
 * getInstance().
 */
class ServerUrls private constructor() : Serializable {

    companion object {
        private var instance: ServerUrls? = null
        /**
         * Lazily creates the instance with double-checked locking; the second null test stops two
         * threads that both passed the first test from each building an instance.
         */
        fun getInstance(): ServerUrls {
            if (instance == null) {
                synchronized(ServerUrls::class.java) {
                    if (instance == null) {
                        initInstance()
                    }
                }
            }
            return instance!!
        }

        /**
         * Replaces any existing instance unconditionally, which reruns init: patterns are rebuilt
         * with the current apiKey and flag is recomputed.
         */
        fun initInstance(): ServerUrls? {
            instance = ServerUrls()
            return instance
        }

        /**
         * These fields live in the companion but are assigned by the instance init block, so they
         * stay empty until an instance exists, and each later initInstance overwrites them.
         */
        private var ipInfoUrl = ""
        private var infoIpUrl = ""
        private var defaultRingsPattern = ""
        private var categoriesPattern = ""
        private var ringtonesPattern = ""
        private var collectionPattern = ""
        private var homeCollectionPattern = ""
        private var offlineCollectionPattern = ""
        private var searchPattern = ""
        private var statisticPattern = ""
        private var notifiesPattern = ""
        private var downloadPattern = ""
        private var downloadDataPattern = ""
        private var appsPattern = ""
        private var topDownPattern = ""
        private var topNewPattern = ""
        private var requestUpdatePattern = ""
        private var notificationSoundsPattern = ""
        private var trendsPattern = ""
        private var clickAdPattern = ""
        private var likePattern = ""
        private var requireRingPattern = ""
        private var feedbackPattern = ""
        private var categoryImagePattern = ""
        private var faqPattern = ""
        private var shareRingtonePattern = ""
        /**
         * Only some patterns have getters; the rest are read directly inside the instance by
         * properties such as statisticUrl.
         */
        fun getFeedbackPattern(): String {
            return feedbackPattern
        }

        fun getCollectionPattern(): String {
            return collectionPattern
        }

        fun getDownloadPattern(): String {
            return downloadPattern
        }

        fun getDownloadDataPattern(): String {
            return downloadDataPattern
        }

        fun getCategoryImagePattern(): String {
            return categoryImagePattern
        }

        fun getRingtonesPattern(): String {
            return ringtonesPattern
        }

        fun getSearchPattern(): String {
            return searchPattern
        }

        fun getClickAdPattern(): String {
            return clickAdPattern
        }

        fun getHomeCollectionPattern(): String {
            return homeCollectionPattern
        }

        fun getOfflineCollectionPattern(): String {
            return offlineCollectionPattern
        }
    }

    /**
     * Keeps the apiKey text before the first "sec"; for example "abcsec1" gives "abc". If "sec" is
     * absent, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    private fun stripSecSuffix(appId: String): String {
        return appId.substring(0, appId.indexOf("sec"))
    }

    /**
     * Cuts at the first "v", so "appv2" becomes "app"; a key without "v" makes substring throw.
     */
    fun stripVSuffix(appId: String): String {
        return appId.substring(0, appId.indexOf("v"))
    }

    /**
     * Sent as lang=; it starts as en_US and changes only through withLangCountry.
     */
    var language2 = "en_US"
        private set
    private var lastQuery = ""
    /**
     * Sent as firstopen=; init sets it once, so it is not refreshed while this instance lives,
     * even after the two-hour mark passes.
     */
    var flag = "true"
        private set
    private var email = ""
    private var storage = ""

    /**
     * appId is read once here and concatenated into the patterns, so a later apiKey change shows
     * up only after initInstance runs again, whereas the image URL builders read apiKey live.
     */
    init {
        flag = if (isPastFirstOpenDelay()) "false" else "true"
        val appId = AppSessionMng.getInstance().apiKey
        ipInfoUrl = "https://ipinfo.io/json"
        infoIpUrl = "https://api.infoip.io/"
        // The leading %s is the endpoint path, filled with "search" or "suggestion"; the other
        // seven slots fill q, lang, offset, limit, mobileid, token and firstopen in order.
        searchPattern =
            "%s?q=%s&coll=true&lang=%s&offset=%s&limit=%s&mobileid=%s&token=%s&firstopen=%s&getSinger=true&appid=" + appId
        statisticPattern =
            "statistic?topkey=false&lang=%s&type=keyword&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        notifiesPattern =
            "notifies?lang=%s&os=android&firstopen=%s&lastopen=%s&type=%s&sentid=%s&mobileid=%s&token=%s&appid=" + appId
        downloadPattern =
            "download/%s?type=%s&lang=%s&mobileid=%s&token=%s&appid=" + appId
        downloadDataPattern =
            "download/%s?type=%s&datatype=%s&lang=%s&mobileid=%s&token=%s&appid=" + appId
        collectionPattern =
            "collection?%s=%s&lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        // The home and offline collection patterns differ only in the trailing type=home.
        homeCollectionPattern =
            "collection?offline=%s&lang=%s&campaign=%s&adgroup=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId + "&type=home"
        offlineCollectionPattern =
            "collection?offline=%s&lang=%s&campaign=%s&adgroup=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        categoriesPattern =
            "categories?lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        // Lists ringtones by category, sorted by download date descending; its seven slots are
        // cat, lang, offset, limit, mobileid, token and firstopen.
        ringtonesPattern =
            "ringtones?cat=%s&lang=%s&offset=%s&limit=%s&order=downDate_desc&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        defaultRingsPattern =
            "defaultrings/%s?country=%s&page=%s&config=false&mobileid=%s&token=%s&firstopen=%s&campaign=%s&adgroup=%s&appid=" + appId
        topDownPattern =
            "ringtopdown?lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        topNewPattern =
            "ringtopnew?lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        requestUpdatePattern =
            "requestupdate?lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        notificationSoundsPattern =
            "collection?tag=notificationsounds&lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        trendsPattern =
            "ringtrends?lang=%s&mobileid=%s&token=%s&firstopen=%s&appid=" + appId
        appsPattern =
            "apps?lang=%s&os=android&mobileid=%s&token=%s&appid=YOUR_APP_ID"
        clickAdPattern =
            "clickadvertis?advid=%s&lang=%s&mobileid=%s&token=%s&appid=" + appId
        likePattern =
            "like/%s?type=like&lang=%s&mobileid=%s&token=%s&appid=" + appId
        // Here token comes before appid and lang after it, so the arguments must follow this order
        // rather than the lang-first order of the other patterns.
        requireRingPattern =
            "requirering?token=%s&appid=" + appId + "&lang=%s"
        feedbackPattern =
            "feedback?token=%s&appid=" + appId
        // Has no appid; CategoryImageUrl fills it with the trimmed apiKey and the image name.
        categoryImagePattern = "categories/%s/%s"
        // This is an absolute URL, so FaqUrl formats it without prefixing baseUrl.
        faqPattern =
            "https://ringtone-help.example/ringtonegz/faq/?country=%s&apptype=%s&devicemodel=%s&mobileid=%s&pkgname=%s&debug=%s&appid=" + appId
        shareRingtonePattern =
            "shareringtone/?id=%s&shareby=%s&lang=%s&mobileid=%s&token=%s&appid=" + appId
    }

    fun setStorage(storage: String) {
        this.storage = storage
    }

    /**
     * Produces resolveUrl(image) + "categories/<apiKey before sec>/<image>"; for example image
     * "pop.png" with key "abcsec1" gives the storage prefix followed by "categories/abc/pop.png".
     */
    inner class CategoryImageUrl : UrlSource() {
        private var image = ""
        override fun getUrl(): String {
            return resolveUrl(image) +
                    String.format(
                        getCategoryImagePattern(),
                        stripSecSuffix(AppSessionMng.getInstance().apiKey),
                        image
                    )
        }

        fun withImage(image: String): CategoryImageUrl {
            this.image = image
            return this
        }

    }

    /**
     * Serves endpoints whose pattern takes exactly lang, mobileid, token and firstopen in that
     * order; a pattern with other slots would be filled wrongly.
     */
    private inner class GenericUrl(pattern: String) : UrlSource() {
        private var urlPattern = ""
        override fun getUrl(): String {
            val ins = getInstance()
            // Reads the current singleton rather than the enclosing instance, so after
            // initInstance the newest language and flag are used.
            return ins.baseUrl +
                    String.format(
                        urlPattern,
                        ins.language2, MainApp.mobileId(), SecurityToken.d(), ins.flag
                    )
        }

        init {
            urlPattern = pattern
        }
    }

    /**
     * Returns a new factory on each call; no state is shared between factories.
     */
    fun getSearchFactory(): SearchFactory {
        return SearchFactory()
    }

    inner class SearchFactory : SearchFactoryBase<SearchUrl>() {
        fun createSearchUrl(keyWord: String): SearchUrl {
            return SearchUrl(keyWord)
        }
    }

    /**
     * Searches by keyword, or lists a category when withCategoryId is set; pages are always 100
     * items.
     */
    inner class SearchUrl(keyWord: String) : UrlSource() {
        private var page = 1
        private var categoryId = "-1"
        private var keyWord = ""
        private var type = "search"
        private val calling = "calling"
        private var callingMode = false
        override fun getUrl(): String {
            // Page values of 0 or below count as 1. Example: page 3 gives offset (3-1)*100 = 200
            // with limit 100, and page 0 gives offset 0.
            val pageValue = if (page <= 0) 1 else page
            val offset = (pageValue - 1) * 100
            val ins = getInstance()
            // Any categoryId other than "-1" switches to the ringtones pattern and ignores keyWord
            // and type; in that branch callingMode only changes the language to en_OT.
            return ins.baseUrl + if (categoryId != "-1") String.format(
                getRingtonesPattern(),
                categoryId,
                if (callingMode) "en_OT" else ins.language2,
                offset.toString(),
                100,
                MainApp.mobileId(),
                SecurityToken.d(),
                ins.flag
            ) else String.format(
                getSearchPattern(),
                type, if (callingMode) calling else keyWord, if (callingMode) "en_OT" else ins.language2,
                offset.toString(), 100, MainApp.mobileId(), SecurityToken.d(), ins.flag
            )
        }

        fun withCategoryId(categoryId: String): SearchUrl {
            this.categoryId = categoryId
            return this
        }

        /**
         * Returns Unit, so unlike the with-methods it cannot be chained; in search mode it also
         * replaces the keyword with "calling".
         */
        fun enableCallingMode() {
            callingMode = true
        }

        fun withPage(page: Int): SearchUrl {
            this.page = page
            return this
        }

        init {
            this.keyWord = keyWord
        }
    }

    /**
     * Empty base classes that carry only the type parameter.
     */
    abstract inner class SearchFactoryBase<K : UrlSource?>
    fun getSuggestionFactory(): SuggestionFactory {
        return SuggestionFactory()
    }

    inner class SuggestionFactory : UrlFactoryBase<SuggestionUrl>() {
        fun createSuggestionUrl(keyWord: String): SuggestionUrl {
            return SuggestionUrl(keyWord)
        }
    }

    /**
     * A nested class, not an inner one, so it reaches the singleton through getInstance(); it asks
     * for size suggestions from offset 0 through the "suggestion" path.
     */
    class SuggestionUrl(keyWord: String) : UrlSource() {
        private var size = 1
        private var keyWord = ""
        override fun getUrl(): String {
            val ins = getInstance()
            return ins.baseUrl + String.format(
                getSearchPattern(),
                "suggestion",
                keyWord,
                ins.language2,
                "0",
                Integer.toString(size),
                MainApp.mobileId(),
                SecurityToken.d(),
                ins.flag
            )
        }

        fun withSize(size: Int): SuggestionUrl {
            this.size = size
            return this
        }

        init {
            this.keyWord = keyWord
        }

        companion object
    }

    abstract inner class UrlFactoryBase<K : UrlSource?>

    /**
     * Builds a new FaqUrl on each access, capturing faqPattern as it is at that moment.
     */
    val faqUrl: UrlSource
        get() = FaqUrl(faqPattern)

    private inner class FaqUrl(faqPattern: String) : UrlSource() {
        private var pattern = ""
        override fun getUrl(): String {
            // Fills in the country from preferences, a fixed app type, a CRC32 of Build.MODEL
            // instead of the raw model, the mobile id, a package name made from a fixed prefix
            // plus FirebaseAnalyticHelper.appPrefix, and debug=false; no token is sent.
            val prefs = MainApp.getInstance().preferencesNew.get() as RingtonePreferences
            return String.format(
                pattern,
                prefs.country,
                "RingtoneApp",
                CrcHelper.getStringCRC32(Build.MODEL),
                MainApp.mobileId(),
                "com.lorbevel." + FirebaseAnalyticHelper.appPrefix,
                false
            )
        }

        init {
            pattern = faqPattern
        }
    }

    /**
     * Each access creates a fresh GenericUrl, so the URL is built only when getUrl is called.
     */
    val requestUpdateUrl: UrlSource
        get() = GenericUrl(requestUpdatePattern)

    fun getFeedbackUrl(): FeedbackUrl {
        return FeedbackUrl()
    }

    /**
     * Formats only the token; appid was already fixed into the pattern at construction.
     */
    inner class FeedbackUrl : UrlSource() {
        override fun getUrl(): String {
            return baseUrl + String.format(
                getFeedbackPattern(), SecurityToken.d()
            )
        }
    }

    val notificationSoundsUrl: UrlSource
        get() = GenericUrl(notificationSoundsPattern)

    /**
     * Unlike CategoryImageUrl, it resolves the storage prefix from an empty path, so the image
     * name does not affect which prefix is chosen.
     */
    inner class CollectionImageUrl : UrlSource() {
        private var image = ""
        override fun getUrl(): String {
            return resolveUrl("") + "collections/" +
                    stripVSuffix(AppSessionMng.getInstance().apiKey) + "/" + image
        }

        fun withImage(image: String): CollectionImageUrl {
            this.image = image
            return this
        }
    }

    /**
     * A nested class that picks one of four patterns: a tag wins over an id, and an id wins over
     * the home or offline listing, which is used when neither is set.
     */
    class CollectionUrl : UrlSource() {
        private var tag = ""
        private var id = ""
        private var offline = false

        // When set, the home collection pattern with the current language is used.
        private var supportLocalCollection = false
        fun withSupportLocalCollection(isSupportLocalCollection: Boolean)
            : CollectionUrl {
            supportLocalCollection = isSupportLocalCollection
            return this
        }

        fun withTag(tag: String): CollectionUrl {
            this.tag = tag
            return this
        }

        fun withId(id: String): CollectionUrl = apply { this.id = id }

        override fun getUrl(): String {
            val url: String
            val ins = getInstance()
            // TextUtils.isEmpty treats an empty tag as unset, so withTag("") falls through to the
            // id branch.
            if (!TextUtils.isEmpty(tag)) {
                url = ins.baseUrl + String.format(
                    getCollectionPattern(), "tag", tag, getInstance().language2, MainApp.mobileId(),
                    SecurityToken.d(),
                    ins.flag
                )
            } else if (!TextUtils.isEmpty(id)) {
                url = ins.baseUrl + String.format(
                    getCollectionPattern(), "id", id, ins.language2, MainApp.mobileId(),
                    SecurityToken.d(),
                    ins.flag
                )
            } else {
                // The stored country drives the site-group lookup in config, and resolveAdId
                // combines that result with the stored adgroup; a null campaign is sent as an
                // empty value.
                val prefs = MainApp.getInstance().preferencesNew.get() as RingtonePreferences
                val country = prefs.country
                val config = MainApp.getInstance().configManager.get().config
                val supportRingSiteGroup = config.getSupportRingSiteGroup(country)
                val adgroup = resolveAdId(prefs.adjustAdgroup, supportRingSiteGroup)
                // Home mode sends the current language2 and type=home; otherwise the language is
                // fixed at en_OT.
                url = if (supportLocalCollection) {
                    ins.baseUrl +
                            String.format(
                                getHomeCollectionPattern(),
                                offline.toString(), ins.language2,
                                prefs.adjustCampaign ?: "",
                                adgroup,
                                MainApp.mobileId(),
                                SecurityToken.d(),
                                ins.flag
                            )
                } else {
                    ins.baseUrl +
                            String.format(
                                getOfflineCollectionPattern(),
                                offline.toString(),
                                "en_OT",
                                prefs.adjustCampaign ?: "",
                                adgroup,
                                MainApp.mobileId(),
                                SecurityToken.d(),
                                ins.flag
                            )
                }
            }
            return url
        }
    }

    fun getCollectionUrl(): CollectionUrl {
        return CollectionUrl()
    }

    fun getDownloadFactory(): DownloadFactory {
        return DownloadFactory()
    }

    inner class DownloadFactory : UrlFactoryBase<DownloadUrl>() {
        /**
         * If id is null or empty, getUrl returns an empty string; a null or empty datatype selects
         * the plain download pattern.
         */
        fun createDownload(id: String?, type: String, datatype: String?): DownloadUrl {
            return DownloadUrl()
                .withId(id)
                .withType(type)
                .withDatatype(datatype)
        }

        fun createDownloadFromPath(path: String): DownloadUrl {
            return DownloadUrl(path)
        }
    }

    inner class DownloadUrl : UrlSource {
        private var downId: String? = null
        private var type = "down"
        private var datatype: String? = ""
        private var path: String? = null

        fun withType(type: String): DownloadUrl {
            this.type = type
            return this
        }

        fun withId(downId: String?): DownloadUrl {
            this.downId = downId
            return this
        }

        fun withDatatype(datatype: String?): DownloadUrl {
            this.datatype = datatype
            return this
        }

        constructor() {
            path = null
        }

        constructor(path: String?) {
            this.path = path
        }

        override fun getUrl(): String {
            // A non-empty path takes precedence and is used as given, prefixed by the storage path
            // chosen for it. Otherwise the id builds an API URL, and with neither set the result
            // is an empty string.
            return if (!TextUtils.isEmpty(path)) {
                resolveUrl(path!!) + path
            } else if (!TextUtils.isEmpty(downId)) {
                val instance2 = getInstance()
                // The download patterns have no firstopen slot, so flag is not passed here.
                instance2.baseUrl + if (!TextUtils.isEmpty(datatype)) String.format(
                    getDownloadDataPattern(), downId, type,
                    datatype,
                    instance2.language2, MainApp.mobileId(), SecurityToken.d()
                ) else String.format(
                    getDownloadPattern(), downId, type,
                    instance2.language2, MainApp.mobileId(), SecurityToken.d()
                )
            } else ""
        }
    }

    fun getMoreAppUrl(moreAppId: String): UrlSource {
        return MoreAppUrl(moreAppId)
    }

    /**
     * Formats the clickadvertis pattern with moreAppId as advid, followed by the language, mobile
     * id and token.
     */
    class MoreAppUrl : UrlSource {
        private var moreAppId = ""
        override fun getUrl(): String {
            val ins = getInstance()
            return ins.baseUrl + String.format(
                getClickAdPattern(), moreAppId, ins.language2,
                MainApp.mobileId(), SecurityToken.d()
            )
        }

        constructor(moreAppId: String) {
            this.moreAppId = moreAppId
        }
    }

    /**
     * Sets the language to the device language joined with the given country.
     */
    fun withLangCountry(country: String): ServerUrls {
        // Example: device language "en" and country "GB" give "en_GB"; only the language part of
        // the default Locale is used, and sources built earlier see the change on their next
        // getUrl.
        language2 = Locale.getDefault().language + "_" + country
        AppLogger.logInfo("RT-2924 updateLangCountry: $language2")
        return this
    }

    /**
     * Reads StorageConfig again on every access, so a host change applies to later getUrl calls.
     */
    val baseUrl: String
        get() = StorageConfig.storageHostEa

    /**
     * Leaves the choice of storage prefix to StorageConfig.selectStoragePath; CollectionImageUrl
     * relies on the default empty path.
     */
    fun resolveUrl(path: String = ""): String? {
        return StorageConfig.selectStoragePath(path)
    }

    // True once at least two hours have passed since the first open time.
    private fun isPastFirstOpenDelay(): Boolean {
        val prefs = MainApp.getInstance().preferencesNew.get() as RingtonePreferences
        // A first open time of 0 or below counts as now, which gives false; the threshold is
        // 2*3600*1000 = 7,200,000 ms.
        val firstTime = if (prefs.firstOpenTime <= 0L) System.currentTimeMillis() else prefs.firstOpenTime
        return System.currentTimeMillis() - firstTime >= 2 * 3600 * 1000L
    }

    /**
     * Like the properties that follow, this creates a new GenericUrl over its pattern on each
     * access.
     */
    val statisticUrl: UrlSource
        get() = GenericUrl(statisticPattern)

    val topDownUrl: UrlSource
        get() = GenericUrl(topDownPattern)
    val topNewUrl: UrlSource
        get() = GenericUrl(topNewPattern)
    val trendsUrl: UrlSource
        get() = GenericUrl(trendsPattern)
}
