/*
 * Lists keyword rows from a diffed list. Tapping a row whose keyword has a name hands the keyword,
 * its bind-time position and the current row count to clickItem, then records a search event for
 * that keyword with the source search_trend.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Keyword
import com.lorbevel.best_ringtone.free2017.databinding.KeywordsRowBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class KeywordsAdapter : ListAdapter<Keyword, KeywordsAdapter.KeywordsViewHolder>(KeywordDiffCallback) {

    /**
     * The arguments are the keyword, its position and the row count; when this is null, taps only
     * record the metric.
     */
    var clickItem: ((Keyword,Int,Int) -> Unit)? = null

    fun setKeywordsList(list: MutableList<Keyword>) {
        val listFlow: MutableList<Keyword> = arrayListOf()
        // Copying into a new list makes submitList see a different instance, so the diff runs even
        // when the caller reuses and mutates its own list.
        listFlow.addAll(list)
        submitList(listFlow)
    }

    override fun onBindViewHolder(holder: KeywordsViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordsViewHolder {
        return KeywordsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.keywords_row,
                parent,
                false
            )
        )
    }

    private object KeywordDiffCallback : DiffUtil.ItemCallback<Keyword>() {
        override fun areItemsTheSame(oldItem: Keyword, newItem: Keyword): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Keyword, newItem: Keyword): Boolean {
            // Rows are matched by id, and content uses the type's own equals.
            return oldItem == newItem
        }
    }

    inner class KeywordsViewHolder(var binding: KeywordsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(key: Keyword, position: Int) {
            binding.textKey.text = key.name
            binding.textKey.setSafeClickListener {
                // A keyword whose name is null does nothing when tapped: no callback and no event.
                key.name?.let {
                    clickItem?.invoke(key,position,itemCount)
                    MainApp.getInstance().tpMetricsLoggerHelper.get().getSearchEvent().setKeyword(it).setSearchFrom("search_trend").record()
                }
            }
            binding.executePendingBindings()
        }
    }
}
