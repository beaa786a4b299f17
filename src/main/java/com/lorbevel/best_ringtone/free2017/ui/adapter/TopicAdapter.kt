/*
 * Lists topic names as clickable text and passes the tapped row's topic to callbackClickTopic.
 * Rows are diffed by TopicDiffCallback.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson.TopicModel
import com.lorbevel.best_ringtone.free2017.databinding.ItemTopicBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class TopicAdapter : ListAdapter<TopicModel, TopicAdapter.TopicViewHolder>(TopicDiffCallback) {

    /**
     * Read when a row binds, so set it before rows bind; rows bound earlier keep the value they
     * were given.
     */
    var callbackClickTopic: ((topicModel: TopicModel) -> Unit)? = null


    inner class TopicViewHolder(var binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(
            key: TopicModel,
            position: Int,
            callbackClickTopic: ((topicModel: TopicModel) -> Unit)? = null
        ) {
            binding.textKey.text = key.name
            // The lambda captures this row's topic, so a recycled view gets a new listener on each
            // bind.
            binding.textKey.setSafeClickListener {
                callbackClickTopic?.invoke(key)
            }
            // Runs pending binding work now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(
            item,
            position,
            callbackClickTopic
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemTopicBinding>(inflater, R.layout.item_topic, parent, false)
        // A null result from inflate fails here with a NullPointerException.
        return TopicViewHolder(binding!!)
    }


}
