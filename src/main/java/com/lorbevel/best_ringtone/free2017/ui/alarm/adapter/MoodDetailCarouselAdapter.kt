/*
 * Shows a list of Mood items as carousel cards, each bound to its name string resource and
 * background image. Tapping a card passes its Mood to onItemClick. Lists are submitted through
 * ListAdapter, which diffs them with MoodDiffCallback, first by id and then by equality.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoodDetailCarouselBinding

class MoodDetailCarouselAdapter(
    private val onItemClick: (Mood) -> Unit
) : ListAdapter<Mood, MoodDetailCarouselAdapter.MoodViewHolder>(MoodDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodViewHolder {
        val binding = ItemMoodDetailCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * 获取位置对应的 Mood
     * @param displayPosition 列表中的位置
     * @return 对应的 Mood 对象，位置越界或列表为空时返回 null
     */
    fun getActualMood(displayPosition: Int): Mood? {
        // Reads currentList directly, with no offset or wrap-around: with 3 items, positions 0 to
        // 2 return a Mood, while 3 or -1 return null instead of throwing.
        return if (currentList.isNotEmpty() && displayPosition >= 0 && displayPosition < currentList.size) currentList[displayPosition]
        else null
    }

    override fun getItemCount(): Int = currentList.size

    inner class MoodViewHolder(private val binding: ItemMoodDetailCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mood: Mood) {
            binding.tvMoodName.text = binding.root.context.getString(mood.name)
            binding.ivMoodBg.setImageResource(mood.imgResId)
            binding.root.setOnClickListener { onItemClick(mood) }
        }
    }

    class MoodDiffCallback : DiffUtil.ItemCallback<Mood>() {
        /**
         * Rows are matched by id, and == then decides whether a matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: Mood, newItem: Mood): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Mood, newItem: Mood): Boolean = oldItem == newItem
    }
}
