package events

/** Posted when a premium collection is tapped; MainActivity opens the paywall. */
class PremiumClickEvent
