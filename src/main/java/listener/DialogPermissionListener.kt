package listener

/** Answer of DialogPermissionConfirm. */
interface DialogPermissionListener {
    fun onAccept()
    fun onDeny()
}
