package events

/** Posted when a list finds no network; MainActivity shows the network alert. */
class ShowNetworkDialogEvent
