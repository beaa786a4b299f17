package events

/** EventBus event: the free play limit was reached; BaseActivity shows DialogLimitedPlay. */
class PlayLimitedEvent
