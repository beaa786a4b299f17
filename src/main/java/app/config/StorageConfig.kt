/*
 * Holds shared storage and service endpoints, mostly set from outside, and chooses the base url
 * for ringtone requests. Host getters return the local server override when it is set and the
 * stored value otherwise. Country and region come from LocaleRegion.countryCode, and
 * resolveStorageUrl and rewriteOriginUrl choose by them. refreshRingStorageUrl builds the
 * per-country url that selectStoragePath falls back to, so it has to run after the base urls and
 * the country are set.
 */
package app.config

import android.text.TextUtils
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.util.Locale

object StorageConfig {

    /**
     * The one setting that points every host the app names at a local stand-in server
     * (stubs/server/RingServer, docs/STUBS.md): the system property "ringtone.server", such as
     * "http://127.0.0.1:8080/". Unset, the hosts are those that the code and the config name.
     */
    val localServer: String?
        get() = System.getProperty("ringtone.server")?.takeIf { it.isNotEmpty() }

    /** The url with its scheme and host replaced by [localServer] when that is set. */
    fun pointHost(url: String): String =
        localServer?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url

    /**
     * When localServer is set, this getter ignores the stored value, so an assignment only shows
     * once the override is unset; the same holds for the other properties with this getter.
     */
    var primaryHost: String = ""
        get() = localServer ?: field

    var defaultStorageUrl: String = ""
        get() = localServer ?: field

    var originStorageDefaultPattern: String = ""

    var secondaryHost: String = ""
        get() = localServer ?: field

    var fallbackHost: String = ""
        get() = localServer ?: field

    var storageBackupHost: String = ""
        get() = localServer ?: field

    var storageHostAsia: String = ""
        get() = localServer ?: field

    var originStoragePattern: String = ""

    var storageHostEa: String = ""
        get() = localServer ?: field

    var cdnHostUs: String = ""
        get() = localServer ?: field

    var profilesBaseUrl: String = "https://cdp-middleware.example/"
        get() = localServer ?: field

    val fallbackServerUrl: String
        get() = pointHost("https://server-fallback.example/")

    /**
     * Computed once when the object is initialised, from the profilesBaseUrl getter, so later
     * changes to profilesBaseUrl or to the server property do not reach it.
     */
    val profilesUrl: String = profilesBaseUrl + "api/profiles"

    val profilesPath: String = "api/profiles"

    var customStorageUrl: String = ""

    var storageNcvn: String = ""

    var folderSupportPattern: String = ""
        set(value) {
            field = value
            // An empty value keeps the previous folderSupportPaths, which matchesFolderSupport
            // then ignores because it checks the pattern first.
            if (!TextUtils.isEmpty(value)) {
                folderSupportPaths = value.split(",")
            }
        }

    private var folderSupportPaths: List<String> = ArrayList()

    private var ringStorageUrl: String = ""

    var currentStorageUrl: String = ""

    /** The host of the ringtone server, as the config names it. */
    val storageHost: String
        get() = primaryHost

    /** The S3 JSON of the premium homepage, as the config names it. */
    var homepageS3Url: String = ""
        get() = pointHost(field)

    fun getBaseStorageUrl(): String = selectStoragePath()

    private fun matchesFolderSupport(path: String): Boolean {
        if (TextUtils.isEmpty(folderSupportPattern)) return true
        // Substring match: with the pattern "mp3,wav", the path "top/wav/1" matches.
        return folderSupportPaths.any { path.contains(it) }
    }

    fun resolveLanguageCode(): String {
        // Takes the first supported entry that starts with the device language and keeps its
        // country part, so "ja" gives "ja_JP" and then "JP"; if no entry matches, the result is
        // "OT".
        val lang = Locale.getDefault().language.lowercase(Locale.ENGLISH)
        return LocaleRegion.supportedLocales
            .firstOrNull { it.startsWith(lang) }
            ?.replace("${lang}_", "") ?: LocaleRegion.defaultCountryCode
    }

