/*
 * Holds the ad unit ids the app uses, all set once when the object is first touched. Some ids are
 * decrypted from hex string resources through AdIdDecryptor. When decryption yields an empty
 * string, a default for the id's ad format is taken from MainApp.app.configManager's config, and
 * if that is empty too, from a plain string resource. The remaining ids are fixed literals.
 * Because init reads MainApp.app and its configManager, the object must not be touched before both
 * are available.
 */
package app.ads

import android.content.Context
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.AB_REWARD_INTER
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.BANNER
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.BANNER_COLLAP
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.INTER
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.INTER_SPLASH
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.NATIVE
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.OPEN_ADS
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.REWARD
import com.lorbevel.best_ringtone.free2017.utils.AppConstants.AdFormat.REWARD_INTER
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

/**
 * As a Kotlin object, every field is set in one pass of the init block on first access. The var
 * fields can later be overwritten by other code; the val fields cannot.
 */
object AdIds {
    val bannerCollapsId: String
    private val bannerCollapsFallbackId = "ca-app-pub-0000000000000000/0000000001"
    var bannerCollapsAltId: String
    var bannerCollapsLibId: String
    val bannerCollapsKeyId: String
    var bannerId: String
    var bannerAltId: String
    var bannerThirdId: String
    var bannerFourthId: String
    var bannerConstId: String
    val bannerConstAltId: String
    var bannerFifthId: String
    var bannerSeventhId: String
    var bannerSixthId: String

    var rewardId: String
    var rewardAltId: String
    var rewardInterId: String
    var rewardThirdId: String
    val rewardConstId: String

    var openAdId: String
    var openAdConstId: String
    var openAdAltId: String

    var interConstId: String
    var interId: String
    var interAltId: String
    var interThirdId: String

    var nativeAltId: String
    val nativeLibId: String
    val nativeLibAltId: String
    var nativeThirdId: String
    val nativeFourthId: String
    val nativeFifthId: String
    val nativeSixthId: String
    val nativeSeventhId: String
    var nativeEighthId: String
    var nativeNinthId: String

    val rewardInterAltId: String
    var nativeId: String
    var nativeTenthId: String

    val splashId: String
    val splashAltId: String
    private val splashThirdId: String

    val nativeConstId: String
    val splashFourthId: String
    val splashFifthId: String
    val openAdThirdId: String

    /**
     * Declared before init because property initializers and init blocks run in declaration order,
     * and resolveAdUnitId needs this instance.
     */
    private val decryptor = AdIdDecryptor()



    init {
        // Each resolveAdUnitId call decrypts on its own; the typeAds argument only picks which
        // default applies if decryption fails.
        bannerCollapsId = resolveAdUnitId(
            typeAds = BANNER_COLLAP,
            hexString = MainApp.app.getString(R.string.ads_unit_id_banner_collaps_encrypted)
        )
        // Uses the same resource as bannerId below but with the BANNER_COLLAP default, so the two
        // can differ only when decryption fails.
        bannerCollapsAltId = resolveAdUnitId(
            typeAds = BANNER_COLLAP,
            hexString = MainApp.app.getString(R.string.ads_unit_id_banner_encrypted)
        )
        bannerCollapsLibId = resolveAdUnitId(
            typeAds = BANNER_COLLAP,
            hexString = MainApp.app.getString(R.string.ads_unit_id_banner_collaps_lib)
        )

        this.bannerCollapsKeyId = resolveAdUnitId(
            typeAds = BANNER_COLLAP,
            hexString = MainApp.app.getString(R.string.ads_id_banner_collaps_key)
        )

        // bannerId, bannerAltId and bannerThirdId resolve from identical inputs: the same resource
        // and the same format.
        bannerId = resolveAdUnitId(
            typeAds = BANNER,
            hexString = MainApp.app.getString(R.string.ads_unit_id_banner_encrypted)
        )
        bannerAltId = resolveAdUnitId(
            typeAds = BANNER,
            hexString = MainApp.app.getString(R.string.ads_unit_id_banner_encrypted)
        )
        bannerThirdId = resolveAdUnitId(
            typeAds = BANNER,
            hexString = MainApp.app.getString(R.string.ads_unit_id_banner_encrypted)
        )
        // Decrypts the interstitial resource but falls back to the BANNER default on failure,
        // because the fallback follows typeAds, not the resource.
        bannerFourthId = resolveAdUnitId(
            typeAds = BANNER,
            hexString = MainApp.app.getString(R.string.ads_unit_id_interstitial)
        )

        // From here on the ids are fixed literals and never pass through decryption or fallback.
        bannerConstId = "ca-app-pub-0000000000000000/0000000002"
        bannerConstAltId = "ca-app-pub-0000000000000000/0000000003"
        bannerFifthId = "ca-app-pub-0000000000000000/0000000004"
        bannerSixthId = "ca-app-pub-0000000000000000/0000000005"
        bannerSeventhId = "ca-app-pub-0000000000000000/0000000006"

        rewardId = resolveAdUnitId(
            typeAds = REWARD,
            hexString = MainApp.app.getString(R.string.ads_unit_id_reward_encrypted)
        )
        rewardAltId = resolveAdUnitId(
            typeAds = REWARD,
            hexString = MainApp.app.getString(R.string.ads_unit_id_reward_encrypted)
        )
        // Decrypts a different resource than rewardId. If decryption fails, all three reward ids
        // end at config.rewardIdDefault, or at R.string.ads_unit_id_reward when that is empty.
        rewardThirdId = resolveAdUnitId(
            typeAds = REWARD,
            hexString = MainApp.app.getString(R.string.ads_unit_id_reward_alt_encrypted)
        )
        rewardConstId = "ca-app-pub-0000000000000000/0000000007"

        rewardInterId = resolveAdUnitId(
            typeAds = REWARD_INTER,
            hexString = MainApp.app.getString(R.string.ads_unit_id_reward_inter_encrypted)
        )

        openAdId = resolveAdUnitId(
            typeAds = OPEN_ADS,
            hexString = MainApp.app.getString(R.string.ads_unit_id_open_encrypted)
        )
        openAdConstId = "ca-app-pub-0000000000000000/0000000008"
        openAdAltId = "ca-app-pub-0000000000000000/0000000009"

        interId = "ca-app-pub-0000000000000000/0000000010"
        interAltId = "ca-app-pub-0000000000000000/0000000011"
        interConstId = "ca-app-pub-0000000000000000/0000000012"
        interThirdId = "ca-app-pub-0000000000000000/0000000013"

        nativeId = "ca-app-pub-0000000000000000/0000000014"
        nativeConstId = "ca-app-pub-0000000000000000/0000000015"
        nativeAltId = "ca-app-pub-0000000000000000/0000000016"
        nativeLibId = "ca-app-pub-0000000000000000/0000000017"
        nativeLibAltId = "ca-app-pub-0000000000000000/0000000018"
        nativeThirdId = "ca-app-pub-0000000000000000/0000000019"
        nativeFourthId = "ca-app-pub-0000000000000000/0000000020"
        nativeFifthId = "ca-app-pub-0000000000000000/0000000021"
        nativeSixthId = "ca-app-pub-0000000000000000/0000000022"
        nativeSeventhId = "ca-app-pub-0000000000000000/0000000023"
        nativeEighthId = "ca-app-pub-0000000000000000/0000000024"
        nativeNinthId = "ca-app-pub-0000000000000000/0000000025"
        rewardInterAltId = "ca-app-pub-0000000000000000/0000000026"

        splashId = "ca-app-pub-0000000000000000/0000000027"
        splashAltId = "ca-app-pub-0000000000000000/0000000028"
        nativeTenthId = "ca-app-pub-0000000000000000/0000000029"
        splashThirdId = "ca-app-pub-0000000000000000/0000000030"
        splashFourthId = "ca-app-pub-0000000000000000/0000000031"
        splashFifthId = "ca-app-pub-0000000000000000/0000000032"
        openAdThirdId = "ca-app-pub-0000000000000000/0000000033"
    }

