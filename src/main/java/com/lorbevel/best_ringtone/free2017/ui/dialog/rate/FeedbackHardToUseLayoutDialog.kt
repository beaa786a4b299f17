/*
 * Shows a bottom-anchored dialog listing checkable reasons from a string array, plus a free-text
 * field, and posts a RateDialogState event when the fragment is destroyed. setup wires the send
 * and close buttons and installs the inner adapter, which records checked rows by position. In
 * onDestroy, getFeedbackForm reads those positions back into text, so the posted form reflects
 * whatever was checked at teardown, whichever button was used.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackHardToUseBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import events.RateDialogState
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import kotlin.text.trimIndent
import app.prefs.RingtonePreferences

class FeedbackHardToUseLayoutDialog: Hilt_FeedbackHardToUseLayoutDialog<DialogFeedbackHardToUseBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): FeedbackHardToUseLayoutDialog {
            return FeedbackHardToUseLayoutDialog()
        }
    }

    @Inject
    lateinit var preferencesNew: RingtonePreferences

    /**
     * Assigned in setup. If it is still null, getFeedbackForm sees no selection and builds the
     * form from the free-text field alone.
     */
    private var feedbackListAdapter: FeedbackListAdapter? = null

    /**
     * Checked row texts come back in ascending position order, because SparseBooleanArray keeps
     * its keys sorted, and are joined with no separator. The "label:text" part is added only when
     * the field is non-empty. Example: with rows 0 and 2 checked and "slow" typed, the form is
     * text0 + text2 + "<other_feedback>:slow", passed as the argument of send_feedback_email.
     */
    private fun getFeedbackForm() : String{
        val listFeedback = feedbackListAdapter?.getSelectedFeedback()
        var feedbackString = ""
        listFeedback?.forEach { feedback ->
            feedbackString += feedback.trimIndent()
        }

        var feedbackForm = ""

        feedbackForm += feedbackString

        // The text may be null, and comparing with == true treats null the same as empty.
        if (binding.edtOthersFeedback.text?.isNotEmpty() == true){
            feedbackForm += "${context?.getString(R.string.other_feedback)}:${binding.edtOthersFeedback.text}".trimIndent()
        }

        // Formats through the MainApp instance, so this step does not depend on the fragment's own
        // context.
        return MainApp.getInstance().getString(R.string.send_feedback_email, feedbackForm)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_feedback_hard_to_use
    }

    override fun dialogRateId(): Int {
        return 5
    }

    /**
     * The dialog's own root is an empty LinearLayout. The window is transparent, pinned to the
     * bottom, full width, wraps its height, uses DialogAnimation and closes on an outside touch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(requireActivity())
        root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(root.context)
        dialog.setContentView(root)
        dialog.window?.apply {
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setGravity(Gravity.BOTTOM)
            this.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.attributes.windowAnimations = R.style.DialogAnimation
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets bound observable data in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        setup()
    }

    private fun setup(){
        binding.btnSend.setSafeClickListener {
            onClickButtonYes()
        }

        binding.btnCloseFeedback.setSafeClickListener {
            // Only the close button clears rateAppKey; sending leaves it unchanged.
            preferencesNew.rateAppKey = false
            onClickButtonNo()
        }

        feedbackListAdapter = FeedbackListAdapter()

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.listFeedback.layoutManager = layoutManager


        binding.listFeedback.adapter = feedbackListAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including a dismissal by outside touch, and builds the form from
        // the view and adapter state at that moment.
        EventBus.getDefault().post(RateDialogState(dialogRateId(), isOk, getFeedbackForm(), null))
    }
    
    /**
     * Declared inner so that its property initializers can read the fragment's resources, which
     * requires the fragment to be attached when setup creates it.
     */
    private inner class FeedbackListAdapter: RecyclerView.Adapter<FeedbackListAdapter.FeedbackViewHolder>(){
        /**
         * Only checked positions are stored, each as true; unchecking deletes the key, so size()
         * equals the number of checked rows.
         */
        private val selectedPositions = SparseBooleanArray()
        private val feedbackTexts = listOf(*resources.getStringArray(R.array.dont_find_content_list))
        private val feedbackKeys = listOf(*resources.getStringArray(R.array.dont_find_content_key_list))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.feedback_row, parent, false)
            return FeedbackViewHolder(view)
        }

        override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
            holder.feedbackInput.visibility = View.GONE
            holder.checkBox.text = feedbackTexts[position]

            // Clears the recycled view's old listener, which is tied to another position, so
            // setting isChecked cannot overwrite that position's state.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedPositions.get(position)

            // The lambda captures the position this view is bound to now.
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedPositions.put(position, true)
                } else {
                    selectedPositions.delete(position)
                }
            }
        }

        override fun getItemCount(): Int = feedbackTexts.size

        inner class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            /**
             * The !! makes inflation fail immediately if feedback_row lacks either id.
             */
            val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.selectedFeedback)!!
            val feedbackInput: EditText = itemView.findViewById<EditText>(R.id.edtFeedback)!!
        }

        fun getSelectedFeedback(): List<String> {
            val selectedTexts = mutableListOf<String>()
            for (i in 0 until selectedPositions.size()) {
                val position = selectedPositions.keyAt(i)
                // Positions at or past the text list's size are skipped.
                if (position < feedbackTexts.size) selectedTexts.add(feedbackTexts[position])
            }
            return selectedTexts
        }
    }
}
