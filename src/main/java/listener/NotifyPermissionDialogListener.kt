package listener

/**
 * Answer of the notification-permission dialogs (DialogConfirmNotifyPermission, DialogConfirmSelect,
 * DialogSentRequestSuccess); each dialog reports the buttons it has.
 */
interface NotifyPermissionDialogListener {
    fun onConfirm()
    fun onCancel() {}
    fun onDeny() {}
    fun onClose() {}
    fun onDecline() {}
    fun onDismiss() {}
}
