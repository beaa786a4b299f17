package listener

/** Listener handed to DialogRequestRingtoneFlow by the screens that open it; the flow reports its outcome through its own view model. */
interface DialogRequestCallback
