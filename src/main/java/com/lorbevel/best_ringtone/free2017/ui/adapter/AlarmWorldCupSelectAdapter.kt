/*
 * Shows a checkable list of alarms, each wrapped in an AlarmSelectItem that carries a selected
 * flag. Every change builds a new list and passes it to submitList. DiffUtil then matches rows by
 * alarm id and rebinds those whose item changed. Row taps do not change the list here: they go to
 * onItemToggle, and the rows stay as they are until a new list is submitted.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import alarm.AlarmTimeHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.databinding.ItemAlarmWorldCupSelectBinding
import java.util.Locale

class AlarmWorldCupSelectAdapter(
    private val onItemToggle: (AlarmSelectItem) -> Unit
) : ListAdapter<AlarmSelectItem, AlarmWorldCupSelectAdapter.AlarmViewHolder>(AlarmDiffCallback()) {

    /**
     * Appends the alarm already selected, with no check for an existing id. Adding an alarm that
     * is already present gives two rows with the same id.
     */
    fun addAlarmSelected(alarm: Alarm) {
        val newList = currentList.toMutableList()
        newList.add(AlarmSelectItem(alarm, true))
        submitList(newList)
    }

    /**
     * copy produces new item instances, so areContentsTheSame sees the changed flag and rebinds
     * those rows.
     */
    fun selectAll() {
        val newList = currentList.map { it.copy(isSelected = true) }
        submitList(newList)
    }

    fun deselectAll() {
        val newList = currentList.map { it.copy(isSelected = false) }
        submitList(newList)
    }

    /**
     * Reads currentList, which shows a submitted list only after its asynchronous diff has been
     * applied.
     */
    fun getSelectedAlarms(): List<Alarm> {
        return currentList.filter { it.isSelected }.map { it.alarm }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = ItemAlarmWorldCupSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlarmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class AlarmViewHolder(
        private val binding: ItemAlarmWorldCupSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlarmSelectItem) {
            val alarm = item.alarm
            binding.tvAlarmTime.text = String.format(Locale.getDefault(), "%02d:%02d", alarm.hour, alarm.minute)
            binding.tvAlarmDate.text = AlarmTimeHelper.getAlarmDayLabel(alarm)
            binding.cbAlarm.isChecked = item.isSelected
            // Hides the divider only on the final row. For example, with 3 items only position 2
            // has no divider.
            val isLast = bindingAdapterPosition == itemCount - 1
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE

            // The listener captures the item bound at this moment, so it reports that snapshot,
            // including the isSelected value it had at bind time.
            binding.rootItem.setOnClickListener {
                onItemToggle(item)
            }
        }
    }

    private class AlarmDiffCallback : DiffUtil.ItemCallback<AlarmSelectItem>() {
        override fun areItemsTheSame(oldItem: AlarmSelectItem, newItem: AlarmSelectItem): Boolean {
            // Rows are the same row when their alarm ids match, even if the selection flag
            // differs.
            return oldItem.alarm.id == newItem.alarm.id
        }

        override fun areContentsTheSame(oldItem: AlarmSelectItem, newItem: AlarmSelectItem): Boolean {
            // Relies on the data class equality of AlarmSelectItem, which compares both the alarm
            // and isSelected.
            return oldItem == newItem
        }
    }
}
