/*
 * Bottom dialog for choosing the days an alarm repeats. A flag in the arguments decides the
 * starting list: in edit mode it is the shared `repeatDays`, otherwise every `RepeatSet` entry
 * except `ONCE_TIME` starts selected. `setup` fills `currentList`, builds the adapter and then
 * wires the buttons. Each item click rebuilds `currentList` under the rules for the item with id
 * 7, and Save passes the selected items to the listener given through `setListener` before
 * dismissing.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.RepeatSet
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.databinding.DialogAlarmSetRepeatBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RepeatAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.BillingLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlarmSetRepeatDialog : Hilt_AlarmSetRepeatDialog<DialogAlarmSetRepeatBinding>() {
    companion object {
        const val TAG = "AlarmSetRepeatDialog"
        private const val ARG_REPEAT_EDIT_TYPE = "arg_repeat_edit_type"
        /**
         * The edit flag travels in the arguments bundle so that it survives recreation; `onCreate`
         * reads it back.
         */
        fun newInstance(isTypeEdit: Boolean): AlarmSetRepeatDialog {
            return AlarmSetRepeatDialog().apply {
                arguments = bundleOf(
                    ARG_REPEAT_EDIT_TYPE to isTypeEdit
                )
            }
        }
    }
    private var adapter: RepeatAdapter? = null
    /**
     * Working copy of the options. The adapter is always given a `toList()` copy, so the later
     * `clear`/`addAll` calls never change a list the adapter already holds.
     */
    private var currentList: MutableList<RepeatUiModel> = mutableListOf()
    private var isEditType = false

    /**
     * Held only in memory; when it is null, Save just dismisses the dialog.
     */
    private var onListener: SelectionListener? = null
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    var chooseOptionSetting = false
    interface SelectionListener {
        fun onRepeatsSelected(list: List<RepeatUiModel>)
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }
    override fun getLayoutRes(): Int =  R.layout.dialog_alarm_set_repeat


    /**
     * Falls back to non-edit mode when there are no arguments or the key is missing.
     */
    private fun getInitDataFromBundOf() {
        arguments?.let {
            isEditType = it.getBoolean(ARG_REPEAT_EDIT_TYPE, false)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInitDataFromBundOf()
    }
    /**
     * Builds a plain `Dialog` with a placeholder layout: transparent, anchored to the bottom, full
     * size, with a custom animation, and cancelled by an outside tap. The binding root returned
     * from `onCreateView` is the real content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val ctx = context ?: requireContext()
        return android.app.Dialog(ctx).apply {
            setContentView(LinearLayout(ctx).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) })
            window?.apply {
                setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                // With BOTTOM gravity, the window animation plays from the bottom edge.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // full width/height

                attributes.windowAnimations = R.style.UnbagBottomDialogAnimations
            }
            setCanceledOnTouchOutside(true)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` must be assigned here, before its root is returned and before `setup` touches
        // any view.
        init(inflater, container)
        return binding.root
    }

    /**
     * Order matters: `currentList` must be filled before `setupRecyclerView` submits it. On the
     * first setup the adapter is still null inside `setupData`, so the list reaches the screen
     * only through the submit in `setupRecyclerView`.
     */
    override fun setup() {
        super.setup()
        setupData()
        setupRecyclerView()
        initClicks()
    }

    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    }

    private fun initClicks() = binding.apply {

        ivClose.setSafeClickListener {
            hiddenDialog()

        }

        ivSave.setSafeClickListener {
            // Only selected items are sent; for example, with Monday and Wednesday ticked the
            // listener receives two items.
            val selectedItem = currentList.filter { it.isSelected }
            AppLogger.logInfo("RT-3817 - selectedIds: $selectedItem")

            onListener?.onRepeatsSelected(selectedItem)
            hiddenDialog()
        }
    }

    /**
     * `dismissAllowingStateLoss` does not fail when the state is already saved; any exception that
     * still occurs is logged and swallowed.
     */
    private fun hiddenDialog(){
        try {
            dismissAllowingStateLoss()
        } catch (illegalStateException: IllegalStateException) {
            BillingLogger.log("Error AlarmSetRepeatDialog: ${illegalStateException.message}")
        }catch (e: Exception){
            BillingLogger.log("Error AlarmSetRepeatDialog: ${e.message}")
        }
    }

    private fun setupData() {
        val data = if (isEditType) {
            navViewModel.repeatDays
        }
        else {
            RepeatSet.entries.map {
                RepeatUiModel(type = it, isSelected = it != RepeatSet.ONCE_TIME)
            }
        }
        currentList.clear()
        currentList.addAll(data)
        adapter?.submitList(currentList.toList())
    }

    /**
     * Example: clicking id 7 leaves only id 7 selected. Clicking a day toggles that day and clears
     * id 7. If only Monday was selected and Monday is clicked again, no day remains, so the
     * fallback below selects id 7 alone.
     */
    private fun onRepeatItemClicked(clickedItem: RepeatUiModel) {
        var newList = currentList.map { item ->
            when {
                // If the clicked item is "Every Day" (value 7), select only it
                clickedItem.id == 7 -> {
                    item.copy(isSelected = item.id == 7)
                }
                // Toggle selection for the clicked item
                item.id == clickedItem.id -> {
                    item.copy(isSelected = !item.isSelected)
                }
                // Deselect "Every Day" if another item is clicked
                item.id == 7 -> {
                    item.copy(isSelected = false)
                }
                // Keep other items unchanged
                else -> {
                    item.copy()
                }
            }
        }
        // With no single day selected, fall back to "Every Day"
        val isAnyDaySelected = newList.filter { it.id < 7 }.any { it.isSelected }
        if (!isAnyDaySelected) {
            newList = newList.map {
               it.copy(isSelected = it.id == 7)
            }
        }
        currentList.clear()
        currentList.addAll(newList)
        adapter?.submitList(currentList.toList())
    }

    private fun setupRecyclerView() = binding.apply {
        // A new adapter is made for each view; item clicks go to `onRepeatItemClicked`.
        adapter = RepeatAdapter().apply {
            setOnClickRepeatItem(object : RepeatAdapter.OnRepeatItemClickListener {
                override fun onRepeatItemClick(item: RepeatUiModel) {
                    onRepeatItemClicked(item)
                }
            })
        }
        rvRepeat.adapter = adapter
        adapter?.submitList(currentList.toList()) // submit first time
    }



    override fun onDestroyView() {
        // Detaching the adapter and dropping the reference before `super` means neither outlives
        // the destroyed view.
        binding.rvRepeat.adapter = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * The host must call this to receive the result; a later call replaces the earlier listener.
     */
    fun setListener(listener: SelectionListener){
        onListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
