package events

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/**
 * EventBus event: scroll the related list to the selected row — the list screens look the
 * ringtone up (its list type beside it).
 */
class ScrollToPositionEvent(
    val ringtone: Ringtone? = null,
    val type: Int = 0,
    val songId: Int? = null
)
