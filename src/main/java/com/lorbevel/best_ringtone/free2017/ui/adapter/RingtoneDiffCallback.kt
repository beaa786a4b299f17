package com.lorbevel.best_ringtone.free2017.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/**
 * So sánh nội dung Ringtone có thể thay đổi (bao gồm ringtoneVip).
 * oldItem.ringtoneVip != newItem.ringtoneVip → trả về false.
 */
object RingtoneDiffCallback : DiffUtil.ItemCallback<Ringtone>() {
    override fun areItemsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean =
        oldItem.id == newItem.id

    /**
     * Only the listed fields are compared. A view that depends on any other Ringtone field will
     * not refresh when that field changes unless it is added here.
     */
    override fun areContentsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.url == newItem.url &&
                oldItem.ringtoneVip == newItem.ringtoneVip &&
                oldItem.isOnline == newItem.isOnline &&
                oldItem.hometype == newItem.hometype &&
                oldItem.isLoading == newItem.isLoading
    }
}
