package events

/** EventBus event: a ringtone preview started playing. */
class PlayingRingtoneEvent
