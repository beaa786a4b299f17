/*
 * Shows downloaded ringtones in a vertical list. When the view is created, it builds a
 * RingtoneAdapter, asks ProfileViewModel to fetch ringtones of type 1, and observes
 * listDownloadLiveData. When a non-empty list arrives, it hides the empty-state views and fills
 * the adapter. Back presses from the icon and from the system both go through a one-shot callback
 * that removes itself and re-dispatches. When the view is destroyed, it clears AppSessionMng's
 * paused flag, posts BackHomeState with isOpenHome on EventBus, and runs the callback given to
 * newInstance.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDownloadBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragment
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.tracking.event.UIType

import dagger.hilt.android.AndroidEntryPoint

import events.BackHomeState

@AndroidEntryPoint
class DownloadRingtoneFragment : Hilt_DownloadRingtoneFragment<FragmentDownloadBinding>() {

    val viewModel: ProfileViewModel by viewModels()

    private var adapter: RingtoneAdapter? = null
    /**
     * Set only by newInstance, and it decides the value posted in BackHomeState.
     */
    var isOpenHome: Boolean = false
    /**
     * Kept as a plain field rather than in arguments, so a fragment the system recreates has null
     * here and the invoke is skipped.
     */
    private var callbackDestroy: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initRecyclerViewCollection() {
        adapter = RingtoneAdapter(viewModel.viewModelScope,
            requireActivity(),
            false,
            UIType.DOWNLOADED.value,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "list_home"
            )

        binding.recycleRingtone.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The label is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@DownloadRingtoneFragment.adapter
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Removing first makes the re-dispatched press skip this callback, so it does not loop
            // back here.
            remove()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setUpObserver() {
        // Tied to viewLifecycleOwner, so the registration ends with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        viewModel.listDownloadLiveData.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) return@observe
            binding.imgNoItem.visibility = View.GONE
            binding.msgNoItem.visibility = View.GONE
            adapter?.let {
                // Clearing and rescheduling replays the list's layout animation for each new list.
                binding.recycleRingtone.clearAnimation()
                binding.recycleRingtone.scheduleLayoutAnimation()
                it.setData(list)
            }
        }
        billingManager.vipLiveData().observe(viewLifecycleOwner) {
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_download

    private fun setUpView() {
        (activity as? BaseActivity)?.hideSoftKeyboard(binding.root)
        initRecyclerViewCollection()
        viewModel.fetchRingtoneByType(1)

    }

    private fun setupOnClickListener() {
        binding.iconBack.setSafeClickListener {
            // Does nothing once the fragment is detached.
            if (isAdded) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpView creates the adapter before setUpObserver starts observing, so adapter?.let
        // finds it when the first list is delivered.
        setUpView()
        setUpObserver()
        setupOnClickListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppSessionMng.getInstance().paused = false
        if (isOpenHome) {
            EventBus.getDefault().post(BackHomeState(true))
        } else {
            EventBus.getDefault().post(BackHomeState(false))
        }
        // Runs after the BackHomeState event has been posted.
        callbackDestroy?.invoke()
    }

    companion object {
        const val TAG = "DownloadRingtoneFragment"

        fun newInstance(
            openApp: Boolean,
            callbackDestroy: (() -> Unit)?
        ): DownloadRingtoneFragment {
            val fragment = DownloadRingtoneFragment()
            fragment.isOpenHome = openApp
            fragment.callbackDestroy = callbackDestroy
            return fragment
        }
    }

}
