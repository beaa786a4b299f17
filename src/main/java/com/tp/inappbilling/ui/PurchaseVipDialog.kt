/*
 * Presents a VIP purchase offer as a bottom sheet in one of three screen layouts. Each button tap
 * goes to a Callback, which receives the dialog itself; the dialog never dismisses itself.
 * newInstance sets the screen type, callback and a switch flag before showing, and onViewCreated
 * wires the buttons through setUpUI, which applies the layout for screenType. When the flag is set
 * on the MH402 layout, a countdown runs in the view's lifecycle scope and then turns the sheet
 * into the MH403 layout.
 */
package com.tp.inappbilling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.DialogPurchaseVipBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseVipDialog : BottomSheetDialogFragment() {

    enum class ScreenType {
        MH402, MH403, MH404,
    }

    companion object {
        /**
         * Number of seconds the MH402 layout counts down before it turns into MH403.
         */
        const val WAITING_SECONDS = 5

        @JvmStatic
        fun newInstance(
            screenType: ScreenType,
            isMH403Scheduled: Boolean?,
            dialogCallback: Callback?,
        ) = PurchaseVipDialog().also {
            it.screenType = screenType
            it.dialogCallback = dialogCallback
            // A null flag means no switch. These values live only in fields, not in arguments, so
            // a fragment the system recreates starts with MH402, no callback and no switch.
            it.scheduleMH403 = isMH403Scheduled ?: false
        }
    }

    private lateinit var binding: DialogPurchaseVipBinding
    /**
     * Holds the countdown coroutine so that a close or subscribe tap can cancel it.
     */
    private var changeUIJob: Job? = null

    var screenType: ScreenType = ScreenType.MH402
    private var dialogCallback: Callback? = null
    private var scheduleMH403 = false

    private fun cancelScheduleUI() {
        // Cancelling stops the switch to MH403, so screenType stays as it was.
        changeUIJob?.cancel()
        binding.loadingChangeUI.isGone = true
        binding.tvCounting.isGone = true
    }

    private fun scheduleMH403() {
        // The flag is cleared before launching, so a later pass through the MH402 layout does not
        // start a second countdown.
        scheduleMH403 = false
        // The scope belongs to the view, so the countdown is cancelled if the view is destroyed
        // first.
        changeUIJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.loadingChangeUI.isGone = false
            binding.tvCounting.isGone = false

            var waiting = WAITING_SECONDS
            // With WAITING_SECONDS at 5, the label shows 5, 4, 3, 2 and 1 for one second each, so
            // the switch comes about five seconds after launch.
            while (waiting >= 1) {
                binding.tvCounting.text = waiting.toString()
                waiting--
                delay(1000)
            }

            binding.loadingChangeUI.isGone = true
            binding.tvCounting.isGone = true

            screenType = ScreenType.MH403
            // The layout is applied again now that screenType is MH403. The MH402 branch and its
            // scheduling are no longer reached.
            setUpUIByUserType()
        }
    }

    private fun setUpUI() {
        binding.btn3.setOnClickListener {
            // Stops any running countdown before handing off, so the layout does not change while
            // the callback handles the close.
            cancelScheduleUI()

            dialogCallback?.onCloseRequested(this)
        }

        binding.btn0.setOnClickListener {
            cancelScheduleUI()

            dialogCallback?.onSubscribeRequested(this)
        }

        setUpUIByUserType()
    }

    private fun setUpUIByUserType() {
        when (this@PurchaseVipDialog.screenType) {
            ScreenType.MH402 -> {
                binding.btn0.isVisible = true
                binding.btn1.isGone = true
                binding.btn2.isGone = true
                binding.image.setImageResource(R.drawable.img_vip_default)

                if (scheduleMH403) {
                    // The countdown is posted to the view, so it starts after the current pass. If
                    // the view is already null, nothing is scheduled.
                    view?.post {
                        scheduleMH403()
                    }
                }
            }
            ScreenType.MH403 -> {
                binding.btn0.isGone = true
                binding.btn1.isVisible = true
                binding.btn2.isVisible = true

                binding.btn1.setText(R.string.vip_subscribe)
                binding.btn2.setText(R.string.vip_restore)

                binding.image.setImageResource(R.drawable.img_vip_offer)

                // These listeners are set per layout rather than in setUpUI, because MH403 and
                // MH404 give btn1 and btn2 opposite actions.
                binding.btn1.setOnClickListener {
                    dialogCallback?.onSubscribeRequested(this)
                }

                binding.btn2.setOnClickListener {
                    dialogCallback?.onRestoreRequested(this)
                }
            }

            ScreenType.MH404 -> {
                binding.btn0.isGone = true
                binding.btn1.isVisible = true
                binding.btn2.isVisible = true

                // Same buttons as MH403, but restore and subscribe are swapped between btn1 and
                // btn2.
                binding.btn1.setText(R.string.vip_restore)
                binding.btn1.setOnClickListener {
                    dialogCallback?.onRestoreRequested(this)
                }

                binding.btn2.setText(R.string.vip_subscribe)
                binding.btn2.setOnClickListener {
                    dialogCallback?.onSubscribeRequested(this)
                }

                binding.image.setImageResource(R.drawable.img_vip_offer)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before DialogFragment creates the dialog, which happens after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.PurchaseVipDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // binding is lateinit and is first assigned here, so every method that touches it must run
        // after onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_purchase_vip, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    interface Callback {
        fun onCloseRequested(dialog: DialogFragment)
        fun onRestoreRequested(dialog: DialogFragment)
        fun onSubscribeRequested(dialog: DialogFragment)
    }
}
