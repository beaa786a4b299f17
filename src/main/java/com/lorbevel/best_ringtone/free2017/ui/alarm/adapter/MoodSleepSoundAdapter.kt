/*
 * Lists Ringtone items as sound rows. Each row shows the ringtone name, an icon taken from
 * currentMood and a subtitle chosen from soundType, and a tap passes the Ringtone to onClick.
 * Assigning currentMood rebinds every row so the icon follows the mood, while soundType stays
 * fixed for the adapter's lifetime. Rows are diffed by ringtone id and then by equality.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.ItemSleepSoundBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType

class MoodSleepSoundAdapter(
    private val soundType: SoundType,
    private val onClick: (Ringtone) -> Unit
) : ListAdapter<Ringtone, MoodSleepSoundAdapter.ViewHolder>(RingtoneDiffCallback()) {

    var currentMood: Mood? = null
        set(value) {
            field = value
            // Rebinds all current rows, 0 to itemCount-1, because the icon is not part of the
            // diffed Ringtone data; with an empty list the range is empty.
            notifyItemRangeChanged(0, itemCount)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSleepSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemSleepSoundBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sound: Ringtone) {
            binding.tvSoundName.text = sound.name
            
            // Set mood icon
            val moodIcon = currentMood?.imgResId ?: R.drawable.ic_mood_moon
            binding.ivMoodIcon.setImageResource(moodIcon)
            
            // Set subtitle based on sound type
            val typeResId = when (soundType) {
                // Only WAKEUP shows the alarm string; every other SoundType shows sleep.
                SoundType.WAKEUP -> R.string.alarm
                else ->  R.string.sleep
            }
            binding.tvSubtitle.setText(typeResId)
            
            binding.root.setOnClickListener { onClick(sound) }
        }
    }

    class RingtoneDiffCallback : DiffUtil.ItemCallback<Ringtone>() {
        override fun areItemsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
            return oldItem == newItem
        }
    }
}
