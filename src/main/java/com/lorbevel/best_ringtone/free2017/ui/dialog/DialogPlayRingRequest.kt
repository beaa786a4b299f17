/*
 * Shows a bottom-anchored dialog that offers to play one ringtone, with a count of how many are
 * ready and a link to view them all. The companion factory turns the Ringtone into JSON with Gson
 * and stores it, along with the count, in the fragment arguments. onCreate parses that JSON back,
 * and setup then fills the views and wires the three buttons. The caller must attach a
 * RingtonePlayListener through setListener for "try it" and "view all" to report anything. Each
 * time setup runs, a screen visit is logged to the injected tracker.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import analytics.events.AnalyticsTracker
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.DialogPlayRingtoneRequestReadyBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameCount
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.RingtonePlayListener

@AndroidEntryPoint
class DialogPlayRingRequest : Hilt_DialogPlayRingRequest<DialogPlayRingtoneRequestReadyBinding>() {
    /**
     * Set only through setListener and cleared in onDestroyView, so a click before the caller
     * attaches it, or after the view is torn down, reaches no one.
     */
    private var listener: RingtonePlayListener? = null
    /**
     * Filled in onCreate from the JSON argument. If parsing yields null, the name view stays blank
     * and "try it" only dismisses.
     */
    private var ringtoneReady: Ringtone? = null
    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker
    /**
     * Holds the Ringtone JSON written by create. There is no locking, since only lifecycle
     * callbacks read it.
     */
    private val keyRingtone by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(AGR_REQUEST_KEY) ?: "" }
    /**
     * The number of ringtones ready, also written by create, or 0 when the arguments lack it.
     */
    private val sizeAll by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(AGR_REQUEST_KEY_COUNT) ?: 0 }

    override fun getLayoutRes(): Int = R.layout.dialog_play_ringtone_request_ready

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed once per fragment instance in onCreate, so the value exists before the view is
        // built and setup reads it.
        ringtoneReady = Gson().fromJson(keyRingtone, Ringtone::class.java)
    }

    /**
     * Builds a full-width, content-height window pinned to the bottom with a transparent
     * background, so only the inflated layout's own shape shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogContext = context ?: requireContext()
        val dialog = Dialog(dialogContext)
        val rootView = LinearLayout(dialogContext)
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog.setContentView(rootView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.BottomDialogStyleAnim
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroyView() {
        // Dropping the listener here stops the dialog from holding its host once the view is gone.
        listener = null
        super.onDestroyView()
    }
    override fun setup() {
        binding.nameRingtone.text = ringtoneReady?.name
        // The badge shows only for more than one ringtone: sizeAll 3 shows "3", while sizeAll 1
        // hides it. The text is set in both cases.
        binding.countReady.setVisibleIf(sizeAll > 1)
        binding.countReady.text = sizeAll.toString()
        binding.viewAll.text = (getString(R.string.view_all)).formatNameCount(sizeAll)

        binding.btnTryIt.setSafeClickListener {
            // Play fires only when the ringtone parsed, but the dialog closes either way.
            // dismissAllowingStateLoss lets it close even after the host has saved its state.
            ringtoneReady?.let { listener?.onPlay(it) }
            dismissAllowingStateLoss()
        }

        binding.viewAll.setSafeClickListener {
            listener?.onViewAll()
            dismissAllowingStateLoss()
        }

        binding.btnNo.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        recordGotoScreen()
    }

    private fun recordGotoScreen() {
        eventTrackingManager.logGoToScreen("ringtone_ready")
    }

    fun setListener(listener: RingtonePlayListener) {
        this.listener = listener
    }

    companion object {
        const val TAG = "DialogPlayRingRequest"
        const val AGR_REQUEST_KEY ="arg_confirm_request_key"
        const val AGR_REQUEST_KEY_COUNT ="arg_confirm_request_key_count"
        @JvmStatic
        fun newInstance(ringtone: Ringtone,size:Int): DialogPlayRingRequest {
            return create(ringtone,size)
        }
       private fun create( ringtone: Ringtone,size:Int): DialogPlayRingRequest {
           val fragment = DialogPlayRingRequest()
           // The Ringtone travels as Gson JSON under one key and the count as an Int under
           // another, and onCreate and the lazy fields read them back.
           fragment.arguments = bundleOf(AGR_REQUEST_KEY to Gson().toJson(ringtone),AGR_REQUEST_KEY_COUNT to size)
           return fragment
       }
   }
}
