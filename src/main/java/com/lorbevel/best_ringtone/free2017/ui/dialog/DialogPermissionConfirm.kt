/*
 * Asks the user to confirm a permission grant, and adapts the text to the ring type in the
 * arguments and to which accesses are still missing. setup reads the type, may add a tappable
 * contact note, sets section visibility, calls super.setup and then wires Yes and No to the
 * listener. A button tap sends onAccept or onDeny, and a cancel without a button tap sends onDeny
 * from onCancel. The contact note link dismisses the dialog and posts
 * PermissionConfirmDismissedEvent on the default EventBus instead of calling the listener.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import events.PermissionConfirmDismissedEvent
import org.greenrobot.eventbus.EventBus
import listener.DialogPermissionListener

@AndroidEntryPoint
class DialogPermissionConfirm : Hilt_DialogPermissionConfirm() {

    /**
     * Stays -1 when the argument is absent, so the contact-specific branches never run.
     */
    private var mTypeRing = -1

    // This is flag whether clicking confirm button
    // It is used for detect cancel event by outside touching.
    private var isClickConfirm = false

    /**
     * Cleared in onDestroyView, so after the view is recreated the caller must call setListener
     * again.
     */
    private var listener: DialogPermissionListener? = null

    override fun getFirstMessageId(): Int = R.string.explain_1

    override fun getSecondMessageId(): Int = R.string.explain_1

    override fun setup() {
        if (requireArguments().containsKey(KEY_TYPE_RING)) {
            mTypeRing = requireArguments().getInt(KEY_TYPE_RING)
        }

        // 2 is the contact ringtone type
        if (mTypeRing == 2) {
            // The contact note and second title appear only when contacts access is missing.
            val hasContactPermission = AppUtils.hasContactsAccess(requireContext())
            if (!hasContactPermission) {
                setTitleSecond(R.string.explain_2)
                binding.explainContact.visibility = View.VISIBLE
                val noteDetailsContact = getString(R.string.note_detail_contact)
                val content = SpannableString(noteDetailsContact)
                // The underline and the blue colour cover the whole note so it reads as a link.
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                content.setSpan(
                    ForegroundColorSpan(Color.BLUE), 0, content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvExplain.text = content
                // Uses dismiss() rather than cancel, so onCancel does not fire and the listener
                // gets no onDeny on this path.
                binding.tvExplain.setSafeClickListener {
                    dismiss()
                    EventBus.getDefault().post(PermissionConfirmDismissedEvent())
                }
            }
        }

        val hasWriteAccess = AppUtils.hasWriteAccess(requireContext())
        // If write access is already granted, the sections keep the visibility set in the layout.
        // The contact type shows the second section and other types hide it.
        if (!hasWriteAccess) {
            if (mTypeRing == 2) {
                binding.title1.visibility = View.GONE
                binding.description1.visibility = View.VISIBLE
                binding.title2.visibility = View.VISIBLE
                binding.description2.visibility = View.VISIBLE
            } else {
                binding.title1.visibility = View.GONE
                binding.description1.visibility = View.VISIBLE
                binding.title2.visibility = View.GONE
                binding.description2.visibility = View.GONE
            }
        }

        super.setup()

        binding.btnYes.setSafeClickListener {
            // isOK is set before dismissal so it is in place while the dialog closes.
            isOK = true
            // Marks that a button handled the outcome, so onCancel does not send a second onDeny.
            isClickConfirm = true
            listener?.onAccept()
            dismissAllowingStateLoss()
        }

        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDeny()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs on back press or an outside touch, and turns an unanswered dialog into a denial.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isClickConfirm) {
            listener?.onDeny()
        }
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    fun setListener(listener: DialogPermissionListener?) {
        this.listener = listener
    }

    companion object {
        const val TAG = "DialogPermissionConfirm"
        const val KEY_TYPE_RING = "KeyTypeRing"

        @JvmStatic
        fun newInstance(typeRing: Int): DialogPermissionConfirm {
            val dialog = DialogPermissionConfirm()
            val arg = bundleOf(
                KEY_TYPE_RING to typeRing
            )
            dialog.arguments = arg
            return dialog
        }
    }
}
