package com.lorbevel.best_ringtone.free2017.ui.detail

import android.content.Context
import android.net.Uri
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/**
 * What a set request carries: the ringtone, the detail type code (0 alarm, 1 notification,
 * 2 contact, else ringtone) and, for type 2, the picked contact.
 */
class CheckData(
    val context: Context,
    val ringtone: Ringtone?,
    val type: Int,
    val contactUri: Uri?,
    val isWorldCup: Boolean = false,
)
