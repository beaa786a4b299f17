package com.lorbevel.best_ringtone.free2017.data.model

import android.net.Uri

/** Outcome of setting a ringtone: which ringtone, as what, and the MediaStore uri of the saved file. */
data class SetRingtoneResult(
    val ringId: String?,
    val ringSetType: RingSetType?,
    val savedUri: Uri? = null,
)
