/*
 * Data-binding adapters that attach an adapter to a RecyclerView and push ringtone lists into an
 * already attached RingtoneAdapter. The list adapter does nothing unless an adapter of that type
 * was attached first, for example through the "adapter" attribute.
 */
package app.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter

object RecyclerViewBindingAdapters {

    @BindingAdapter("adapter")
    @JvmStatic
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Scroll state is restored only once the adapter has items, so a list that fills in
        // asynchronously still gets back its saved position.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        view.adapter = adapter
    }

    @BindingAdapter("moreAdapter")
    @JvmStatic
    fun bindMoreAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        view.adapter = adapter
    }

    @BindingAdapter("recycleviewProfileRingtone")
    @JvmStatic
    fun bindProfileRingtones(view: RecyclerView, ringtoneList: List<Ringtone>?) {
        // A null or empty list is ignored, so the adapter keeps whatever data it already shows.
        if (!ringtoneList.isNullOrEmpty()) {
            val adapter = view.adapter
            if (adapter != null && adapter is RingtoneAdapter) {
                // The layout animation is replayed only on the first fill, when the adapter had no
                // items. Later updates do not animate the whole list again.
                if (adapter.itemCount <= 0) {
                    view.clearAnimation()
                    view.scheduleLayoutAnimation()
                }
                adapter.setData(ringtoneList)
            }
        }
    }


}
