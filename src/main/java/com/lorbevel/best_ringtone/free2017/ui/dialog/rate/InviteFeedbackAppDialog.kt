/*
 * Shows a bottom dialog of checkable feedback reasons, some with a per-row note, plus an "other"
 * field, and reports the result through EventBus. Tapping send builds the report with
 * getFeedbackForm, which maps checked positions through FeedbackAdapter to report texts and
 * appends device and screen details. It then stores two flags, set as a side effect of that walk,
 * in a Bundle. onDestroy posts the stored report and Bundle, so a dialog closed without sending
 * posts an empty form. The adapter's lists, flags and checked positions live in its companion
 * object and are shared by all instances; setup resets the two flags but not listChecked.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteFeedbackAppBinding
import com.lorbevel.best_ringtone.free2017.databinding.FeedbackRowBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import events.RateDialogState
import org.greenrobot.eventbus.EventBus
import kotlin.text.trimIndent

class InviteFeedbackAppDialog : BaseDialogInviteRateApp<DialogInviteFeedbackAppBinding>() {
    companion object {
        private const val TAG = "InviteFeedbackAppDialog"

        @JvmStatic
        fun newInstance(): InviteFeedbackAppDialog {
            return InviteFeedbackAppDialog()
        }
    }

    /**
     * Assigned in setup and read by getFeedbackForm, so the form can only be built after
     * onViewCreated.
     */
    lateinit var feedbackAdapter: FeedbackAdapter
    /**
     * Stays empty unless send is tapped; onDestroy posts whatever it holds.
     */
    private var feedbackForm = ""
    /**
     * Filled with the two adapter flags only in the send handler.
     */
    private var data = Bundle()

    override fun onBackKey() {
        // The back key is ignored so the dialog can't be closed with it.
    }

    private fun getFeedbackForm() : String {
        val listFeedback = if (feedbackAdapter != null){
            // This call also sets clickHardToUse and clickCanNotFindContent, which the send
            // handler reads right after.
            feedbackAdapter.processListFeedback(binding.listFeedback)
        } else {
            listOf()
        }

        var feedbackString = ""
        listFeedback.forEach {
            feedbackString += it.trimIndent()
        }

        var feedbackForm = ""

        feedbackForm += feedbackString

        if (binding.edtOthersFeedback.text?.isNotEmpty() == true){
            feedbackForm += "${context?.getString(R.string.other_feedback)}:${binding.edtOthersFeedback.text}".trimIndent()
        }

        val emailText = requireContext().getString(R.string.send_feedback_email, feedbackForm)

        var osVersionRelease: String
        var sdkVersionNumber: Int
        var cpu: String
        var model: String
        var manufacturer: String
        var hardware: String
        var screenSize: String
        var screenDensity: Float

        // The !! cast requires the context to be an Activity, so this throws when the fragment is
        // not attached.
        val displaymetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
        val height = displaymetrics.heightPixels
        val width = displaymetrics.widthPixels
        // A 1080-by-2340-pixel display gives "1080x2340".
        screenSize = "${width}x$height"
        // Converts the density scale to dots per inch: a scale of 2.75 times 160 gives 440.0.
        screenDensity = resources.getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT
        osVersionRelease = Build.VERSION.RELEASE
        sdkVersionNumber = Build.VERSION.SDK_INT
        // The first entry is the device's preferred ABI.
        cpu = Build.SUPPORTED_ABIS[0]
        model = Build.MODEL
        manufacturer = Build.MANUFACTURER
        hardware = Build.HARDWARE

        // trimIndent drops the first blank line and the final whitespace-only line, then removes
        // the common indent. One empty line stays, so the block starts on the line after
        // emailText.
        return emailText + """

            VERSION.RELEASE : $osVersionRelease
            VERSION.SDK.NUMBER : $sdkVersionNumber
            CPU : $cpu
            Hardware : $hardware
            Model : $model
            Manufacturer : $manufacturer
            Screen size : $screenSize
            Screen density : $screenDensity
        """.trimIndent()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_invite_feedback_app
    }

    override fun dialogRateId(): Int {
        return 4
    }

    /**
     * Ignores the caller's tag and always registers under TAG.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {

        return super.show(transaction, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(requireActivity())
        root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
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
        binding.lifecycleOwner = this
        setup()
    }

    private fun setup(){
        // The flags live in the companion object and outlive any dialog, so without this reset a
        // true value from an earlier dialog would reach this one's Bundle.
        FeedbackAdapter.clickHardToUse = false
        FeedbackAdapter.clickCanNotFindContent = false
        binding.btnSend.setSafeClickListener {
            // Must run before the two puts, because building the form is what sets the flags they
            // read.
            feedbackForm = getFeedbackForm()
            data.putBoolean(FeedbackAdapter.CLICK_FEEDBACK_HARD_TO_USE_KEY,
                FeedbackAdapter.clickHardToUse
            )
            data.putBoolean(FeedbackAdapter.CLICK_FEEDBACK_DONT_FIND_CONTENT_KEY,
                FeedbackAdapter.clickCanNotFindContent
            )
            onClickButtonYes()
        }

        // Leaves feedbackForm and data untouched, so onDestroy posts an empty form and an empty
        // Bundle.
        binding.btnCloseFeedback.setSafeClickListener {
            onClickButtonNo()
        }

        // The two arrays are matched by index: the first supplies row labels, the second the texts
        // written into the report.
        val listFeedback = resources.getStringArray(R.array.feedback_list)
        val listKeyFeedback = resources.getStringArray(R.array.feedback_key_list)

        // Constructing the adapter replaces the companion lists for every instance.
        feedbackAdapter = FeedbackAdapter(mutableListOf(*listFeedback), mutableListOf(*listKeyFeedback))

        binding.listFeedback.adapter = feedbackAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts on every destroy, whether or not send was tapped.
        EventBus.getDefault().post(RateDialogState(dialogRateId(), isOk, feedbackForm, null, data))
    }

    /**
     * Adapter showing [listFeedback] as the list items.
     * [listKeyFeedback] holds the matching texts that go into the feedback report
     * for the checked items.
     */
    class FeedbackAdapter(listFeedback: List<String>, listKeyFeedback: List<String>) : RecyclerView.Adapter<FeedbackAdapter.FeedBackHolder>() {
        companion object {
            /**
             * Held in the companion so FeedBackHolder and processListFeedback can reach it; each
             * new adapter's init replaces both lists.
             */
            private var dataKey: List<String> = ArrayList()
            private var data: List<String> = ArrayList()

            /**
             * Key recording whether the "can't find content" item was checked on submit.
             */
            const val CLICK_FEEDBACK_DONT_FIND_CONTENT_KEY = "ClickFeedbackDontFindContentKey"
            private var isClickCanNotFindContent = false
            var clickCanNotFindContent: Boolean
                get() = isClickCanNotFindContent
                set(value) {
                    isClickCanNotFindContent = value
                }

            /**
             * Key recording whether the "hard to use" item was checked on submit.
             */
            const val CLICK_FEEDBACK_HARD_TO_USE_KEY = "ClickFeedbackHardToUseKey"
            private var isClickHardToUse = false
            var clickHardToUse: Boolean
                get() = isClickHardToUse
                set(value) {
                    isClickHardToUse = value
                }


            /**
             * Checked item positions, each stored with the value true.
             */
            val listChecked = SparseBooleanArray()
        }



        override fun getItemCount(): Int {
            return data.size
        }


        /**
         * Walks checked positions in ascending order, skipping any beyond dataKey. A note typed in
         * the row is added only if the row's view holder is currently laid out; otherwise the
         * lookup returns null and only the key text goes in. Example: rows 1 and 4 checked with
         * "crash" typed in visible row 4 gives [key1, key4 + " : crash"] and sets clickHardToUse
         * to true.
         */
        fun processListFeedback(recyclerView: RecyclerView?): List<String>{
            val listFeedback = mutableListOf<String>()
            for (index in 0 until listChecked.size()){
                val position = listChecked.keyAt(index)
                if (position < dataKey.size) {
                    // Here both flags only ever become true; setup is what resets them.
                    if (position == 1){
                        clickHardToUse = true
                    }
                    if (position == 3){
                        clickCanNotFindContent = true
                    }

                    var feedbackKey = dataKey[position]

                    val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as FeedBackHolder?
                    if (viewHolder != null && viewHolder.feedbackRowBinding.edtFeedback.text.toString().isNotEmpty()){
                        feedbackKey += " : ${viewHolder.feedbackRowBinding.edtFeedback.text}"
                    }

                    listFeedback.add(feedbackKey)
                }
            }

            return listFeedback
        }

        override fun onBindViewHolder(holder: FeedBackHolder, position: Int) {
            holder.bindView(data[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedBackHolder {
            val binding: FeedbackRowBinding = FeedbackRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedBackHolder(binding)
        }

        /**
         * Runs after the adapter is built and points the shared companion lists at this adapter's
         * data.
         */
        init {
            data = listFeedback
            dataKey = listKeyFeedback
        }

        class FeedBackHolder(val feedbackRowBinding: FeedbackRowBinding) :
            RecyclerView.ViewHolder(feedbackRowBinding.root){
            fun bindView(feedback: String, position: Int) {
                // Row 4 gets the other-feedback hint, and its text box is shown only while the row
                // is checked.
                if (position == 4){
                    feedbackRowBinding.edtFeedback.setHint(R.string.hint_other_feedback)
                }
                feedbackRowBinding.selectedFeedback.text = feedback
                // Reading a position that was never stored gives false, so such rows bind
                // unchecked.
                feedbackRowBinding.selectedFeedback.isChecked = listChecked[position]

                // The lambda captures this row's position and edits the shared listChecked
                // directly.
                feedbackRowBinding.selectedFeedback.setOnCheckedChangeListener { _, isChecked ->
                    when (isChecked) {
                        true -> {
                            listChecked.put(position, true)
                            if (position == 4){
                                feedbackRowBinding.edtFeedback.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            listChecked.delete(position)
                            if (position == 4){
                                feedbackRowBinding.edtFeedback.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
