/*
 * Shows the signed-in account and its subscription on an account screen, and offers
 * delete-account, clear-data and log-out actions. Account details come from the billing manager's
 * signed-in LiveData, and package details come from either the billing manager's last subscription
 * or the session's subscription LiveData; both paths write to the same views. Button clicks go to
 * the view model, which has this fragment set as its navigator. A confirmed delete or clear passes
 * the user's email to the view model. An EventBus SuccessFlag, or a true value from the
 * account-check LiveData, then ends in a log-out and a back press on MainActivity.
 */
package com.lorbevel.best_ringtone.free2017.ui.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentInfoAccountBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccount
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.ScreenName
import events.SuccessFlag
import events.SuccessStatus
import app.billing.model.UserSubscription
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ConfirmListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InfoAccountFragment : Hilt_InfoAccountFragment<FragmentInfoAccountBinding>(), AccountNavigator {

    companion object {
        const val TAG_NAME = "InfoAccountFragment"

        /**
         * Builds the fragment with an empty arguments bundle, so arguments is never null for later
         * reads.
         */
        fun newInstance(): InfoAccountFragment {
            val args = Bundle()
            val fragment = InfoAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Removes itself so the dispatcher falls through to the next back handler.
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this.remove()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Set only by the signed-in account observer; it can stay null if the account has no email.
     */
    private var emailAccount: String? = null
    private var isSignGoogle = false
    /**
     * Once set, it is never reset, so the account check runs at most once for each fragment
     * instance, even across view recreation.
     */
    private var callCheckInfoAccount = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_info_account
    }

    private val viewModel: InfoAccountViewModel by viewModels()


    /**
     * Needs both a Google sign-in and a non-null email. The flag is set before the view model
     * call, so a second LiveData emission or the later call from onViewCreated returns early.
     */
    private fun checkInfoAccountUser() {
        if (!callCheckInfoAccount && isSignGoogle) {
            emailAccount?.let { emailAccount ->
                callCheckInfoAccount = true
                viewModel.checkInformationUser(billingManager, emailAccount)
            }
        }
    }

    /**
     * If the user is not VIP and the session holds no subscription, the package section is hidden.
     * Otherwise the last subscription from the billing manager fills the views. A blank sku leaves
     * everything untouched.
     */
    private fun getInfoAccount() {
        MainScope().launch {
            if (!billingManager.isVip() && appSessionApp.getUserSubscriptionLiveData().value == null) {
                binding.layoutInfoAccount.hide()
                binding.tvInfoPack.text = ""
            } else {
                val userSubscription = billingManager.getLastedSubscription()
                userSubscription?.let { info ->
                    if (info.sku.isNotEmpty()) {
                        try {
                            binding.layoutInfoAccount.show()
                            binding.tvInfoPack.text = getString(R.string.title_your_info_package)
                            val sku = info.sku
                            setTextInfoPackValue(sku, binding.tvInfoPackValue)
                            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                            // A zero timestamp hides both the label and the value rather than
                            // formatting the epoch. The end date also hides its divider,
                            // lineThree.
                            if (info.startTimeMillis != 0L) {
                                binding.tvTimeDateRegisterValue.text = sdf.format(Date(info.startTimeMillis)).toString()
                            } else {
                                binding.tvTimeDateRegisterValue.hide()
                                binding.tvTimeDateRegister.hide()
                            }

                            if (info.activeUntilMillisec != 0L) {
                                binding.tvTimeEndValue.text = sdf.format(Date(info.activeUntilMillisec)).toString()
                            } else {
                                binding.tvTimeEndValue.hide()
                                binding.tvTimeEnd.hide()
                                binding.lineThree.hide()
                            }

                            if (info.orderId.isNotEmpty()) {
                                binding.tvOrderIdValue.text = info.orderId
                            } else {
                                binding.tvOrderIdValue.hide()
                            }
                        } catch (e: Exception) {
                            // Any failure while filling views leaves those already set and clears
                            // only the package title.
                            e.printStackTrace()
                            binding.tvInfoPack.text = ""
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onLogoutInfoEvent(event: SuccessFlag) {
        if (event.isSuccess) {
            (activity as? MainActivity)?.loginOrLogout(logOut = false, isDeleteAccount = true)
        }

        (activity as? MainActivity)?.onBackPressed()
    }

    private fun logOutAfterDeleteAccount() {
        activity?.let {
            (it as MainActivity).loginOrLogout(false, isDeleteAccount = true)
            (it as MainActivity).onBackPressed()
        }
    }

    /**
     * isDeleteAccount is true for delete account and false for clear data. If no account is signed
     * in, or its email is null, the inner let gives null, so the elvis branch posts
     * SuccessStatus(false).
     */
    private fun processDeleteAccount(isDeleteAccount: Boolean) {
        billingManager.signedInAccountLiveData.value?.let { googleSignInAccount ->
            googleSignInAccount.email?.let { emailUser ->
                viewModel.deleteAccountUser(
                    billingManager,
                    isDeleteAccount,
                    emailUser
                )
            }
        } ?: kotlin.run {
            EventBus.getDefault().post(SuccessStatus(false))
        }
    }

    /**
     * Only an empty-string orderId returns early. A null orderId goes on and reaches the else
     * branch below, which hides tvOrderIdValue. Views hidden here are not re-shown by this method,
     * apart from layoutInfoAccount, tvOrderId and tvInfoPack.
     */
    private fun setInfoAccountHistory(userSubscription: UserSubscription) {
        try {
            if (userSubscription.orderId?.isEmpty() == true) return
            binding.layoutInfoAccount.show()
            binding.tvOrderId.show()
            binding.tvInfoPack.show()
            binding.tvInfoPack.text = getString(R.string.title_your_info_package)
            val sku = userSubscription.skuId
            setTextInfoPackValue(sku, binding.tvInfoPackValue)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // The null check and the let both guard the nullable timestamp. Null and zero both
            // hide the row.
            if (userSubscription.startTimeMillis != null && userSubscription.startTimeMillis != 0L) {
                userSubscription.startTimeMillis?.let {
                    binding.tvTimeDateRegisterValue.text = sdf.format(Date(it)).toString()
                }
            } else {
                binding.tvTimeDateRegisterValue.hide()
                binding.tvTimeDateRegister.hide()
            }

            if (userSubscription.expiryTimeMillis != null && userSubscription.expiryTimeMillis != 0L) {
                userSubscription.expiryTimeMillis?.let {
                    binding.tvTimeEndValue.text = sdf.format(Date(it)).toString()
                }
            } else {
                binding.tvTimeEndValue.hide()
                binding.tvTimeEnd.hide()
                binding.lineThree.hide()
            }

            if (!userSubscription.orderId.isNullOrEmpty()) {
                binding.tvOrderIdValue.text = userSubscription.orderId
            } else {
                binding.tvOrderIdValue.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvInfoPack.text = ""
        }
    }

    /**
     * Matches by prefix, and the first match wins. A sku that matches no prefix leaves the
     * previous text of viewText in place.
     */
    private fun setTextInfoPackValue(sku: String, viewText: TextView) {

        if (sku.startsWith("com.tp.produce.one_week")) {
            viewText.text = getString(R.string.title_info_pack_week)
            return
        }

        if (sku.startsWith("com.tp.produce.one_month")) {
            viewText.text = getString(R.string.title_info_pack_month)
            return
        }

        if (sku.startsWith("com.tp.produce.one_year")) {
            viewText.text =
                if (preferencesNew.isUserByTrial)
                    getString(R.string.title_info_pack_year_offer)
                else
                    getString(R.string.title_info_pack_year)
            return
        }

        if (sku.startsWith("com.tp.produce.one_year_saleoff")) {
            viewText.text = getString(R.string.title_info_pack_year)
            return
        }
    }

    private fun setUpObservers() {

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // replay the latest value when a new view starts.
        billingManager.signedInAccountLiveData.observe(viewLifecycleOwner) { googleSignInAccount ->
            googleSignInAccount?.let { acc ->
                isSignGoogle = true
                emailAccount = acc.email
                CommonUtils.loadThumbnail(binding.imageAccount, acc.photoUrl)
                binding.tvName.text = acc.displayName
                binding.tvEmail.text = acc.email
                checkInfoAccountUser()
            } ?: kotlin.run {
                isSignGoogle = false
                binding.tvName.visibility = View.GONE
                binding.tvEmail.visibility = View.GONE
            }
        }

        appSessionApp.getUserSubscriptionLiveData().observe(viewLifecycleOwner) { userSubscription ->
            if (userSubscription == null) return@observe
            setInfoAccountHistory(userSubscription)
        }

        // Only a true value reacts: it shows the success toast, then logs out with isDeleteAccount
        // and goes back.
        viewModel.statusCheckAccNotExitsLiveData.observe(viewLifecycleOwner) {
            if (!it) return@observe
            Toast.makeText(
                requireContext(),
                R.string.account_delete_success,
                Toast.LENGTH_LONG
            ).show()
            logOutAfterDeleteAccount()
        }
    }


    override fun clickDeleteAccount() {
        // The coroutine belongs to the view model's scope, so it outlives the view and is
        // cancelled only when the view model is cleared. The dialog opens 500 ms after the click.
        viewModel.viewModelScope.launch {
            delay(500)
            openFragment(DialogConfirmDeleteAccount.newInstance(true).apply {
                setListener(object : ConfirmListener {
                    override fun onConfirm() {
                        processDeleteAccount(true)
                    }

                    override fun onCancel() {}
                })
            })
        }
    }

    override fun clickClearData() {
        viewModel.viewModelScope.launch {
            delay(500)
            // Same dialog in its false mode; confirming runs processDeleteAccount(false).
            openFragment(DialogConfirmDeleteAccount.newInstance(false).apply {
                setListener(object : ConfirmListener {
                    override fun onConfirm() {
                        processDeleteAccount(false)
                    }

                    override fun onCancel() {}
                })
            })
        }
    }

    /**
     * Unlike the delete path, loginOrLogout gets no isDeleteAccount argument.
     */
    override fun clickLogOut() {
        activity?.let {
            (it as MainActivity).loginOrLogout(logOut = false)
            (it as MainActivity).onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigator must be set before the buttons can route clicks through the view model.
        viewModel.navigator = this
        binding.apply {
            lifecycleOwner = this@InfoAccountFragment
            vm = viewModel
        }

        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // added again with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.navBackBtn.setSafeClickListener {
            // Guards against a click landing after the fragment is detached, when activity would
            // be null.
            if (!isAdded) return@setSafeClickListener
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnDeleteAccount.setSafeClickListener {
            viewModel.onClickDeleteAccount()
        }

        binding.btnDeleteData.setSafeClickListener {
            viewModel.onClickClearData()
        }

        binding.btnLogout.setSafeClickListener {
            viewModel.onClickLogOut()
        }
        setUpObservers()
        getInfoAccount()
        // On a first view, isSignGoogle is still false here, because LiveData only delivers to
        // observers once the view lifecycle reaches STARTED. The signed-in observer then makes the
        // actual check.
        checkInfoAccountUser()
        eventTrackingManager.logGoToScreen(ScreenName.INFOR_ACCOUNT.value)
    }




}
