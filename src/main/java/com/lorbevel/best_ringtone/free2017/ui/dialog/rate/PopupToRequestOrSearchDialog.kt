/*
 * Shows a dialog anchored to the bottom of the screen that offers a search or request option, with
 * id 7. Tapping the request view puts a new Bundle in data and calls the inherited
 * onClickButtonYes. The close button calls onClickButtonNo. onDestroy always posts a
 * RateDialogState with id 7, isOk and data to the default EventBus. A non-null bundle therefore
 * shows that the request option was tapped.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackToRequestOrSearchBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import events.RateDialogState

class PopupToRequestOrSearchDialog : BaseDialogInviteRateApp<DialogFeedbackToRequestOrSearchBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): PopupToRequestOrSearchDialog {
            return PopupToRequestOrSearchDialog()
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_feedback_to_request_or_search
    }

    override fun dialogRateId(): Int {
        return 7
    }

    /**
     * Stays null unless the request view is tapped. The bundle is empty, so only whether it is
     * null carries meaning.
     */
    private var data: Bundle? = null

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

    override fun onDestroy() {
        super.onDestroy()
        // Unlike the other dialogs, this one passes data as the fifth field of the event.
        EventBus.getDefault().post(
            RateDialogState(dialogRateId(), isOk, null, null, data)

        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }

    private fun setup() {
        // When the shared BaseActivity flag is set, both search views are hidden, leaving only the
        // close button.
        if (BaseActivity.isUseSearched) {
            binding.tvSearch.visibility = View.GONE
            binding.tvSearchRequest.visibility = View.GONE
        }
        binding.tvSearchRequest.setOnClickListener {
            // A fresh bundle is made on each tap before onClickButtonYes, so data is already
            // non-null when onDestroy posts it.
            data = Bundle()
            onClickButtonYes()
        }

        // Closing leaves data null, so the posted event carries no bundle.
        binding.btnCloseFeedback.setOnClickListener {
            onClickButtonNo()
        }

    }
}
