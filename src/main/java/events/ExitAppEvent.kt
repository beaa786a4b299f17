package events

/** Posted when the user leaves for another app from the more-apps list; MainActivity finishes. */
class ExitAppEvent
