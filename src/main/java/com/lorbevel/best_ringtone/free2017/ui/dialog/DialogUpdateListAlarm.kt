/*
 * Shows a bottom-anchored dialog that lists the activity's NORMAL-type alarms as selectable items
 * and reports the outcome through SelectionListener. setup attaches the adapter, wires the buttons
 * and starts a view-lifecycle-bound collector of viewModel.alarms. Each emission rebuilds the
 * items and keeps earlier selections by alarm id. Item toggles and new emissions go through
 * updateSelectAllState, which keeps isAllSelected and the select-all label in step; the select-all
 * button sets both itself. The listener must be set through setListener, and it is cleared in
 * onDestroyView.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import analytics.events.AnalyticsTracker
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.databinding.DialogUpdateListAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.AlarmSelectItem
import com.lorbevel.best_ringtone.free2017.ui.adapter.AlarmWorldCupSelectAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DialogUpdateListAlarm
    : Hilt_DialogUpdateListAlarm<DialogUpdateListAlarmBinding>() {

        companion object {
            const val TAG = "DialogUpdateListAlarm"

            private const val ARG_TEMPLATE_ID = "arg_template_id"

            @JvmStatic
            fun newInstance(templateId: String = "-1"): DialogUpdateListAlarm {
                return DialogUpdateListAlarm().apply {
                    arguments = bundleOf(ARG_TEMPLATE_ID to templateId)
                }
            }
        }

    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker
    // Set to true by the back key and the close, add-new and apply buttons; onCancel checks it so
    // no second cancel is reported after one of these has run.
    private var isSelected = false

    // Apply reports the checked alarms through onAlarmsSelected, close and back report onCancel,
    // and add-new reports onApply.
    interface SelectionListener {
        fun onAlarmsSelected(selectedAlarms: List<Alarm>)
        fun onCancel()
        fun onApply()
    }

    private var listener: SelectionListener? = null
    private val viewModel: AlarmViewModel by activityViewModels()
    // Created with the fragment, so it outlives view recreation; each item toggle is routed to
    // toggleAlarmSelection.
    private val alarmAdapter = AlarmWorldCupSelectAdapter(onItemToggle = ::toggleAlarmSelection)

    // Starts true to match new items, which default to selected; it decides whether the select-all
    // button selects or deselects.
    private var isAllSelected = true

    override fun getLayoutRes(): Int = R.layout.dialog_update_list_alarm

    // Uses an empty LinearLayout as content and styles the window as a bottom sheet: transparent,
    // bottom gravity, full width, wrap height, with a slide animation. A touch outside cancels the
    // dialog and so reaches onCancel.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val safeContext =
            context ?: requireContext()  // fallback if context is null
        val dialog = Dialog(safeContext)
        val view = LinearLayout(safeContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.setContentView(view)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.windowAnimations = R.style.DialogBottomSheetAnimation
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onBackKey() {
        isSelected = true
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    // Handles outside touches; it notifies only when no button has already done so.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isSelected) {
            listener?.onCancel()
        }
    }

    // The host must call setListener again after the view is recreated.
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    // The adapter is attached before observing starts, so the first emission reaches an adapter
    // already bound to rvAlarms.
    override fun setup() {
        eventTrackingManager.logGoToScreen("popup_alarm_apply_list")
        setupRecyclerView()
        setupClickListeners()
        observeAlarms()
    }


    private fun observeAlarms() {
        // Collection restarts each time the view reaches STARTED; collectLatest drops work on an
        // older list once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.alarms.collectLatest { alarms ->
                    val filteredAlarms = alarms.filter { it.typeAlarm == AlarmType.NORMAL }

                    val oldItems = alarmAdapter.currentList
                    // Earlier selection is looked up by alarm id; alarms not seen before default
                    // to selected.
                    val oldSelection = oldItems.associateBy { it.alarm.id }

                    val newItems = filteredAlarms.map { alarm ->
                        AlarmSelectItem(
                            alarm = alarm,
                            isSelected = oldSelection[alarm.id]?.isSelected ?: true
                        )
                    }

                    updateSelectAllState(newItems)

                    // The callback runs after the diff is applied, so positions in newItems match
                    // the RecyclerView. It scrolls only when the list grew and was not empty
                    // before: old ids 1 and 2 plus a new id 3 give position 2, while the first
                    // load never scrolls.
                    alarmAdapter.submitList(newItems) {
                        // Scroll to the first alarm that was not in the list before
                        if (filteredAlarms.size > oldSelection.size && oldSelection.isNotEmpty()) {
                            val newAlarmPosition = newItems.indexOfFirst { item ->
                                !oldSelection.containsKey(item.alarm.id)
                            }
                            if (newAlarmPosition != -1) {
                                // post delays the scroll until after the pending layout pass.
                                binding.rvAlarms.post {
                                    binding.rvAlarms.smoothScrollToPosition(newAlarmPosition)
                                }
                            }
                        }
                    }

                    AppLogger.logInfo("RT-3950 DialogUpdateListAlarm loaded ${newItems.size} alarms")
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Acts like the back key.
        binding.btnClose.setSafeClickListener {
            isSelected = true
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

        // Toggles between clearing and checking every item; the label always names the opposite
        // action.
        binding.tvDeselectAll.setSafeClickListener {
            if (isAllSelected) {
                alarmAdapter.deselectAll()
                isAllSelected = false
                binding.tvDeselectAll.text = getString(R.string.select_all)
            } else {
                alarmAdapter.selectAll()
                isAllSelected = true
                binding.tvDeselectAll.text = getString(R.string.deselect_all)
            }
        }
        // Dismisses and then calls onApply without passing any alarms.
        binding.layoutAddNewAlarm.setSafeClickListener {
            val templateId = arguments?.getString(ARG_TEMPLATE_ID)?.takeIf { it.isNotBlank() } ?: "-1"
            eventTrackingManager.logButtonClick("add_new_alarm", "popup_alarm_apply_list")
            isSelected = true
            dismissAllowingStateLoss()
            listener?.onApply()
        }

        // isSelected is set before the listener runs, and the selected alarms are read from the
        // adapter at click time.
        binding.btnApply.setSafeClickListener {
            eventTrackingManager.logButtonClick("apply_to_existing", "popup_alarm_apply_list")
            isSelected = true
            val selectedAlarms = alarmAdapter.getSelectedAlarms()
            AppLogger.logInfo("RT-WorldCup DialogUpdateListAlarm Apply: selected ${selectedAlarms.size} alarms")
            listener?.onAlarmsSelected(selectedAlarms)
            dismissAllowingStateLoss()
        }
    }


    private fun setupRecyclerView() {
        binding.rvAlarms.adapter = alarmAdapter
    }

    // Finds the item by id and replaces it with a flipped copy in a fresh list for submitList. If
    // the id is not in the current list, nothing changes.
    private fun toggleAlarmSelection(item: AlarmSelectItem) {
        val list = alarmAdapter.currentList.toMutableList()
        val index = list.indexOfFirst { it.alarm.id == item.alarm.id }
        if (index != -1) {
            val updatedItem = item.copy(isSelected = !item.isSelected)
            list[index] = updatedItem
            alarmAdapter.submitList(list)
            updateSelectAllState(list)
        }
    }
    // An empty list leaves both the flag and the label unchanged.
    private fun updateSelectAllState(list: List<AlarmSelectItem>) {
        if (list.isEmpty()) return
        val allSelected = list.all { it.isSelected }
        isAllSelected = allSelected
        if (allSelected) {
            binding.tvDeselectAll.text = getString(R.string.deselect_all)
        } else {
            binding.tvDeselectAll.text = getString(R.string.select_all)
        }
    }

    // This goes straight to the adapter and skips updateSelectAllState, so the select-all label is
    // not recomputed here.
    fun addAlarmToList(alarm: Alarm) {
        alarmAdapter.addAlarmSelected(alarm)
        AppLogger.logInfo("RT-WorldCup DialogUpdateListAlarm added new alarm: ${alarm.id}")
    }
}
