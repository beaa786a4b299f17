package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.data.model.HomeRingtoneRingSite
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.BlockConfig
import com.lorbevel.best_ringtone.free2017.utils.extensions.assignHometypes
import com.lorbevel.best_ringtone.free2017.utils.extensions.collectRingtones
import kotlin.random.Random

class ProcessHomeRingtones(
    private val site: HomeRingtoneRingSite,
    private val viewModel: SplashViewModel,
    private val categories: String,
    private val moods: String
) {
    /**
     * Runs synchronously in the order hashtags, ringtones, page id, then loadDone. When no
     * homepage result exists, loadDone is not set.
     */
    fun execute() {
        val data = site.data
        // Assign "hometypes" using the extension function
        val mutableHomeData = data.assignHometypes()
        // Save hashtags
        viewModel.ringtoneStore.savePickForYouRingtones(mutableHomeData.hashtag)

        // Process global ringtones and ensure uniqueness by avoiding duplicates
        val uniqueRingtones = mutableHomeData.global
            .distinctBy { it.id }
            .shuffled(Random)
            .take(10)

        // At most 10 global ringtones are picked at random, keeping only the first entry per id,
        // then merged with the block ringtones. There are fewer than 10 when global has fewer
        // distinct ids.
        val filteredRingtones = (uniqueRingtones + mutableHomeData.collectRingtones(BlockConfig()))
            .distinctBy { it.id }

        // Store the filtered ringtones and set the page ID
        viewModel.appSessionApp.setHomeRingtones(filteredRingtones, true)
        viewModel.appSessionApp.setPageId(site.pageId)

        // Update the homepage result and log completion
        viewModel.appSessionApp.getHomepageResult()?.loadDone = true
        AppLogger.logInfo("${viewModel.TAG_NAME} LoadHomepageRingSite >>>> Done, categories: $categories, moods: $moods")
    }
}
