/*
 * Base class for bottom-anchored dialog fragments whose content is a data-binding layout chosen by
 * the subclass through getLayoutRes. onCreateDialog builds a transparent, full-width window.
 * onCreateView inflates the binding and stores the asset manager. onViewCreated then makes the
 * fragment the binding's lifecycle owner and calls the subclass hook setup. onStart hides the
 * navigation bar each time the dialog becomes visible, and onResume routes the back key to
 * onBackKey. binding and am are lateinit, so they can only be read from onCreateView onward.
 */
package com.lorbevel.best_ringtone.free2017.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

abstract class BaseDialog <DB: ViewDataBinding> : DialogFragment() {

    /**
     * Status is button ok clicked
     */
    var isOK = false
    /**
     * Assigned in init during onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var binding: DB
    lateinit var am: AssetManager
    private val TAG_NAME = "BaseDialog"

    /**
     * Get layout res from the inherit class
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * Init Databinding when create UI
     */
    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        // Inflated without attaching to container, because the fragment places the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    }

    protected fun hideKeyboard() {
        // Prefers the view holding focus inside the dialog window and falls back to the fragment's
        // root view; if neither exists, for example before onCreateView, nothing happens.
        var view = dialog?.currentFocus
        if (view == null) view = this.view
        if (view != null) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks for the keyboard to be hidden however it was shown.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Dismiss the dialog when back button is pressed
     */
    open fun onBackKey() {
        isOK = false
        // The state-loss variant keeps a back press that arrives after the host saved its state
        // from throwing.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx: Context = context ?: requireContext()
        val dialog = Dialog(ctx)
        // A placeholder content view with match-parent width and wrap-content height;
        // DialogFragment later sets the view returned by onCreateView as the content.
        val view = LinearLayout(ctx)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(view)

        val window = dialog.window
        if (window != null) {
            // A transparent background, bottom gravity and a MATCH_PARENT width turn the window
            // into a full-width sheet at the bottom of the screen.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val wlp = window.attributes
            // Sets the enter/exit animation style on the window's attributes object.
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // Outside touches cancel by default; onTouchOutside can change this later.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Init Databinding in the onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        init(inflater, container)
        am = binding.root.context.resources.assets
        return binding.root
    }

    /**
     * set Listener when press button back
     */
    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume, replacing the previous one. Only the BACK
        // ACTION_UP event is consumed, so the dialog's own back handling does not also run; every
        // other key returns false and passes through.
        dialog?.let{dialog ->
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onBackKey()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // API 30+ uses the WindowInsetsController; older versions fall back to systemUiVisibility
        // flags. Doing this in onStart reapplies it each time the dialog becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)

            dialog?.window?.let {
                it.let { window ->
                    val insetsController = window.insetsController
                    insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.navigationBars())
                        // A swipe shows the hidden navigation bar only temporarily.
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }
        } else {
            // Lets the window extend past the screen's decor bounds.
            dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

            dialog?.window?.decorView?.systemUiVisibility = uiOptions
        }
    }

    /**
     * Enable the dialog to be dismissed by touching the outside dialog area
     */
    fun onTouchOutside(isTouchOut: Boolean) {
        // Does nothing if called before the dialog exists.
        dialog?.setCanceledOnTouchOutside(isTouchOut)
    }

    /**
     * Call setup function when onViewCreated
     * Just override, don't call function setup() again
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions observe LiveData while this fragment is active.
        binding.setLifecycleOwner(this)
        setup()
    }

    /**
     * Setup view when onViewCreated
     */
    open fun setup() {}

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Skips showing once the host has saved its state or been destroyed. Any exception from
        // the transaction is logged instead of thrown.
        if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            try {
                val ft = fragmentManager.beginTransaction()
                // A fragment already under the same tag is removed in the same transaction, so
                // repeated calls leave only one instance.
                val prev = fragmentManager.findFragmentByTag(tag)
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                AppLogger.logDebugWithTag(TAG_NAME,"show failed: ${e.message}")
            }
        }
    }

    protected fun showKeyboard(targetView: View) {
        targetView.requestFocus()

        // Posting to the decor view delays the request until after the current layout pass. The
        // check skips it if the fragment was removed or the view detached in the meantime.
        dialog?.window?.decorView?.post {
            if (isAdded && targetView.isAttachedToWindow) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    targetView.windowInsetsController?.show(WindowInsets.Type.ime())
                } else {
                    val imm = targetView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
