package events

/** EventBus event: the previewed ringtone played to its end. */
class PlayCompleteEvent
