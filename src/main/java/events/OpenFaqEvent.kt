package events

/** EventBus event: open the FAQ screen. */
class OpenFaqEvent
