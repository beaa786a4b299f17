package listener

/** Answer of ConfirmResetDefaultDialog. */
interface ResetDefaultListener {
    fun onConfirm()
    fun onDismiss()
}
