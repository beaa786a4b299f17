/*
 * Shows a list whose first row uses the tutorial layout and every later row uses the
 * sorry-set-alarm layout. The size of the list passed to setData sets the row count.
 * getItemViewType picks each row's type, and onCreateViewHolder inflates the matching binding.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.databinding.ItemSorrySetAlarmBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemTutorialBinding

class TutorialAlarmAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listTutorial: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return listTutorial.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Any view type other than TYPE_TUTORIAL falls through to the sorry layout.
        if (viewType == TYPE_TUTORIAL) {
            val itemTutorialBinding = ItemTutorialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = TutorialViewHolder(itemTutorialBinding)
        } else {
            val itemSorrySetAlarmBinding = ItemSorrySetAlarmBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = SorrySetAlarmViewHolder(itemSorrySetAlarmBinding)
        }

        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(listTutorial: List<String>) {
        // The list is cleared and then refilled, so the adapter keeps its own copy and later edits
        // to the caller's list leave the row count unchanged.
        this.listTutorial.clear()
        this.listTutorial.addAll(listTutorial)

        // This redraws every row on any change, which is why the lint warning is suppressed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a tutorial row; for example, three strings give rows 0, 1 and 2 the
        // types 2, 1 and 1.
        if (position == 0) {
            return TYPE_TUTORIAL
        }
        return TYPE_SORRY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    inner class TutorialViewHolder(val binding: ItemTutorialBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    inner class SorrySetAlarmViewHolder(val binding: ItemSorrySetAlarmBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    companion object {
        const val TYPE_TUTORIAL = 2
        const val TYPE_SORRY = 1
    }
}
