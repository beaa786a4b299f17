package events

/** EventBus event: the detail closed towards the alarm tab of the main screen. */
class ExitEvent
