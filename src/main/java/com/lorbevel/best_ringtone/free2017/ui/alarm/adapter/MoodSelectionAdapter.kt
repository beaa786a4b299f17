/*
 * Shows Mood items as chips with single selection, tracked by id in selectedId. A tap on an
 * unselected chip updates selectedId and asks RecyclerView to rebind the old and new chips, so
 * their background and text color swap. It then reports the Mood through onMoodSelected. Setting
 * selectedId from outside sends no notification, so visible chips keep their old look until they
 * are rebound.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoodSelectionBinding

class MoodSelectionAdapter(
    private val onMoodSelected: (Mood) -> Unit
) : ListAdapter<Mood, MoodSelectionAdapter.ViewHolder>(MoodDiffCallback()) {

    /**
     * Compared with Mood.id in bind; -1 selects nothing unless some Mood has id -1.
     */
    var selectedId: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMoodSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemMoodSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mood: Mood) {
            binding.tvName.text = binding.root.context.getString(mood.name)
            
            val isSelected = mood.id == selectedId
            binding.llContent.setBackgroundResource(
                if (isSelected) R.drawable.bg_mood_chip_selected_wi
                else R.drawable.bg_mood_chip_unselected_wi
            )
            binding.tvName.setTextColor(
                if (isSelected) android.graphics.Color.BLACK
                else android.graphics.Color.WHITE
            )
            
            binding.root.setOnClickListener {
                // Tapping the chip that is already selected does nothing, so onMoodSelected fires
                // only when the selection changes.
                if (selectedId == mood.id) return@setOnClickListener
                
                val oldId = selectedId
                selectedId = mood.id
                
                // Notify changes for old and new selected items
                val oldIndex = currentList.indexOfFirst { it.id == oldId }
                if (oldIndex != -1) {
                    notifyItemChanged(oldIndex)
                }
                val newIndex = currentList.indexOfFirst { it.id == selectedId }
                if (newIndex != -1) {
                    notifyItemChanged(newIndex)
                }
                
                onMoodSelected(mood)
            }
        }
    }

    class MoodDiffCallback : DiffUtil.ItemCallback<Mood>() {
        override fun areItemsTheSame(oldItem: Mood, newItem: Mood): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Mood, newItem: Mood): Boolean {
            return oldItem == newItem
        }
    }
}
