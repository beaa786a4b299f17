/*
 * Bundles a Ringtone with an int, a boolean and a string, all of which are required.
 */
package events

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

class RingDetailItem(
    val ringDetail: Ringtone,
    val adapterHashCodeValue: Int,
    val canShowInter: Boolean,
    val uiType: String
)
