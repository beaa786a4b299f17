/*
 * Treats topics with the same id as one row and rebinds it when equals reports any difference.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson.TopicModel

object TopicDiffCallback : DiffUtil.ItemCallback<TopicModel>() {
    override fun areItemsTheSame(oldItem: TopicModel, newItem: TopicModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TopicModel, newItem: TopicModel): Boolean {
        return oldItem == newItem
    }

}
