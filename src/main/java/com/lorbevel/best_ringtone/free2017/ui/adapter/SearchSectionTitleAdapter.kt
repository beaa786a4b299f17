/*
 * Adapter for a section title that is either one row at position 0 or absent. setVisible flips the
 * flag and sends an insert or remove notification, so the row appears or disappears without a full
 * refresh. Binding writes the title from the constructor into an inflated item_suggestion_title
 * layout.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionTitleBinding

class SearchSectionTitleAdapter(private val title: String) : RecyclerView.Adapter<SearchSectionTitleAdapter.ViewHolder>() {
    private var visible = false

    override fun getItemCount(): Int = if (visible) 1 else 0

    fun setVisible(value: Boolean) {
        // The early return keeps the notifications in step with getItemCount; a repeated true
        // would announce a second row that never exists.
        if (visible == value) return
        visible = value

        if (value) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemSuggestionTitleBinding>(LayoutInflater.from(parent.context), R.layout.item_suggestion_title, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemSuggestionTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
