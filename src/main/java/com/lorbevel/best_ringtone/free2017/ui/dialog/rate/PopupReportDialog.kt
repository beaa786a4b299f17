/*
 * Lets the user report a ringtone by ticking at most two of five reasons, then sends them as a
 * FeedbackEvent. newInstance stores the ringtone id and name in the arguments, and setup shows the
 * name and wires the send and close buttons. One shared checked-change listener is attached to all
 * five checkboxes, and it keeps numberReport equal to the number of boxes ticked. Send refuses to
 * run with nothing ticked. Otherwise it builds a comma-separated message, posts it to the default
 * EventBus and dismisses. Unlike the other dialogs here, it posts no RateDialogState.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.FeedbackEvent
import com.lorbevel.best_ringtone.free2017.databinding.DialogReportBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus

class PopupReportDialog : BaseDialogInviteRateApp<DialogReportBinding>() {
    companion object {
        const val KEY_NAME_RING = "name_ring"
        const val KEY_ID_RING = "id_ring"
        const val TAG = "PopupReportDialog"

        /**
         * This is the most checkboxes that may be ticked at the same time.
         */
        const val LIMIT_CHECKED_REPORT = 2

        @JvmStatic
        fun newInstance(id: String, name: String): PopupReportDialog {
            val fragment = PopupReportDialog()
            val args = Bundle()
            args.putString(KEY_ID_RING, id)
            args.putString(KEY_NAME_RING, name)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_report
    }


    override fun dialogRateId(): Int {
        return 8
    }

    /**
     * Counts the ticked checkboxes, from 0 to LIMIT_CHECKED_REPORT. Only onCheckedChangeListener
     * changes it.
     */
    private var numberReport = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LinearLayout(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val dialog = Dialog(view.context)
        dialog.setContentView(view)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.attributes.windowAnimations = R.style.SlideOnlyUpDownDialogAnimation
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }

    private fun setup() {
        // If the name argument is missing, the label is left empty.
        binding.txtRingtoneName.text = requireArguments().getString(KEY_NAME_RING, "")
        binding.btnSendReport.setSafeClickListener(onSafeClick = {
            if (numberReport == 0) {
                // With no reason ticked, the user sees a toast and nothing is posted.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.txt_check_least_one_report),
                    Toast.LENGTH_LONG
                ).show()
                return@setSafeClickListener
            }
            val msg = StringBuilder()
            msg.append("RingId= ${requireArguments().getString(KEY_ID_RING, "NA")},")
            if (binding.cbLowQuality.isChecked) {
                // Each ticked box adds its label and a comma after the prefix. For example, id
                // "42" with boxes labelled "A" and "B" ticked gives "RingId= 42,A,B,", trailing
                // comma included.
                msg.append(binding.cbLowQuality.text)
                msg.append(",")
            }

            if (binding.cbIncorrectRingtone.isChecked) {
                msg.append(binding.cbIncorrectRingtone.text)
                msg.append(",")
            }

            if (binding.cbCopyright.isChecked) {
                msg.append(binding.cbCopyright.text)
                msg.append(",")
            }

            if (binding.cbObscene.isChecked) {
                msg.append(binding.cbObscene.text)
                msg.append(",")
            }

            if (binding.cbRingtoneNotWork.isChecked) {
                msg.append(binding.cbRingtoneNotWork.text)
                msg.append(",")
            }
            EventBus.getDefault().post(
                FeedbackEvent(
                    "",
                    if (msg.isEmpty()) {
                        ""
                    } else {
                        // Because the RingId prefix is always added, msg is never empty at this
                        // point, so the full string is sent.
                        msg.toString()
                    },
                    true,
                    requireArguments().getString(KEY_NAME_RING, "")
                )
            )
            dismiss()
        })

        binding.btnCloseReport.setSafeClickListener(onSafeClick = {
            dismiss()
        })

        // All five boxes share one listener, so the single counter covers every box.
        binding.cbLowQuality.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.cbIncorrectRingtone.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.cbCopyright.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.cbObscene.setOnCheckedChangeListener(onCheckedChangeListener)

        binding.cbRingtoneNotWork.setOnCheckedChangeListener(onCheckedChangeListener)
    }


    /**
     * Example with two boxes already ticked: ticking a third raises the count to 3. Unchecking
     * that box then calls this listener with false, which brings the count back to 2 and leaves
     * the box unticked.
     */
    private var onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            when (isChecked) {
                true -> {
                    if (numberReport < LIMIT_CHECKED_REPORT) {
                        numberReport++
                    } else {
                        // Unchecking below calls this listener again, which takes the count back
                        numberReport++
                        buttonView.isChecked = false
                    }
                }
                false -> {
                    // Each untick, whether made by the user or forced above, lowers the count by
                    // one.
                    numberReport--
                }
            }
        }

}
