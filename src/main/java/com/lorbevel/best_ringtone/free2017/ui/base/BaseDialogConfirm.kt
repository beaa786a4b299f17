/*
 * Base class for a bottom-anchored yes/no confirmation dialog built on the dialog_base_confirm
 * binding. Subclasses supply two message strings through getFirstMessageId and getSecondMessageId.
 * They may change titles, descriptions and button labels with the set methods, but only once the
 * binding exists. setup fills in the messages and wires btnYes and btnNo so each stores its answer
 * in isOK and dismisses; the back key stores false. Unlike the BaseDialog window, touching outside
 * does not cancel this one by default.
 */
package com.lorbevel.best_ringtone.free2017.ui.base

import android.app.Dialog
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
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogBaseConfirmBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

abstract class BaseDialogConfirm : DialogFragment() {

    /**
     * Dialog is dismissed by the confirm YES
     */
    var isOK = false
    /**
     * Assigned during onCreateView; setup and every set method read it, so they only work from
     * then on.
     */
    open lateinit var binding: DialogBaseConfirmBinding
    lateinit var am : AssetManager
    private val TAG_NAME = "BaseDialogConfirm"

    /**
     * Get layout res from the inherit class
     */
    open fun getLayoutRes(): Int = R.layout.dialog_base_confirm

    /**
     * Init Databinding when create UI
     */
    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    }

    /**
     * Dismiss the dialog when back button is pressed
     */
    protected fun onBackKey() {
        isOK = false
        // Uses plain dismiss, while the yes/no buttons use dismissAllowingStateLoss.
        dismiss()
    }

    @Suppress("NAME_SHADOWING")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //View
        val view = RelativeLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        //Dialog
        val dialog = Dialog(requireContext())
        // Removes the title bar, so the window holds only the content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)


        //Dialog Window
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val wlp = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // Outside touches do not cancel, so the dialog closes only through a button or the back
        // key, unless onTouchOutside(true) is called later.
        dialog.setCanceledOnTouchOutside(false)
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

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * set Listener when press button back
     */

    override fun onResume() {
        super.onResume()
        // Replaces the key listener on every resume. Only the BACK ACTION_UP event is consumed and
        // sent to onBackKey, which stores isOK = false; other keys pass through.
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

        // API 30+ hides the navigation bar through the insets controller, with a swipe showing it
        // temporarily; older versions use the legacy immersive flags. This is reapplied on every
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)

            dialog?.window?.let {
                it.let { window ->
                    val insetsController = window.insetsController
                    insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.navigationBars())
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }
        } else {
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
        dialog?.setCanceledOnTouchOutside(isTouchOut)
    }

    /**
     * Call setup function when onViewCreated
     * Just override, don't call function setup() again
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(this)
        setup()
    }

    /**
     * Both default to R.string.empty; setup passes them to setText as resource IDs, so subclasses
     * override them to show real text.
     */
    open fun getFirstMessageId() = R.string.empty

    open fun getSecondMessageId() = R.string.empty


    /**
     * Setup view when onViewCreated
     */
    open fun setup() {
        binding.txtFirstMessage.setText(getFirstMessageId())
        binding.txtSecondMessage.setText(getSecondMessageId())
        // Each button records the answer in isOK before dismissing, so code that reads isOK after
        // dismissal sees the user's choice.
        binding.btnYes.setSafeClickListener {
            isOK = true
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * This method, setDescSecond and setTitleSecond make their view visible before setting text;
     * setTitleFirst and the button setters only change text.
     */
    open fun setDescFirst(resourceId: Int) {
        binding.description1.visibility = View.VISIBLE
        binding.description1.setText(resourceId)
    }

    open fun setDescSecond(resourceId: Int) {
        binding.description2.visibility = View.VISIBLE
        binding.description2.setText(resourceId)
    }

    open fun setTitleSecond(resourceId: Int) {
        binding.title2.visibility = View.VISIBLE
        binding.title2.setText(resourceId)
    }

    open fun setTitleFirst(resourceId: Int) {
        binding.title1.setText(resourceId)
    }

    open fun setTextBtnYes(resourceId: Int) {
        binding.btnYes.setText(resourceId)
    }

    open fun setTextBtnNo(resourceId: Int) {
        binding.btnNo.setText(resourceId)
    }


    /**
     * Unlike BaseDialog, this does not check for saved state first. Any fragment with the same tag
     * is removed, and the transaction is added to the back stack, so popping the stack removes the
     * dialog. show(ft, tag) commits the transaction; an IllegalStateException, such as one from
     * committing after state was saved, is logged, not thrown.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(tag)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            show(ft, tag)
        } catch (e: IllegalStateException) {
            AppLogger.logDebugWithTag(TAG_NAME,"IllegalStateException:${e.message}")
        }
    }
}
