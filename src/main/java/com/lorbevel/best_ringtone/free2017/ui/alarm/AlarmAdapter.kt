/*
 * Shows alarms as RecyclerView cards, diffing list updates by id and then by equality through
 * DiffCallback. Each bind fills a card with the padded time, a repeat label, the active switch and
 * the shake icon. It then picks a background and mood label from typeAlarm and dims inactive
 * alarms. Switch flips made by the user go to onToggle and card taps go to onClick, both with the
 * Alarm bound at that moment.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.databinding.ItemAlarmBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import alarm.AlarmTimeHelper

class AlarmAdapter(
    private val onToggle: (Alarm, Boolean) -> Unit,
    private val onClick: (Alarm) -> Unit
) : ListAdapter<Alarm, AlarmAdapter.AlarmViewHolder>(DiffCallback) {

    object DiffCallback : DiffUtil.ItemCallback<Alarm>() {
        override fun areItemsTheSame(oldItem: Alarm, newItem: Alarm): Boolean {
            // Matching on id makes an edited alarm count as a change in place rather than a
            // removal plus an insertion.
            return oldItem.id == newItem.id // So sánh theo id
        }

        override fun areContentsTheSame(
            oldItem: Alarm,
            newItem: Alarm
        ): Boolean {
            // Falls back to Alarm's own equals, so any difference that equals detects causes a
            // rebind.
            return oldItem == newItem
        }
    }

    inner class AlarmViewHolder(val binding: ItemAlarmBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = ItemAlarmBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlarmViewHolder(binding)
    }

    /**
     * Time is zero-padded, so hour 7 and minute 5 show as "07:05".
     */
    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val alarm = getItem(position)
        val binding = holder.binding

        // Thời gian
        binding.tvAlarmTime.text = String.format("%02d:%02d", alarm.hour, alarm.minute)

        // Repeat info
        binding.tvRepeatInfo.text = AlarmTimeHelper.getAlarmDayLabel(alarm)

        // Switch
        binding.switchAlarm.isChecked = alarm.isActive

        // Shake icon
        binding.ivShake.setVisibleIf(alarm.isShake)

        // Every branch sets both the background and the mood label, so a recycled card never keeps
        // the previous alarm's mood. For example, typeAlarm 3 gives the angry card, and any value
        // other than 2 to 5 gives the normal card with the label hidden.
        when (alarm.typeAlarm) {
            2 -> {
                binding.root.setBackgroundResource(R.drawable.bg_card_alarm_sad)
                binding.tvMood.setVisibleIf(true)
                binding.tvMood.setText(R.string.sad)
            }

            3 -> {
                binding.root.setBackgroundResource(R.drawable.bg_card_alarm_angry)
                binding.tvMood.setVisibleIf(true)
                binding.tvMood.setText(R.string.angry)
            }

            4 -> {
                binding.root.setBackgroundResource(R.drawable.bg_card_alarm_love)
                binding.tvMood.setVisibleIf(true)
                binding.tvMood.setText(R.string.love)
            }

            5 -> {
                binding.root.setBackgroundResource(R.drawable.bg_card_alarm_pride)
                binding.tvMood.setVisibleIf(true)
                binding.tvMood.setText(R.string.pride)
            }

            else -> {
                binding.root.setBackgroundResource(R.drawable.bg_card_alarm_normal)
                binding.tvMood.setVisibleIf(false)
            }
        }

        // Alpha is set on every bind, because recycled views keep whatever alpha they had before.
        binding.root.alpha = if (alarm.isActive) 1.0f else 0.85f

        // Only user-initiated switch changes are reported
        binding.switchAlarm.setOnCheckedChangeListener { _, isChecked ->
            if (binding.switchAlarm.isPressed) {
                // A recycled holder still carries the listener from its previous bind when
                // isChecked is assigned above. Without the pressed check, that assignment would
                // report a toggle for the previously bound alarm.
                onToggle(alarm, isChecked)
            }
        }

        // Click item
        binding.root.setSafeClickListener {
            onClick(alarm)
        }
    }
}
