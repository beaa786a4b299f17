package events

/** EventBus event: close the network-check dialog. */
class HideDialogCheckNetworkEvent
