/*
 * Asks the user to confirm one of two account actions, picked by a boolean argument, and requires
 * them to tick an agreement box before the yes button is enabled. On yes, the listener's onConfirm
 * runs first. In the delete case a progress bar then waits for a SuccessStatus event from
 * EventBus, while in the other case a notice layout fades in. The fragment stays registered on
 * EventBus from onCreate to onDestroy. After a successful delete it clears the stored purchase
 * data and marks the account as logged out. It always re-posts the outcome as SuccessFlag, and its
 * back handling forwards presses to the activity's dispatcher.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmDeleteAccountBinding
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import dagger.hilt.android.AndroidEntryPoint
import events.SuccessFlag
import events.SuccessStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import listener.ConfirmListener

@AndroidEntryPoint
class DialogConfirmDeleteAccount:
  Hilt_DialogConfirmDeleteAccount<DialogConfirmDeleteAccountBinding>() {

  companion object {
    const val TAG = "DialogConfirmDeleteAccount"
    const val ARG_CONFIRM_DELETE_KEY = "arg_confirm_delete_key"

    @JvmStatic
    fun newInstance(isConfirmDeleteAccount: Boolean) = DialogConfirmDeleteAccount().apply {
      arguments = bundleOf(ARG_CONFIRM_DELETE_KEY to isConfirmDeleteAccount)
    }
  }


  /**
   * Read once on first use; a missing arguments bundle or key gives false, the non-delete path.
   */
  private val isDeleteAccount: Boolean by lazy {
    arguments?.getBoolean(ARG_CONFIRM_DELETE_KEY, false) ?: false
  }

  private var listener: ConfirmListener? = null
  var selected = false

  @Inject
  lateinit var billingPreferences: BillingPreferences

  fun setListener(listener: ConfirmListener) {
    this.listener = listener
  }

  override fun getLayoutRes(): Int = com.lorbevel.best_ringtone.free2017.R.layout.dialog_confirm_delete_account

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registering in onCreate instead of with the view keeps SuccessStatus delivery alive for the
    // fragment's whole life.
    EventBus.getDefault().register(this)
  }

  override fun onDestroyView() {
    listener = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpView()

    // Tying the callback to viewLifecycleOwner removes it automatically when the view is
    // destroyed.
    requireActivity().onBackPressedDispatcher
      .addCallback(viewLifecycleOwner, backCallback)

    binding.btnYes.setSafeClickListener {
      listener?.onConfirm()
      // Only the delete path waits for a SuccessStatus event; the other path is finished once its
      // notice is shown.
      if (isDeleteAccount) {
        binding.progressBarLoading.show()
      } else {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding.layoutNotifyDeleteData.startAnimation(animation)
        binding.layoutNotifyDeleteData.show()
      }
    }

    binding.btnNo.setSafeClickListener {
      listener?.onCancel()
      // The isAdded guard avoids dispatching for a detached fragment; the press first reaches
      // backCallback, which forwards it on.
      if (isAdded) activity?.onBackPressedDispatcher?.onBackPressed()
    }
    binding.layoutGoToPolicy.setSafeClickListener {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data =
        Uri.parse("https://myaccount.app.example/accountmanage/index.php?lang=${Locale.getDefault().language}")
      startActivity(intent)
    }
    binding.btnDeleteData.setSafeClickListener {
      if (isAdded) activity?.onBackPressedDispatcher?.onBackPressed()
    }

  }

  private fun setUpView() {
    binding.txtFirstMessage.text =
      getString(if (isDeleteAccount) R.string.delete_account_title else R.string.close_facebook_account)
    // Five strings joined by newlines, where the two policy_2 sub-items are prefixed with " - ".
    binding.tvPolicy.text =
      "${getString(R.string.delete_account_policy_1)}\n${getString(R.string.delete_account_policy_2)}\n - ${
        getString(R.string.delete_account_policy_2_1)
      }\n - ${
        getString(R.string.delete_account_policy_2_2)
      }\n${getString(R.string.delete_account_policy_3)}"
    binding.btnYes.text =
      getString(if (isDeleteAccount) R.string.delete_account else R.string.close_facebook_account)



    // Each tap flips selected, so two taps restore the unticked look and the disabled yes button.
    binding.checkboxAgree.setOnClickListener {
      selected = !selected
      binding.icCheckbox.setBackgroundResource(if (selected) R.drawable.ic_checked else R.drawable.ic_checkbox_blank)
      binding.btnYes.setBackgroundResource(if (selected) R.drawable.bg_primary else R.drawable.bg_d3d3d3)
      // Only the text colour needs an activity; if the fragment is detached that step is skipped
      // and the rest still applies.
      activity?.let {
        binding.btnYes.setTextColor(
          ContextCompat.getColor(
            it,
            if (selected) R.color.white else R.color.off_white_three
          )
        )
      }
      binding.btnYes.isEnabled = selected

    }
  }

  /**
   * The callback removes itself before forwarding, because otherwise the dispatcher would hand the
   * same press straight back to it and loop.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      this.remove()
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
  }

  /**
   * The handler runs on the poster's thread, and lifecycleScope moves the UI work to the main
   * thread.
   */
  @Subscribe
  fun onDeleteUserEvent(event: SuccessStatus) {
    lifecycleScope.launch {
      binding.progressBarLoading.hide()
      Toast.makeText(
        requireContext(),
        if (event.isSuccess) R.string.delete_data_success else R.string.something_went_wrong,
        Toast.LENGTH_LONG
      ).show()
      // If the fragment is destroyed during this 1.5 s wait, lifecycleScope is cancelled and the
      // reset and SuccessFlag post below never happen.
      delay(1500)

      // Only a success with an attached activity clears the token and SKU to empty, sets the
      // expiry to 0 and flags a logout.
      if (event.isSuccess && activity != null) {
        billingPreferences.setPurchaseTokenPost("")
        billingPreferences.setSkuPost("")
        billingPreferences.setActiveUntilMilliSecIap(0)
        billingPreferences.setLogoutAccount(true)
      }
      // Posted on both success and failure, carrying the same isSuccess value it received.
      EventBus.getDefault().post(SuccessFlag(event.isSuccess))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }
}
