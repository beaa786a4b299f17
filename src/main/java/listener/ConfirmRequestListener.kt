package listener

/** Listener handed to DialogConfirmRequest, which reports no events to it. */
interface ConfirmRequestListener
