package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.databinding.ItemWorldCupHeaderBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemWorldCupMatchBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatTime
import com.bumptech.glide.Glide

/**
 * onToggle gets the alarm as bound and the new switch state, and only user presses trigger it.
 */
class WorldCupAdapter(
    private val onToggle: (Alarm, Boolean) -> Unit // Sự kiện bật/tắt
) : ListAdapter<WorldCupListItem, RecyclerView.ViewHolder>(WorldCupDiffCallback()) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    // Xác định loại view dựa vào đối tượng
    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed type, so a new subtype must also get a view type here and a
        // branch in binding.
        return when (getItem(position)) {
            is WorldCupListItem.Header -> TYPE_HEADER
            is WorldCupListItem.AlarmItem -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than the header inflates a match row.
        return if (viewType == TYPE_HEADER) {
            val binding = ItemWorldCupHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemWorldCupMatchBinding.inflate(inflater, parent, false)
            MatchViewHolder(binding)
        }
    }

    /**
     * The casts below rely on getItemViewType having chosen the holder from the same item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Kiểm tra kiểu của item trước khi gọi bind()
        when (item) {
            is WorldCupListItem.Header -> (holder as HeaderViewHolder).bind(item)
            is WorldCupListItem.AlarmItem -> (holder as MatchViewHolder).bind(item)
        }
    }

    // Inner class cho Header
    internal inner class HeaderViewHolder(
        private val binding: ItemWorldCupHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: WorldCupListItem.Header) {
            binding.tvHeaderDate.text = item.date
        }
    }

    // Inner class cho Match
    internal inner class MatchViewHolder(
        private val binding: ItemWorldCupMatchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(displayItem: WorldCupListItem.AlarmItem) {
            val alarm = displayItem.alarm
            binding.apply {
                tvMatchTime.text = alarm.timeMatch.toLong().formatTime()
                tvTeamA.text = alarm.teamA
                tvTeamB.text = alarm.teamB
                tvGroup.text = alarm.group

                // Xử lý huy hiệu HOT
                imgHotBadge.isVisible = alarm.isHot

                // Xử lý Switch Bật/Tắt
                // 1. Set trạng thái ban đầu
                swAlarm.isChecked = alarm.isActive

                // 2. Lắng nghe sự kiện đổi trạng thái
                swAlarm.setOnCheckedChangeListener { _, isChecked ->
                    // Kiểm tra nếu người dùng úp/ngửa chứ không phải do code tự set
                    if (swAlarm.isPressed) {
                        // isPressed is false when isChecked is set in code, so a recycled row's
                        // old listener stays silent at rebind.
                        onToggle(alarm, isChecked)
                    }
                }

                // Load ảnh cờ bằng Glide
                Glide.with(root.context)
                    .load(alarm.flagA)
                    .placeholder(R.drawable.bg_placeholder_flag)
                    .error(R.drawable.bg_placeholder_flag)
                    .centerCrop()
                    .into(imgFlagA)

                // Glide's into cancels the request previously tied to that ImageView, so a
                // recycled row never keeps the old flag; a failed load shows the placeholder.
                Glide.with(root.context)
                    .load(alarm.flagB)
                    .placeholder(R.drawable.bg_placeholder_flag)
                    .error(R.drawable.bg_placeholder_flag)
                    .centerCrop()
                    .into(imgFlagB)
            }
        }
    }

    class WorldCupDiffCallback : DiffUtil.ItemCallback<WorldCupListItem>() {
        override fun areItemsTheSame(oldItem: WorldCupListItem, newItem: WorldCupListItem): Boolean {
            // Phải check kiểu trước không thì ép kiểu bị crash ngay
            if (oldItem is WorldCupListItem.AlarmItem && newItem is WorldCupListItem.AlarmItem) {
                // Alarms are matched by id alone, so edits to the same alarm show up as content
                // changes.
                return oldItem.alarm.id == newItem.alarm.id
            }
            if (oldItem is WorldCupListItem.Header && newItem is WorldCupListItem.Header) {
                // Headers with the same date string count as the same row.
                return oldItem.date == newItem.date // So sánh chuỗi ngày
            }
            // A header and an alarm are never the same item.
            return false
        }

        /**
         * Uses data class equality; for AlarmItem the result depends on how Alarm defines equals.
         */
        override fun areContentsTheSame(oldItem: WorldCupListItem, newItem: WorldCupListItem): Boolean {
            // Data class tự so sánh nội dung, chỉ cần check bằng là đủ
            return oldItem == newItem
        }
    }
}
