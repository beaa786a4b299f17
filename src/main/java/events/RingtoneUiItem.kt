/*
 * The Ringtone and inUI are required, while adapterId falls back to zero.
 */
package events

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

class RingtoneUiItem(
    val ringtone: Ringtone,
    val inUI: String,
    val adapterId: Int = 0
)