    // Maps the current country code to a coarse region: EU, AS, EA or US.
    private fun detectRegion(): String {
        val country = LocaleRegion.countryCode
        // Branches are tested in order with a case-insensitive substring check, so "jp" misses the
        // first two lists and yields "EA".
        return when {
            ",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,in,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,za".contains(country, ignoreCase = true) -> "EU"
            ",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,".contains(country, ignoreCase = true) -> "AS"
            ",tw,jp,kr,hk,cn,".contains(country, ignoreCase = true) -> "EA"
            else -> "US"
        }
    }

    fun refreshRingStorageUrl() {
        val base = if (customStorageUrl.isNotEmpty()) customStorageUrl else defaultStorageUrl
        ringStorageUrl = if (base.contains("/ringstorage/")) {
            base
        } else {
            base + LocaleRegion.countryCode + "/ringstorage/"
        }
    }

    fun buildOriginStorageUrl(token: String): String {
        val langeCountry = "${Locale.getDefault().language}_${LocaleRegion.countryCode}"
        AppLogger.logDebugWithTag("ConfigManager",
            "==========>getOriginStorageUrl  originStoragePattern: $originStoragePattern:, originStorageDefaultPattern: $originStorageDefaultPattern, langeCountry: $langeCountry, token: $token")
        return if (originStoragePattern.isNotEmpty()) {
            // The pattern receives two arguments, language_country and then the token, for example
            // "fr_FR" and the token.
            String.format(originStoragePattern, langeCountry, token)
        } else {
            String.format(originStorageDefaultPattern, langeCountry, token)
        }
    }

    fun rewriteOriginUrl(countryCode: String, originUrl: String): String {
        // Lowercases the code and replaces every occurrence of the bucket name and the AWS region,
        // so "DE" turns "us-west-2" into "eu-west-2"; the Asia list here also covers the East
        // Asian codes.
        return when {
            ",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,".contains(countryCode.lowercase(Locale.ENGLISH)) ->
                originUrl.replace("appconfigs", "appconfigseu").replace("us-west-2", "eu-west-2")
            ",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,".contains(countryCode.lowercase(Locale.ENGLISH)) ->
                originUrl.replace("appconfigs", "appconfigsasia").replace("us-west-2", "ap-southeast-1")
            else -> originUrl
        }
    }

    // Entries look like "key:url" separated by ';'; an exact country match wins over a region match.
    fun resolveStorageUrl(pattern: String): String? {
        val region = detectRegion()
        var result: String? = null
        for (entry in pattern.split(";")) {
            val parts = entry.split(":", limit = 2)
            if (parts.size == 2) {
                if (parts[0].equals(LocaleRegion.countryCode, ignoreCase = true)) {
                    return parts[1]
                }
                if (region == parts[0]) {
                    result = parts[1]
                }
            }
        }
        // Null when neither the country nor the region matched any entry.
        return result
    }

    fun selectStoragePath(path: String = ""): String {
        // An empty path, as passed by getBaseStorageUrl, gets the custom url when no folder
        // pattern is set.
        return when {
            path.contains("nhacchuongvn") && !TextUtils.isEmpty(storageNcvn) -> storageNcvn
            !TextUtils.isEmpty(customStorageUrl) && matchesFolderSupport(path) -> customStorageUrl
            else -> ringStorageUrl
        }
    }

    val generateRingPath: String = "v2/song/generate-ring-from-template-v2"
    val coverRingPath: String = "v2/song/cover-ring-from-template"
    val songRequestPath: String = "song/request"
    val statusPath: String = "status"

    var aiMusicBaseUrl: String = "https://ai-music.example/"
        get() = localServer ?: field
    /**
     * Unlike aiMusicBaseUrl, this returns its stored value even when the local server is set.
     */
    var aiMusicFallbackUrl: String = ""
}
