/*
 * Shows onboarding options as selectable pills in a RecyclerView, diffing new lists by id and then
 * by full equality so only changed pills rebind. Each bound pill copies the item's isSelected flag
 * onto both its container and its title and passes taps to the constructor callback.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingPillBinding
import model.OnboardingItem

class OnboardingPillAdapter(
    private val onItemClick: (OnboardingItem.CountryCategory) -> Unit
) : ListAdapter<OnboardingItem, OnboardingPillAdapter.OptionViewHolder>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<OnboardingItem>() {
            // Rows with the same id count as the same pill, so a selection change updates that
            // pill in place rather than removing and re-adding it.
            override fun areItemsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean = oldItem.id == newItem.id
            // The fragment builds each new list with copy(isSelected = ...), so only pills whose
            // flag flipped compare unequal and get rebound.
            override fun areContentsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean = oldItem == newItem
        }
    }

    inner class OptionViewHolder(
        private val binding: ItemOnboardingPillBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OnboardingItem.CountryCategory) {
            binding.tvTitle.text = item.title

            binding.rootPill.isSelected = item.isSelected
            binding.tvTitle.isSelected = item.isSelected

            // The listener is reset on every bind, so a recycled holder reports the item it now
            // shows, not one it showed before.
            binding.rootPill.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemOnboardingPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        // Only CountryCategory items are bound; any other item kind leaves the holder untouched.
        if (item is OnboardingItem.CountryCategory) {
            holder.bind(item)
        }
    }
}
