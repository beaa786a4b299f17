/*
 * The Ringtone is required; the private flag defaults to false and adapterHashCode defaults to
 * zero.
 */
package events

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

class RingtoneRowItem(
    val ringtone: Ringtone,
    private val isRingtoneRow: Boolean = false,
    val adapterHashCode: Int = 0
)
