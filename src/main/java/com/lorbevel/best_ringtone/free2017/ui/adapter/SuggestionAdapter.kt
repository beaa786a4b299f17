/*
 * Shows search suggestions for a query in a RecyclerView, grouped into an artist block and a block
 * of other suggestions, each with its own header row. The filter picks a source by query length
 * and cancels any earlier pending request. Results come back through updateSuggestions, which
 * replaces resultList and re-derives the two groups that every position calculation depends on.
 * Row clicks report an index into resultList, plus a count, through onClickItem. The delete or
 * arrow icon on a row either removes a history entry or passes the suggestion to
 * suggestionListener.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Suggestion
import com.lorbevel.best_ringtone.free2017.databinding.DropdownItemLineBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistMultiBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistOnceBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistSectionBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionTitleBinding
import com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.show
import com.bumptech.glide.Glide

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuggestionAdapter(
    private val mContext: Context,
    val viewModel: SearchViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Flat list in the order the view model returned it; click callbacks report indexes into this
     * list, not adapter positions.
     */
    private var resultList = mutableListOf<Suggestion>()
    /**
     * Entries typed "singer", derived from resultList by refreshGroups and shown as one header
     * plus one row, whatever their count.
     */
    private var artistList: List<Suggestion> = emptyList()
    private var normalSuggestionList: List<Suggestion> = emptyList()
    /**
     * Receives the tapped item's index in resultList and a size; the size is resultList.size for
     * most rows but artistList.size for the single-artist row.
     */
    var onClickItem: ((index: Int, size: Int) -> Unit)? = null
    private var job: Job? = null
    var suggestionListener: ((Suggestion) -> Unit)? = null
    /**
     * Incremented on every publishResults so callbacks from older queries can tell they are stale.
     */
    private var requestId = 0L
    private var currentQuery = ""
    /**
     * 1 when rows come from history or a short-name lookup, 0 when they come from fetchSuggestion;
     * drives the header text, the row icon and what the icon does.
     */
    private var typeSuggestion = 0

    inner class TitleViewHolder(private val binding: ItemSuggestionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(title: String) {
            binding.tvTitle.text = title
        }
    }

            // --- Filter ---
    private val filter = object : Filter() {
            // Does no work here; the whole lookup runs in publishResults, which Filter calls on
            // the UI thread.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

                    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            val query = constraint?.toString()?.trim().orEmpty()
            // Pre-increment, so this request captures the new value; any older callback now holds
            // a smaller id and is ignored.
            val currentRequestId = ++requestId
            currentQuery = query
            AppLogger.logInfo("SuggestionAdapter query length=${query.length}")

            // Cancelling the previous job also interrupts its delay, so only the last query typed
            // within 100 ms gets to query the view model.
            job?.cancel()
            job = viewModel.viewModelScope.launch {
                delay(100)
                // Re-checks after the delay in case a newer publishResults ran while this one
                // waited.
                if (currentRequestId != requestId || query != currentQuery) return@launch

                // Queries shorter than 3 characters are served by history or a name lookup, for
                // example "ab" calls findSuggestionsByName and "" calls getSearchHistory.
                if (query.length < 3) {
                    typeSuggestion = 1
                    val apply: (List<Suggestion>) -> Unit = { data ->
                        if (currentRequestId == requestId && query == currentQuery) {
                            updateSuggestions(data)
                        }
                    }
                    if (query.isEmpty()) viewModel.getSearchHistory(apply)
                    else viewModel.findSuggestionsByName(query, apply)
                } else {
                    typeSuggestion = 0
                    // Queries of 3 or more characters go to fetchSuggestion, and the result is
                    // applied only if no newer query has arrived since.
                    viewModel.fetchSuggestion(query) { data ->
                        if (currentRequestId == requestId && query == currentQuery) {
                            updateSuggestions(data)
                        }
                    }
                }
            }
        }
    }
    /**
     * Takes an index into resultList and returns the 1-based place of that item among artists and
     * the artist count; gives (0, 0) for an out-of-range index and (0, count) for a non-artist.
     */
    fun getArtistTracking(position: Int): Pair<Int, Int> {
        val suggestion = resultList.getOrNull(position) ?: return Pair(0, 0)
        val size = artistList.size
        val index = artistList.indexOf(suggestion)
        return Pair(if (index >= 0) index + 1 else 0, size)
    }

    override fun getFilter() = filter
    /**
     * The list is copied, so the caller's list is not kept; a full refresh is used because the
     * header rows shift whenever either group becomes empty.
     */
    internal fun updateSuggestions(list: List<Suggestion>) {
        resultList = list.toMutableList()
        refreshGroups()
        notifyDataSetChanged()
    }

    /**
     * Must run after every change to resultList, since item count, view types and bind offsets
     * read only these two lists.
     */
    private fun refreshGroups() {
        artistList = resultList.filter { it.type == "singer" }
        normalSuggestionList = resultList.filterNot { it.type == "singer" }
    }

    fun getItem(index: Int): Suggestion? = resultList.getOrNull(index)

    /**
     * With 2 artists and 3 other items the layout is 0 artist header, 1 artist row, 2 suggestion
     * header, 3 to 5 suggestions; with no artists the suggestion header moves to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val titleOffset = artistTitleCount()
        val artistHeaderOffset = titleOffset + artistSectionCount()
        return when {
            artistList.isNotEmpty() && position == 0 -> VIEW_TYPE_TITLE
            artistList.isNotEmpty() && position == titleOffset -> {
                if (artistList.size == 1) VIEW_TYPE_ARTIST_ONCE else VIEW_TYPE_ARTIST_LIST
            }
            normalSuggestionList.isNotEmpty() && position == artistHeaderOffset -> VIEW_TYPE_TITLE
            else -> VIEW_TYPE_SUGGESTION
        }
    }

    /**
     * Example: 2 artists and 3 others give 3 + 1 + 1 + 1 = 6 rows, while empty results give 0.
     */
    override fun getItemCount(): Int =
        normalSuggestionList.size + suggestionTitleCount() + artistTitleCount() + artistSectionCount()

    private fun artistTitleCount() = if (artistList.isNotEmpty()) 1 else 0
    private fun artistSectionCount() = if (artistList.isNotEmpty()) 1 else 0
    private fun suggestionTitleCount() = if (normalSuggestionList.isNotEmpty()) 1 else 0
    private fun suggestionStartPosition() =
        artistTitleCount() + artistSectionCount() + suggestionTitleCount()

    /**
     * Only position 0 with artists present is the artist header; any other header is the
     * suggestion header, labelled as recent search for both history and short-name lookups.
     */
    private fun titleForPosition(position: Int): String {
        if (artistList.isNotEmpty() && position == 0) return mContext.getString(R.string.artist)
        return if (typeSuggestion == 1) {
            mContext.getString(R.string.recent_search)
        } else {
            mContext.getString(R.string.suggestion)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.onBind(titleForPosition(position))
            is ArtistOnceViewHolder -> {
                val artist = artistList.first() // chỉ 1 phần tử
                holder.onBind(artist)
                // Reports the artist's index in resultList with artistList.size, which is 1 for
                // this row type.
                holder.itemView.setOnClickListener {
                    onClickItem?.invoke(resultList.indexOf(artist), artistList.size)
                }
            }

            is ArtistListViewHolder -> {
                // One row holds the whole artist group in a horizontal nested list.
                holder.onBind(artistList)
            }

            is SuggestionViewHolder -> {
                // Subtracts the header and artist rows; with artists present the start is 3, so
                // position 3 maps to the first non-artist item.
                val suggestion = normalSuggestionList[position - suggestionStartPosition()]
                bindSuggestion(holder, suggestion)
            }
        }
    }
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; VIEW_TYPE_SUGGESTION is
     * handled by the else branch there.
     */
    private companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_SUGGESTION = 1
        private const val VIEW_TYPE_ARTIST_ONCE = 2
        private const val VIEW_TYPE_ARTIST_LIST = 3

        private const val MAX_RESULTS = 3
    }

    /**
     * Any unknown view type also falls through to the plain suggestion row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val binding = DataBindingUtil.inflate<ItemSuggestionTitleBinding>(
                    inflater,
                    R.layout.item_suggestion_title,
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }

            VIEW_TYPE_ARTIST_ONCE -> {
                val binding = DataBindingUtil.inflate<ItemSuggestionArtistOnceBinding>(
                    inflater,
                    R.layout.item_suggestion_artist_once,
                    parent,
                    false
                )
                ArtistOnceViewHolder(binding)
            }

            VIEW_TYPE_ARTIST_LIST -> {
                val binding = DataBindingUtil.inflate<ItemSuggestionArtistSectionBinding>(
                    inflater,
                    R.layout.item_suggestion_artist_section,
                    parent,
                    false
                )
                ArtistListViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<DropdownItemLineBinding>(
                    inflater,
                    R.layout.dropdown_item_line,
                    parent,
                    false
                )
                SuggestionViewHolder(binding)
            }
        }
    }
    /**
     * True while the shown rows come from history or a short-name lookup.
     */
    val isRecentSearch: Boolean
        get() = typeSuggestion == 1
    inner class ArtistOnceViewHolder(private val binding: ItemSuggestionArtistOnceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(artist: Suggestion) {
            binding.nameArtist.text = artist.name
            val localImageFile = AppUtils.getHashtagImageFile(
                itemView.context,
                artist.searchkey
            )
            // A missing local file turns the model into null, so Glide shows the error drawable
            // instead of loading.
            Glide.with(binding.root.context)
                .load(localImageFile.takeIf { it.exists() })
                .placeholder(2131231977)
                .error(2131231977)
                .into(binding.imgArtist)
        }
    }
    inner class ArtistListViewHolder(private val binding: ItemSuggestionArtistSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(artists: List<Suggestion>) {
            val recyclerView = binding.listArtist
            // Holders are recycled, so the layout manager is created only once per nested
            // RecyclerView.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            }
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            // A new adapter on every bind picks up the current artist list.
            recyclerView.adapter = ArtistAdapter(artists)
        }
    }

    private inner class ArtistAdapter(private val artists: List<Suggestion>) :
        RecyclerView.Adapter<ArtistAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemSuggestionArtistMultiBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<ItemSuggestionArtistMultiBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_suggestion_artist_multi,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val artist = artists[position]
            holder.binding.nameArtist.text = artist.name
            val localImageFile = AppUtils.getHashtagImageFile(
                holder.itemView.context,
                artist.searchkey
            )
            Glide.with(holder.binding.root.context)
                .load(localImageFile.takeIf { it.exists() })
                .placeholder(2131231977)
                .error(2131231977)
                .into(holder.binding.imgArtist)
            // Reports the artist's index in the whole resultList with resultList.size.
            holder.itemView.setOnClickListener {
                onClickItem?.invoke(resultList.indexOf(artist), resultList.size)
            }
        }

        override fun getItemCount(): Int = artists.size
    }

    class SuggestionViewHolder(var binding: DropdownItemLineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows a delete icon for history-style rows and an arrow for fetched suggestions,
         * matching the two actions in bindSuggestion.
         */
        fun onBind(suggestion: Suggestion, typeSuggestion: Int) {
            binding.textDisplay.text = suggestion.name
            binding.ivDelete.setImageResource(
                if (typeSuggestion == 1) R.drawable.ic_delete else R.drawable.ic_arrow_header
            )
        }
    }

    private fun bindSuggestion(holder: SuggestionViewHolder, suggestion: Suggestion) {
        holder.onBind(suggestion, typeSuggestion)

        holder.itemView.setOnClickListener {
            onClickItem?.invoke(resultList.indexOf(suggestion), resultList.size)
        }

        // The icon's action follows the same typeSuggestion flag that chose its image.
        holder.binding.ivDelete.setOnClickListener {
            if (typeSuggestion == 1) {
                // After deletion the full history is reloaded and shown, without a new filter
                // request.
                viewModel.deleteSuggestion(suggestion) {
                    viewModel.getSearchHistory { list ->
                        updateSuggestions(list) // Update the RecyclerView
                    }
                }
            }else{
                // For fetched suggestions the arrow hands the suggestion to the listener instead
                // of deleting.
                suggestionListener?.invoke(suggestion)
            }
        }

        // Hiển thị / ẩn title type (category hoặc collection)
        val txtTitleType = holder.binding.txtTitleType
        if (suggestion.type == "category" || suggestion.type == "collection") {
            txtTitleType.show()
            txtTitleType.text = if (suggestion.type == "category") {
                mContext.getString(R.string.txt_category)
            } else {
                mContext.getString(R.string.txt_collection)
            }

            // Reserves end space equal to the tag view's width as last measured, so the name does
            // not run under the tag; before the tag has been laid out that width is 0.
            val params = holder.binding.textDisplay.layoutParams as ViewGroup.MarginLayoutParams
            // tính toán margin right dựa theo width của txtTitleType
            params.marginEnd = txtTitleType.width
            holder.binding.textDisplay.layoutParams = params
        } else {
            // Hidden for every other type, so a recycled row does not keep a previous item's tag.
            txtTitleType.hide()
        }
    }
}
