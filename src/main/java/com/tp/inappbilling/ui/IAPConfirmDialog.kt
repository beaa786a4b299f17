/*
 * Confirmation dialog whose texts and buttons are chosen by the fragment tag passed to show, one
 * of the companion constants. setUpUI runs once the binding is inflated, wires both buttons to the
 * Callback and then applies the strings for that tag. The buttons do not dismiss the dialog
 * themselves; closing is left to the callback, which receives the dialog.
 */
package com.tp.inappbilling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.DialogConfirmIapBinding
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.show

class IAPConfirmDialog: DialogFragment() {
    /**
     * Set only through newInstance and not saved in arguments, so an instance recreated by the
     * system forwards no clicks.
     */
    private var callback: Callback? = null
    private lateinit var binding: DialogConfirmIapBinding

    private fun setUpUI() {
        binding.apply {
            btnYes.setOnClickListener {
                callback?.onConfirm(this@IAPConfirmDialog)
            }
            btnNo.setOnClickListener {
                callback?.onCancel(this@IAPConfirmDialog)
            }
        }
        // An unknown or null tag matches no branch and leaves the layout's own texts.
        when (tag) {
            EMAIL_ERROR -> {
                // The caller must put ARG_EMAIL in arguments; when it is missing, null is passed
                // to the format.
                val email = arguments?.getString(ARG_EMAIL)
                binding.description1.text = String.format(getString(R.string.email_error_description), email)
                binding.btnYes.setText(R.string.login_action)
                binding.btnNo.setText(R.string.cancel_action)
            }

            GET_VIP_FAILED -> {
                binding.description1.setText(R.string.get_vip_error_description)
                binding.btnYes.setText(R.string.get_vip_error_action)
                // Only one action is offered here, so the cancel button is hidden.
                binding.btnNo.hide()
            }

            DIALOG_VIP_EXPIRED -> {
                binding.description1.setText(R.string.vip_expired_description)
                binding.description2.hide()
                binding.btnYes.setText(R.string.vip_expired_action)
            }

            DIALOG_CONFIRM_LOGOUT -> {
                binding.description1.setText(R.string.logout_description)
                binding.btnYes.setText(R.string.logout_action)
                // The cancel button is made visible explicitly rather than left to its default
                // visibility.
                binding.btnNo.show()
                binding.btnNo.setText(R.string.cancel_action)
            }

            DIALOG_INVITE_LOGIN -> {
                binding.description1.setText(R.string.invite_login_description)
                binding.btnYes.setText(R.string.login_action)
                binding.btnNo.setText(R.string.invite_login_cancel)
            }

            LOGIN_ERROR -> {
                binding.title1.setText(R.string.login_error_title)
                binding.description1.setText(R.string.login_error_description)
                binding.btnYes.setText(R.string.login_error_action)
                binding.btnNo.setText(R.string.cancel_action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created, which happens after onCreate, so
        // setting it here takes effect.
        setStyle(STYLE_NO_TITLE, R.style.ConfirmDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_iap, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    /**
     * Both methods receive the dialog so the caller can dismiss it after handling the choice.
     */
    interface Callback {
        fun onConfirm(dialog: DialogFragment)
        fun onCancel(dialog: DialogFragment)
    }

    companion object {
        const val EMAIL_ERROR = "email_error"
        const val GET_VIP_FAILED = "get_vip_error"
        const val ARG_EMAIL = "email"
        const val DIALOG_VIP_EXPIRED = "vip_expired"
        const val DIALOG_CONFIRM_LOGOUT = "log_out"
        const val DIALOG_INVITE_LOGIN = "invite_login"
        const val LOGIN_ERROR = "login_error"

        @JvmStatic
        fun newInstance(dialogCallback: Callback?): IAPConfirmDialog {
            val dialog = IAPConfirmDialog()
            dialog.callback = dialogCallback
            return dialog
        }
    }
}
