package viewmodel

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.adapter.PlayPauseClickListener

/**
 * The data binding variable of a detail pager page (item_viewpaper_detail): the ringtone shown,
 * the one after it, and the listener of the page's play button.
 */
class ItemModel(
    val ringtone: Ringtone,
    val nextRingtone: Ringtone?,
    val listener: PlayPauseClickListener
)
