package events

/** EventBus event: the detail closed towards the home tab of the main screen. */
class ExitAllEvent
