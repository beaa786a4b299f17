/*
 * Shows Mood items as square cards whose side length is chosen once per adapter from itemSize, and
 * passes a tapped Mood to onClick. onCreateViewHolder fixes the card size in pixels when each view
 * is inflated, so onBindViewHolder only sets the name, the image and the click listener. Diffing
 * works as in the other mood adapters, by id and then by equality.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoodRecommendedBinding

class MoodRecommendedAdapter(
    private val itemSize: MoodItemSize = MoodItemSize.NORMAL,
    private val onClick: (Mood) -> Unit
) : ListAdapter<Mood, MoodRecommendedAdapter.ViewHolder>(MoodDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMoodRecommendedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        
        // Dynamically adjust width/height based on itemSize in dp
        val sizeInDp = if (itemSize == MoodItemSize.LARGE) 200f else 132f
        // applyDimension converts dp to pixels using the display density, and toInt then
        // truncates: at density 2.75, 132dp gives 363 px and 200dp gives 550 px.
        val sizeInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            sizeInDp,
            parent.context.resources.displayMetrics
        ).toInt()
        
        binding.root.apply {
            // Keeps the params that inflate created from the parent and only overrides width and
            // height. New LayoutParams are made only when none exist.
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(sizeInPx, sizeInPx)).apply {
                width = sizeInPx
                height = sizeInPx
            }
        }
        
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemMoodRecommendedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mood: Mood) {
            binding.tvMoodName.text = binding.root.context.getString(mood.name)
            binding.ivMoodBg.setImageResource(mood.imgResId)
            binding.root.setOnClickListener { onClick(mood) }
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
