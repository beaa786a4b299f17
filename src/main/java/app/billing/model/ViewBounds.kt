package app.billing.model

/** Where a tapped view sits on screen; a paywall opens with a reveal from its centre. */
data class ViewBounds(val left: Int, val top: Int, val width: Int, val height: Int)
