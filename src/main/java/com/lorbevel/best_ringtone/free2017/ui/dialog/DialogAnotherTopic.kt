/*
 * Shows a dialog pinned to the bottom of the screen that lists topics from the injected session as
 * wrapping chips, and reports the user's choice to a TopicSelectionListener. setup observes the
 * topic LiveData. onViewCreated builds the adapter and the flex layout that receive that data.
 * Each exit calls one listener method: the two buttons, a topic tap, or a cancel by back press or
 * outside touch. isClickConfirm stops onCancel from reporting again once a choice is made.
 * onDestroyView drops the listener and adapter, so setListener has to be called before the dialog
 * is shown.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.databinding.DialogAnotherTopicBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.TopicAdapter
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.TopicSelectionListener

@AndroidEntryPoint
class DialogAnotherTopic : Hilt_DialogAnotherTopic<DialogAnotherTopicBinding>() {
    @Inject
    lateinit var appSessionApp: AppSessionApp
    private var topicAdapter: TopicAdapter? = null
    private var listener: TopicSelectionListener? = null
    /**
     * The buttons and a topic tap set this to true, and onCancel reads it, so a cancel that
     * follows a choice does not report onCancel again.
     */
    private var isClickConfirm = false

    companion object {
        private val TAG: String = "DialogAnotherTopic"

        fun getTag(): String {
            return TAG
        }

        fun create(): DialogAnotherTopic {
            return DialogAnotherTopic()
        }

        @JvmStatic
        fun newInstance(): DialogAnotherTopic {
            return create()
        }
    }

    fun setListener(listener: TopicSelectionListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setup() {
        setupView()
        setOnClickListeners()
        setObserver()

    }

    private fun setObserver() {
        // This uses viewLifecycleOwner, so the view must already exist. LiveData delivers only
        // while that owner is started, which is after onViewCreated has assigned topicAdapter.
        appSessionApp.getTopicList().observe(viewLifecycleOwner, {
            // Null or empty lists are skipped, so the adapter keeps what it last showed instead of
            // being cleared.
            if (it.isNullOrEmpty().not()) {
                topicAdapter?.submitList(it)
            }
        })
    }

    override fun onDestroyView() {
        // Clearing these with the view means later callbacks reach nothing, and the adapter's
        // click lambda is released along with the adapter.
        listener = null
        topicAdapter = null
        super.onDestroyView()
    }

    private fun setOnClickListeners() {
        with(binding) {
            // On the confirm path the flag is set first so onCancel stays silent, then the
            // listener is told, then the dialog closes. dismissAllowingStateLoss also works after
            // state has been saved.
            btnNotAgain.setSafeClickListener {
                isOK = true
                isClickConfirm = true
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
            btnNo.setSafeClickListener {
                isOK = false
                isClickConfirm = true
                listener?.onCancel()
                dismissAllowingStateLoss()
            }

        }
    }

    private fun setupView() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_another_topic
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment is detached, context is null and requireContext throws
        // IllegalStateException, so this runs only while the fragment is attached.
        val dialog = Dialog(context ?: requireContext())
        val root = LinearLayout(context ?: requireContext())
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(root)
        // The window is given a transparent background, full width, wrap-content height, bottom
        // gravity and the DialogAnimation style.
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // An outside touch cancels the dialog, and that cancel goes through onCancel below.
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch is reported as onCancel only if no button or topic has set
        // the flag first.
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            topicAdapter = TopicAdapter().apply {
                // A topic tap reports the chosen item, marks the choice and closes the dialog.
                // isOK is not touched on this path.
                callbackClickTopic = {
                    listener?.onTopicSelected(it)
                    isClickConfirm = true
                    dismissAllowingStateLoss()
                }
            }
            // ROW with WRAP lays topics out left to right and starts a new line when a row is
            // full, with everything aligned to the start.
            rvCategory.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
                flexWrap = FlexWrap.WRAP
            }
            rvCategory.adapter = topicAdapter
        }
    }
}
