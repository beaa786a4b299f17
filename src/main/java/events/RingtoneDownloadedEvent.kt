package events

/** EventBus event: back from a ringtone download; BaseActivity warns when the network is gone. */
class RingtoneDownloadedEvent
