package listener

/** Answer of DialogConfirmDownload. */
interface DialogConfirmListener {
    fun onConfirm()
    fun onCancel()
}
