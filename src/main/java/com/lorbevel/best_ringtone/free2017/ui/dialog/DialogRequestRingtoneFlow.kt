package com.lorbevel.best_ringtone.free2017.ui.dialog

import analytics.events.AnalyticsTracker
import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.BillingManager
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.databinding.DialogRequestRingtoneFlowBinding
import com.lorbevel.best_ringtone.free2017.ui.search.PaymentStep
import com.lorbevel.best_ringtone.free2017.ui.search.SearchState
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.DialogRequestCallback
import listener.NotifyPermissionDialogListener

/**
 * The ringtone request in three steps of one ViewFlipper (written from its Hilt base, injectors,
 * binding and the activity-scoped RequestRingtoneFlowViewModel it shares with the paywalls):
 * song and singer, then payment (a request credit or a paywall), then the email to answer to.
 */
@AndroidEntryPoint
class DialogRequestRingtoneFlow : Hilt_DialogRequestRingtoneFlow<DialogRequestRingtoneFlowBinding>() {
    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker
    @Inject
    lateinit var appSessionApp: AppSessionApp
    @Inject
    lateinit var billingManager: BillingManager
    @Inject
    lateinit var preferencesNew: RingtonePreferences

    private val flowViewModel: RequestRingtoneFlowViewModel by activityViewModels()
    private var listener: DialogRequestCallback? = null

    override fun getLayoutRes(): Int = R.layout.dialog_request_ringtone_flow

    fun setListener(listener: DialogRequestCallback) {
        this.listener = listener
    }

    override fun setup() {
        flowViewModel.resetRequestFlowState()
        binding.edtSinger.setText(arguments?.getString(ARG_KEYWORD).orEmpty())
        binding.edtEmail.setText(flowViewModel.emailAccount.orEmpty())
        binding.btnClose.setSafeClickListener { dismissAllowingStateLoss() }
        binding.btnConfirmRequest.setSafeClickListener {
            val song = binding.edtSongName.text.toString().trim()
            val singer = binding.edtSinger.text.toString().trim()
            if (!flowViewModel.validateAndMoveToConfirmPayment(song, singer)) {
                binding.edtSongName.error = getString(R.string.confirm_content_not_empty)
            }
        }
        binding.btnPayNow.setSafeClickListener { pay() }
        binding.btnFinish.setSafeClickListener {
            val email = binding.edtEmail.text.toString().trim()
            if (email.isEmpty()) {
                flowViewModel.saveEmptyEmailAccount()
                flowViewModel.sendRequestToServer()
            } else {
                flowViewModel.saveEmailAccount(email)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { flowViewModel.currentStep.collect { showStep(it) } }
                launch {
                    flowViewModel.onSentRequestEvent.collect { state ->
                        if (state == SearchState.Success) {
                            // The opening screen listens on this manager: the answer to the sent
                            // dialog hands it the result that leads on to the notification step.
                            val host = parentFragmentManager
                            val answer = object : NotifyPermissionDialogListener {
                                override fun onConfirm() = host.setFragmentResult(KEY_RESULT, bundleOf(KEY_DONE to true))
                                override fun onDecline() = host.setFragmentResult(KEY_RESULT, bundleOf(KEY_DONE to false))
                                override fun onDismiss() = onDecline()
                            }
                            DialogSentRequestSuccess.newInstance(!flowViewModel.emailAccount.isNullOrEmpty())
                                .apply { setListener(answer) }
                                .show(host, DialogSentRequestSuccess.TAG)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /** A credit left, a running month trial or VIP pays at once; otherwise a paywall sells it. */
    private fun pay() {
        val song = flowViewModel.namSongRequest.orEmpty()
        val singer = flowViewModel.singerRequest.orEmpty()
        if (flowViewModel.getCountCreditRequest() > 0 || flowViewModel.isTrialActive() || billingManager.isVip()) {
            flowViewModel.consumeOneCreditRequest()
            flowViewModel.onPaymentSuccess()
            return
        }
        val shown = billingManager.isUserEligibleRequestMonthTrial() &&
            DialogPaywallRequestMonthTrial.showIfEligible(childFragmentManager, billingManager, song, singer)
        if (!shown) DialogPaywallRequestItem.showIfNeeded(childFragmentManager, billingManager, song, singer)
    }

    private fun showStep(step: PaymentStep) {
        binding.viewFlipper.displayedChild = step.index
        binding.indicatorStep1.isSelected = step.index >= 0
        binding.indicatorStep2.isSelected = step.index >= 1
        binding.indicatorStep3.isSelected = step.index >= 2
        if (step == PaymentStep.STEP_2_CONFIRM_PAYMENT) {
            binding.tvConfirmSongName.text = flowViewModel.namSongRequest
            binding.tvConfirmSingerName.text = flowViewModel.singerRequest
            binding.layoutSingerInfo.visibility =
                if (flowViewModel.singerRequest.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        flowViewModel.performFinalTracking()
    }

    companion object {
        private const val ARG_KEYWORD = "arg_keyword"
        private const val KEY_RESULT = "request.ring.key.result"
        private const val KEY_DONE = "bundle.key.done"

        @JvmStatic
        fun newInstance(keyword: String): DialogRequestRingtoneFlow =
            DialogRequestRingtoneFlow().apply { arguments = bundleOf(ARG_KEYWORD to keyword) }
    }
}
