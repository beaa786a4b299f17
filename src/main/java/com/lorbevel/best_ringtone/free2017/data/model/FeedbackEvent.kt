package com.lorbevel.best_ringtone.free2017.data.model

/**
 * Posted on the EventBus by DialogSendFeedback (email and problem text) and PopupReportDialog
 * (isReport = true, the ticked reasons and the reported ringtone's name).
 */
data class FeedbackEvent(
    val email: String,
    val message: String,
    val isReport: Boolean,
    val nameRing: String = ""
)
