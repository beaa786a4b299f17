/*
 * Builds the home ringtone list for the session from a successful ring-site response. It takes the
 * server entry for the country, or else the "ot" entry. It replaces that entry's global list with
 * the given ringtones and saves its hashtag picks. It then keeps up to ten random global ringtones
 * with distinct ids, filtered against the hashtag collection, and stores them on the app session
 * with "s3" as the load source.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.S3RingSiteObject
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.BlockConfig
import com.lorbevel.best_ringtone.free2017.utils.extensions.collectRingtones
import com.lorbevel.best_ringtone.free2017.utils.extensions.withoutBlocked
import com.skydoves.sandwich.ApiResponse
import kotlin.random.Random

fun processS3RingSiteResult(
    response: ApiResponse.Success<out S3RingSiteObject?>,
    country: String,
    globalRingtones: List<Ringtone>,
    viewModel: SplashViewModel
) {
    // fall back to the "ot" entry when the country has no ringtones
    val homeData = response.data
        ?.ServerInfo
        ?.firstOrNull { it.country.equals(country, ignoreCase = true) }
        ?.ringtones
        ?: response.data
            ?.ServerInfo
            ?.firstOrNull { it.country.equals("ot", ignoreCase = true) }
            ?.ringtones

    // If the data is null or neither entry exists, nothing is saved and the session stays
    // unchanged.
    if (homeData == null) return

    val homeDataUpdate = homeData.copy(global = globalRingtones)
    viewModel.ringtoneStore.savePickForYouRingtones(homeDataUpdate.hashtag)

    // Duplicate ids are removed before shuffling, so 30 ringtones with 25 distinct ids give 10
    // random picks, and 7 distinct ids give all 7.
    val listGlobal = homeDataUpdate.global.distinctBy { it.id }.shuffled(Random).take(10)
    val listRingHashtag = homeDataUpdate.collectRingtones(BlockConfig())

    AppLogger.logInfo(
        "RT-2841 loadHomePageS3RingSite >>>> Done, " +
                "listGlobal: ${homeDataUpdate.global.size}, " +
                "listRingHashtag: ${homeDataUpdate.hashtag.size}, " +
                "listTopDown: ${homeDataUpdate.topdown.size}," +
                "listTrending: ${homeDataUpdate.trending.size}, " +
                "listTopNew: ${homeDataUpdate.newItems.size}"
    )

    val listResult = listGlobal.withoutBlocked(listRingHashtag)
    AppLogger.logInfo("RT-2841 loadHomePageS3RingSite >>>> Done, listResult: ${listResult.size}")

    // Marks s3 as the home load source before the ringtone list is pushed.
    viewModel.appSessionApp.getHomeLoadSource().setFirst("s3")
    viewModel.appSessionApp.updateRingtones(listResult, true)
}