    fun refresh() = onRefresh()

    fun onRefresh() {
    }

    /**
     * Resolves one id by decrypting hexString. On null input or an empty result it falls back to
     * loadDefaultAdUnitId. context defaults to MainApp.app and is used only for the resource
     * fallback.
     */
    private fun resolveAdUnitId(
        context: Context = MainApp.app,
        typeAds: AdFormat,
        hexString: String?
    ): String {
        // Every init call passes a non-null getString result, so only a null argument from
        // elsewhere takes this path. Its log tag marks the config source.
        if (hexString == null) {
            val keyIdAds = loadDefaultAdUnitId(context, typeAds)
            AppLogger.logInfo("===========> Utils $typeAds getKeyIdAdsConfig: $keyIdAds")
            return keyIdAds
        }
        var keyIdAds: String = decryptor.decrypt(hexString)
        // decrypt reports every failure, including a null password and malformed hex, as an empty
        // string, so this one check covers them all.
        if (keyIdAds.isEmpty()) {
            keyIdAds = loadDefaultAdUnitId(context, typeAds)
        }
        // The resolved id is logged at info level whichever source it came from.
        AppLogger.logInfo("===========> Utils $typeAds getKeyIdAdsLib: $keyIdAds")
        return keyIdAds
    }

    /**
     * Two-level default: the config value for the format wins when it is non-empty, otherwise the
     * bundled string resource is used. The when has no else branch, so it must cover every
     * AdFormat value, and a new format needs a branch here or this stops compiling.
     */
    private fun loadDefaultAdUnitId(context: Context, type: AdFormat): String {
        // The config is read on every call, so each failed id sees the config as it is at that
        // moment.
        val config = MainApp.app.configManager.get().config
        return when (type) {
            NATIVE -> {
                config.nativeIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_nativo) }
            }

            BANNER -> {
                config.bannerIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_banner) }
            }

            BANNER_COLLAP -> {
                config.bannerCollapsIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_banner_collaps) }
            }

            REWARD -> {
                config.rewardIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_reward) }
            }

            REWARD_INTER -> {
                config.rewardInterIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_reward_inter) }
            }

            INTER -> {
                config.interIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_inter) }
            }

            OPEN_ADS -> {
                config.openAdIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_open) }
            }

            INTER_SPLASH -> {
                config.interSplashIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_inter_splash) }
            }

            // AB_REWARD_INTER shares REWARD_INTER's defaults, so both resolve to the same fallback
            // id.
            AB_REWARD_INTER -> {
                config.rewardInterIdDefault
                    .ifEmpty { context.getString(R.string.ads_unit_id_reward_inter) }
            }
        }
    }

}
