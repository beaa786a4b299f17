/*
 * Shows a bottom-anchored dialog where the user picks teams from a list handed in through the
 * fragment arguments, with a search box that narrows the list. newInstance packs the full list and
 * the earlier selection into the Bundle, and lazy properties read them back on first use. setup
 * creates the adapter before wiring search, so the search collector finds teamAdapter already set.
 * Typed text is debounced into the searchQuery StateFlow, whose collector filters availableTeams
 * and pushes the result to the adapter. Confirming sends the adapter's selection to the listener
 * given through setListener, which is dropped in onDestroyView.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogTeamFilterBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.TeamFilterAdapter
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.focusChanges
import com.lorbevel.best_ringtone.free2017.utils.extensions.queryTextChanges
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DialogTeamFilter : BaseDialog<DialogTeamFilterBinding>() {

    companion object {
        val TAG: String = DialogTeamFilter::class.java.simpleName
        private const val KEY_TEAMS = "key_available_teams"
        private const val KEY_SELECTED_TEAMS = "key_selected_team"

        @JvmStatic
        fun newInstance(
            teams: List<String>,
            selectedTeams: List<String>?
        ): DialogTeamFilter {
            // A null selectedTeams is stored as an empty list, so both keys are always present;
            // each list is copied into an ArrayList because putStringArrayList needs that type.
            return DialogTeamFilter().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_TEAMS, ArrayList(teams))
                    putStringArrayList(KEY_SELECTED_TEAMS, ArrayList(selectedTeams ?: arrayListOf()))
                }
            }
        }
    }

    interface TeamSelectionListener {
        fun onTeamsSelected(team: List<String>?)
    }

    var isClickCancelAction: Boolean = false
    private var teamAdapter: TeamFilterAdapter? = null
    private var listener: TeamSelectionListener? = null
    /**
     * Starts as "", so the collector in setupSearchLogic runs once at once with a blank query and
     * shows the sorted full list.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Read lazily after arguments are set; a missing key yields an empty list.
     */
    private val availableTeams: List<String> by lazy {
        arguments?.getStringArrayList(KEY_TEAMS).orEmpty()
    }

    private val selectedTeamsFromSession: List<String> by lazy {
        arguments?.getStringArrayList(KEY_SELECTED_TEAMS).orEmpty()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_team_filter
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setup() {
        setupRecyclerView()
        setupSearchLogic()

        binding.apply {
            // Cancel dismisses without calling the listener, so the caller's selection is left as
            // it was.
            btnNo.setSafeClickListener {
                isOK = false
                dismissAllowingStateLoss()
            }
            tvClearAll.setSafeClickListener {
                teamAdapter?.clearAllSelections()
            }
            btnYes.setSafeClickListener {
                // Falls back to an empty list, so the listener gets a non-null list here even
                // though its parameter allows null.
                val finalSelection: List<String> = teamAdapter?.getSelectedTeams() ?: emptyList()
                listener?.onTeamsSelected(finalSelection)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        // The window gets a background drawable with colour 0, sits at the bottom and spans the
        // full width; a touch outside the dialog cancels it.
        return Dialog(context).apply {
            val customLayout = LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            setContentView(customLayout)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(0))
                setGravity(Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                attributes.windowAnimations = 2132017495
            }
            setCanceledOnTouchOutside(true)
        }
    }

    private fun setupRecyclerView() {
        teamAdapter = TeamFilterAdapter(
            selectedTeamsFromSession,
            { selectedTeams ->
                updateClearAllButtonState(selectedTeams.isNotEmpty())
            }
        )

        binding.rvTeams.adapter = teamAdapter

        AppLogger.logInfo("RT-3901 setupRecyclerView: availableTeams:" + availableTeams)
        teamAdapter?.updateTeams(getSortedTeams(availableTeams))
        // Sets the Clear All state from the passed-in selection before the user changes anything.
        updateClearAllButtonState(selectedTeamsFromSession.isNotEmpty())
    }

    /**
     * Selected teams move to the front, and partition keeps the original order inside each group:
     * [A, B, C, D] with C selected gives [C, A, B, D]. The adapter's live selection is used once
     * it exists; the session list only covers the time before it is created.
     */
    private fun getSortedTeams(baseList : List<String>): List<String> {
        val currentSelected = teamAdapter?.getSelectedTeams() ?: selectedTeamsFromSession
        val selectedSet = currentSelected.toSet()

        val (selectedItems, otherItems) = baseList.partition {
            selectedSet.contains(it)
        }

        return selectedItems + otherItems
    }


    private fun setupSearchLogic() {
        binding.searchView.apply {
            setOnCloseListener {
                clearFocus()
                hideKeyboard()
                false
            }

            setOnClickListener {
                setIconified(false)
            }

            // Posting defers clearFocus until the view is attached, so the search box does not
            // open focused.
            post {
                clearFocus()
            }
        }

        binding.searchView
            .queryTextChanges()
            // Submitted queries apply at once; typed text is debounced
            .debounce {
                // A submitted query passes at once; typed text must stay unchanged for 400 ms
                // before it is emitted.
                if (it.isSubmit) 0L else 400L
            }
            .distinctUntilChanged()
            .onEach { queryModel ->
                searchQuery.value = queryModel.text.toString()
            }
            .launchIn(lifecycleScope)

        binding.searchView
            .focusChanges()
            .onEach { hasFocus ->
                if (!hasFocus) return@onEach
                binding.searchView.query.length
            }
            .launchIn(lifecycleScope)

        // This collector runs only while the view exists, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            searchQuery.collect { query ->
                AppLogger.logInfo("RT-3901 setupSearchLogic: availableTeams: $availableTeams, query:$query")

                // A blank or whitespace-only query restores the full list with selected teams
                // first. Any other query keeps teams containing it, ignoring case, in their
                // original order with no selected-first sorting: "ar" keeps "Arrows" and "Stars"
                // but drops "Rams".
                val filteredList = if (query.isBlank()) {
                    getSortedTeams(availableTeams)
                } else {
                    availableTeams.filter { team ->
                        team.contains(query, ignoreCase = true)
                    }
                }

                teamAdapter?.updateTeams(filteredList)
            }
        }
    }

    /**
     * With nothing selected, Clear All is shown at half opacity and ignores taps.
     */
    private fun updateClearAllButtonState(hasSelection: Boolean) {
        binding.tvClearAll.apply {
            alpha = if (hasSelection) 1.0f else 0.5f
            isClickable = hasSelection
            isEnabled = hasSelection
        }
    }

    fun setListener(listener: TeamSelectionListener) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        // Cleared before super so that the dialog no longer holds the caller's listener once its
        // view is gone.
        listener = null
        super.onDestroyView()
    }

}
