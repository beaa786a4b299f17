/*
 * Handles the topic suggestion dialog on the detail screen. Picking a topic turns off the
 * session's topic prompt, loads ringtones for that hashtag and logs the choice. Cancelling logs
 * "none". Confirming turns off the dialog both for the session and in the stored preferences.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import listener.TopicSelectionListener

/**
 * showAgain is the listener's own flag, so the change made in onConfirm is seen by later tracking
 * calls.
 */
internal class DetailTopicSelectionListener(
    private var showAgain: Boolean,
    private val fragment: DetailFragment
) : TopicSelectionListener {

    override fun onTopicSelected(data: ObjectHashtagByTypeJson.TopicModel) {
        fragment.appSessionApp.setOpenShowTopic(false)
        fragment.viewModel.fetchRingtonesByHashtag(data.hashtag, isFromDetail = true)
        // The logged flag is 1 while showAgain is still true and 0 once onConfirm has run, so a
        // confirm followed by a pick logs 0.
        fragment.eventTrackingManager.logSuggestRingtone(data.hashtag, if (showAgain) 1 else 0)
    }

    override fun onCancel() {
        fragment.eventTrackingManager.logSuggestRingtone("none", if (showAgain) 1 else 0)
    }

    override fun onConfirm() {
        showAgain = false
        AppLogger.logInfo("RT-2877 Detail Activity, user choose not show again dialog topic")
        fragment.appSessionApp.setOpenShowTopic(false)
        fragment.preferencesNew.canShowDialogTopic = false
    }
}
