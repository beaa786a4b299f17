package com.lorbevel.best_ringtone.free2017.data.model

/** EventBus event: the download-success dialog was shown (true) or closed (false). */
class DialogDownloadSuccessEvent(val isShow: Boolean)
