/*
 * Backs the account info screen by calling BillingManager on the IO dispatcher for two jobs. One
 * checks whether the server has purchase history for an email and exposes the answer through
 * LiveData. The other deletes the user and reports the outcome as an EventBus SuccessStatus rather
 * than through LiveData. Taps on log out, delete and clear data are forwarded unchanged to the
 * navigator.
 */
package com.lorbevel.best_ringtone.free2017.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.VendorDeviceHelper
import events.SuccessStatus
import org.greenrobot.eventbus.EventBus
import app.billing.BillingManager
import app.billing.model.AccountCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoAccountViewModel: BaseViewModel<AccountNavigator>() {
    /** True once the server holds no information for the signed-in email. */
    val statusCheckAccNotExitsLiveData = MutableLiveData<Boolean>()

    /**
     * Looks up history for the email together with this device's mobile id, which ties the check
     * to both.
     */
    fun checkInformationUser(billingManager: BillingManager, email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = billingManager.getPurchaseHistory(email, VendorDeviceHelper.getMobileId(MainApp.appContext))
            // A failed lookup, whatever its cause, is read as no account on the server and posts
            // true. postValue is needed because this runs off the main thread.
            statusCheckAccNotExitsLiveData.postValue(result.isFailure)
        }
    }

    /**
     * Builds credentials from the email, the session API key and the device id, then sends the
     * delete request.
     */
    fun deleteAccountUser(billingManager: BillingManager, isDeleteAll:Boolean, email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val accountCredentials = AccountCredentials(
                    email,
                    AppSessionMng.getInstance().apiKey, VendorDeviceHelper.getMobileId(
                        MainApp.appContext
                    )
                )
                // NonCancellable lets the delete call and its event posting finish even if
                // viewModelScope is cancelled when the screen closes, so subscribers still hear
                // the result.
                withContext(Dispatchers.IO + NonCancellable) {
                    val result = billingManager.deleteUser(accountCredentials)
                    if (result.isSuccess) {
                        EventBus.getDefault().post(SuccessStatus(true))
                        AppLogger.logInfoWithTag(
                            TAG,
                            "============> deleteAccountOrClearData success"
                        )
                    } else {
                        EventBus.getDefault().post(SuccessStatus(false))
                        AppLogger.logInfoWithTag(
                            TAG,
                            "============> deleteAccountOrClearData fail"
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from building the credentials or from the delete call end up here and
                // are reported as a failed SuccessStatus, so listeners still get a failure event.
                AppLogger.logDebugWithTag(TAG, "Error deleteAccountOrClearData: " + e.message)
                EventBus.getDefault().post(SuccessStatus(false))
            }
        }
    }

    fun onClickLogOut() {
        navigator.clickLogOut()
    }

    fun onClickDeleteAccount() {
        navigator.clickDeleteAccount()
    }

    fun onClickClearData() {
        navigator.clickClearData()
    }
    companion object {
        const val TAG = "InfoAccountViewModel"
    }
}
