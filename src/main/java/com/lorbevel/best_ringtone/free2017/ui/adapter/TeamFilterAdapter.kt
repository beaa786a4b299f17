/*
 * Shows team names with a check mark on selected ones and reports selection changes. Selection
 * lives in a set owned by the adapter, not in the items. Each render rebuilds rows from the last
 * list passed to updateTeams plus that set. Row clicks and clearAllSelections change the set,
 * re-render, then notify onSelectionChanged.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.ItemTeamFilterBinding

class TeamFilterAdapter(
    initialSelected: List<String>,
    private val onSelectionChanged: (List<String>) -> Unit
) : ListAdapter<TeamFilterItem, TeamFilterAdapter.TeamVH>(DiffCallback) {

    /**
     * Keyed by name, so duplicate names share one state, and names survive updateTeams even when
     * no longer shown. Iteration follows insertion order, which is the order reported.
     */
    private val selectedTeams = initialSelected.toMutableSet()

    private var currentDisplayTeams: List<String> = emptyList()

    fun updateTeams(teams: List<String>) {
        currentDisplayTeams = teams
        render()
    }

    private fun render() {
        // Example: selected {A} and teams [A, B] give (A, true), (B, false).
        submitList(currentDisplayTeams.map { team ->
            TeamFilterItem(
                name = team,
                isSelected = selectedTeams.contains(team)
            )
        })
    }

    fun getSelectedTeams(): List<String> = selectedTeams.toList()

    object DiffCallback : DiffUtil.ItemCallback<TeamFilterItem>() {
        // Because identity is whole-item equality, a toggled row counts as a new item, so DiffUtil
        // replaces it rather than updating it in place.
        override fun areItemsTheSame(oldItem: TeamFilterItem, newItem: TeamFilterItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TeamFilterItem, newItem: TeamFilterItem) = oldItem == newItem
    }

    fun clearAllSelections() {
        // When nothing is selected, this does nothing and the callback is not called.
        if (selectedTeams.isNotEmpty()) {
            selectedTeams.clear()
            render()
            onSelectionChanged(emptyList())
        }
    }

    inner class TeamVH(private val itemBinding: ItemTeamFilterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: TeamFilterItem) {
            itemBinding.tvTeamName.text = item.name
            itemBinding.imgCheck.setImageResource(
                if (item.isSelected) R.drawable.ic_art_checked
                else R.drawable.ic_art_arrow
            )
            itemBinding.root.setOnClickListener {
                if (selectedTeams.contains(item.name)) selectedTeams.remove(item.name)
                else selectedTeams.add(item.name)
                render()
                // Passes a copy so listeners can't change the set; clicking B with {A} selected
                // reports [A, B].
                onSelectionChanged(selectedTeams.toList())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamVH {
        val binding = ItemTeamFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamVH(binding)
    }

    override fun onBindViewHolder(holder: TeamVH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
