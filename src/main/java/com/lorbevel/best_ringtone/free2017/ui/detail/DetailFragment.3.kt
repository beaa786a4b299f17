/*
 * Builds a detail screen for a Ringtone that is also a RingtoneActionListener and holds the
 * current ringtone, a list of rings and a contact Uri as mutable state. The companion factory
 * stores a related-list flag and a source label in the fragment arguments. A multiple-permission
 * launcher moves on to the ringtone-setting step only after the user answers the permission
 * prompt.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import app.ads.AdIds
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmWatchAds
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.lorbevel.best_ringtone.free2017.utils.ViewUtils
import com.google.gson.Gson
import com.tp.tracking.event.PopUpReward
import config.AdConfig
import iap.DefaultValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.VipDialogListener
import app.playback.PlayerWrapper

class DetailFragment :
    Hilt_DetailFragment<FragmentDetailBinding>(),
    RingtoneActionListener {

    private var isRelatedList = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var ringtoneDetail: Ringtone
    val listAllRings = ArrayList<Ringtone>()
    var mType = 0
    var mContactUri: Uri? = null
    private var mStartIndex: Int = 0
    private lateinit var inPopUpShowReward: PopUpReward

    companion object {
        /**
         * Both keys are always written, since the defaults false and "" are stored when the caller
         * passes nothing.
         */
        fun newInstance(
            isRelatedList: Boolean = false,
            fromUi: String = "",
        ): Fragment = DetailFragment()
            .apply {
                arguments =
                    Bundle().apply {
                        // Any code that reads these keys back must use the same strings.
                        putBoolean("arg_is_related_list", isRelatedList)
                        putString("arg_detail_from_ui", fromUi)
                    }
            }
    }


    /**
     * Assigned as a property initializer, so the launcher is registered while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val grantedPermissions = permissions.filter { it.value }
            // A single granted permission is enough: if two are requested and only one is granted,
            // prepareSetRingtone still runs.
            if (grantedPermissions.isNotEmpty()) {
                requireContext().ShowToast("Permissions granted: ${grantedPermissions.keys}")
                prepareSetRingtone()
            } else {
                requireContext().ShowToast("Permissions denied")
            }
        }

}
