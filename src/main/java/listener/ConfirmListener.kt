package listener

/**
 * Answer of a yes/no dialog (DialogConfirmSaveAlarm, DialogConfirmOffAllAlarm, DialogConfirmDeleteAccount, ...).
 * Dialogs that offer "decline" instead of "cancel" (DialogExplainNotification, DialogConfirmWatchAdsRequestRing)
 * report it through onDecline.
 */
interface ConfirmListener {
    fun onConfirm()
    fun onCancel() {}
    fun onDecline() {}
}
