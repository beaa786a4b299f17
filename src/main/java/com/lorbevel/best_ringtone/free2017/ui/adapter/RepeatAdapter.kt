/*
 * Shows repeat options, each row holding a string resource name and a check mark when selected.
 * Every row except the last has a divider line. The click listener is optional and is set after
 * construction. Unlike the collection adapters, every tapped item is reported, including one that
 * is already selected.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.databinding.ItemRepeatBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setGoneIf
import com.tp.inappbilling.utils.setVisibleIf

class RepeatAdapter : ListAdapter<RepeatUiModel, RepeatAdapter.ViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickRepeatItem is called, and taps made before then are dropped.
     */
    private var onClickRepeatItem: OnRepeatItemClickListener? = null

    fun setOnClickRepeatItem(onClickRepeatItem: OnRepeatItemClickListener) {
        this.onClickRepeatItem = onClickRepeatItem
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The position is passed so the row can tell whether it is last and should hide its
        // divider.
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRepeatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemRepeatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RepeatUiModel, position: Int) {
            binding.tvName.setText(item.nameResId)
            binding.ivCheck.setVisibleIf(item.isSelected)
            // The last row has no divider below it
            binding.bottomLine.setGoneIf(position == currentList.size - 1)

            binding.root.setOnClickListener {
                // The safe call makes a tap a no-op when no listener is set.
                onClickRepeatItem?.onRepeatItemClick(item)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<RepeatUiModel>() {
        override fun areItemsTheSame(old: RepeatUiModel, model: RepeatUiModel): Boolean {
            // Rows are matched by id, so changes to other fields are treated as updates to the
            // same row.
            return old.id == model.id
        }

        override fun areContentsTheSame(old: RepeatUiModel, model: RepeatUiModel): Boolean {
            return old == model
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to setOnClickRepeatItem.
     */
    fun interface OnRepeatItemClickListener {
        fun onRepeatItemClick(item: RepeatUiModel)
    }
}
