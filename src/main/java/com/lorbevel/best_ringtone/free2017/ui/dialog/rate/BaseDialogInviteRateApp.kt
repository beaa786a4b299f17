/*
 * Base for bottom-anchored dialogs with data-bound content. onCreateDialog builds a transparent,
 * full-width window at the bottom of the screen. onCreateView inflates getLayoutRes() into
 * binding, and onStart hides the navigation bar. The Yes, No and Report handlers set their flag
 * before dismissing, so code reading the flags after dismissal can tell how the dialog closed. A
 * Back key release goes through onBackKey, which by default behaves like No.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

/**
 * Bottom-anchored dialog whose content is inflated from getLayoutRes() by data binding. isOk and
 * isReport record which button closed it.
 */
abstract class BaseDialogInviteRateApp<DB : ViewDataBinding> : DialogFragment() {
    private val TAG_NAME: String = "BaseDialogInviteRateApp"
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var binding: DB
    protected abstract fun dialogRateId(): Int

    @LayoutRes
    abstract fun getLayoutRes(): Int
    var isOk = false
    var isReport = false

    open fun onClickButtonYes() {
        isOk = true
        dismissDialog()
    }

    open fun onClickButtonNo() {
        dismissDialog()
    }

    open fun onClickButtonReport() {
        isReport = true
        dismissDialog()
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        init(inflater, container)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment is not attached, activity is null and requireActivity throws
        // IllegalStateException.
        val view = RelativeLayout(activity ?: requireActivity())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(activity ?: requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The RelativeLayout is only the initial content; DialogFragment later installs the view
        // returned by onCreateView as the dialog's content.
        dialog.setContentView(view)
        dialog.window?.let {
            // The transparent background lets the layout's own shape show, and bottom gravity with
            // match-parent width makes the dialog a full-width sheet.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.attributes.windowAnimations = R.style.CustomDialogAnimation
            // Setting the animations to use on showing and hiding the dialog
        }
        // Read once while the dialog is built, so subclasses must override onTouchOutside rather
        // than change it afterwards.
        dialog.setCanceledOnTouchOutside(onTouchOutside())
        return dialog
    }

    open fun onTouchOutside(): Boolean = false
    override fun onResume() {
        super.onResume()
        // Consuming the Back key-up stops the dialog's default cancel on release; the key-down
        // still passes through. The listener is reinstalled each time the fragment resumes.
        dialog?.setOnKeyListener listener@{ dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackKey()
                return@listener true
            }
            false
        }
    }

    open fun onBackKey() {
        onClickButtonNo()
    }

    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Any fragment already using this tag is removed in the same transaction, so two calls
        // leave one copy; a back-stack pop removes the dialog. An IllegalStateException is only
        // logged, and the dialog is not shown.
        try {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(tag)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            show(ft, tag)
        } catch (tr: IllegalStateException) {
            AppLogger.logDebugWithTag(TAG_NAME, "IllegalStateException:" + tr.message)
        }
    }

    // hide navigation bar ,expand the app on full screen
    // When the system bars are hidden in this mode, they can be revealed with a swipe gesture on the edge of the screen.

    override fun onStart() {
        super.onStart()
        // API 30 and above use WindowInsetsController; older versions combine
        // FLAG_LAYOUT_NO_LIMITS with the deprecated systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(
                false
            )
            dialog?.window?.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            dialog?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }
}
