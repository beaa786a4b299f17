/*
 * Shows the library tab: a list of recently played ringtones and badges counting favorites,
 * downloads and requested ringtones, with an explore prompt when there are no recent plays. Each
 * time the tab becomes visible, setMenuVisibility asks the view model to reload all four values.
 * The LiveData observers set up in setupObserver then show or hide the matching views. The
 * fragment is registered on EventBus from onCreate to onDestroy, so its subscribers can run while
 * no view exists.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.library

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentLibraryBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import events.BackHomeState
import events.ScrollToPositionEvent
import events.ShowState
import app.tracking.FirebaseAnalyticHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<FragmentLibraryBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_library

    private val viewModel: LibraryViewModel by viewModels()
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    /**
     * Holds the last value passed to setMenuVisibility; onBackFromRequest pops the back stack only
     * while this is true.
     */
    private var isMeniVisibility: Boolean = false
    /**
     * Rebuilt in setUpView whenever a view is created; onDestroyView detaches it from the
     * RecyclerView but leaves this reference set.
     */
    private var ringtoneAdapter: RingtoneAdapter? = null

    private fun setUpView() {
        // The two strings are joined with a newline so the prompt shows on two lines.
        val str =
            getString(R.string.request_more_ringtone) + "\n" + getString(R.string.give_us_idea_guide)
        binding!!.tvExplore.text = str
        activity?.let {
            // Gradient colors for the explore button
            var colors =
                intArrayOf(
                    ContextCompat.getColor(it, R.color.main_99ffe5),
                    ContextCompat.getColor(it, R.color.main_87b3ff),
                    ContextCompat.getColor(it, R.color.main_8587ff),
                )

            // Posted so it runs after layout, because before then width and height are zero and
            // the gradient would have no extent; the gradient runs from the top-left to the
            // bottom-right corner and is clamped past its ends.
            binding.btnExplorer.post {
                val view = binding.btnExplorer
                view.paint.shader = LinearGradient(0f, 0f, view.width.toFloat(), view.height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                view.invalidate()
            }
        }


        // Tied to the view model's coroutine scope, so work it launches follows the view model's
        // lifetime rather than the view's.
        ringtoneAdapter = RingtoneAdapter(
            viewModel.viewModelScope,
            activity ?: requireActivity(),
            false,
            UIType.PERSONAL.value,
            false,
            ringtonePlayer = ringtonePlayer,
            appSessionApp = appSessionApp,
            adsPositonEvent = "library",
        )
        binding?.apply {
            listRecentPlay.setHasFixedSize(true)
            listRecentPlay.adapter = ringtoneAdapter
        }
    }

    private fun setup() {
        setUpView()
        setupObserver()
        setupOnclickListener()
    }

    private fun setupObserver() {
        // A non-empty list hides the explore prompt and passes the list to the adapter; a null or
        // empty list shows the prompt and leaves the adapter's earlier data untouched.
        viewModel.listRecentPlayLiveData.observe(viewLifecycleOwner) { result ->
            if (!result.isNullOrEmpty()) {
                binding!!.tvExplore.hide()
                binding!!.btnExplorer.hide()
                // Reading result[0] is fine here because this branch runs only for a non-empty
                // list.
                AppLogger.logInfo("RT-2705 LibraryFragment listRecentPlayLiveData: ${result[0].name}" )
                ringtoneAdapter?.setData(result)
            } else {
                binding!!.tvExplore.show()
                binding!!.btnExplorer.show()
            }
        }
        viewModel.countFavoriteLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null && result >= 0) {
                binding!!.countFavorite.text = result.toString()
                binding!!.countFavorite.show()
            } else {
                binding!!.countFavorite.hide()
            }

        }
        viewModel.countDownloadLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null && result >= 0) {
                binding!!.countDownload.text = result.toString()
                binding!!.countDownload.show()
            } else {
                binding!!.countDownload.hide()
            }

        }
        viewModel.countRequestedLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null && result >= 0) {
                binding!!.countRequest.text = result.toString()
                binding!!.countRequest.show()
            } else {
                binding!!.countRequest.hide()
            }
        }
    }

    private fun setupOnclickListener() {
        binding!!.layoutFavorite.setSafeClickListener {
            // Playback is stopped before leaving the tab; the favorites card opens the profile
            // screen with index 0 and the download card with index 1.
            ringtonePlayer.stopIfPlaying()
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToProfileScreen(0, false))
            // Resets the recent-play list to its first item so it starts at the top on return.
            scrollToTop()
        }

        binding!!.layoutDownload.setSafeClickListener {
            ringtonePlayer.stopIfPlaying()
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToProfileScreen(1, false))
            scrollToTop()
        }

        binding!!.btnExplorer.setSafeClickListener {
            // Switches the host activity to its home tab.
            activity?.let { (it as MainActivity).gotoTabHome() }
        }

        binding!!.layoutRequest.setSafeClickListener {
            navViewModel.navigateTo(
                SharedNavigationViewModel.NavigationEvent2.OpenSection(
                    "library",
                    false
                )
            )
        }
    }

    private fun scrollToTop() {
        binding!!.listRecentPlay.scrollToPosition(0)
    }

    @Subscribe
    fun onBackFromRequest(backHomeState: BackHomeState) {
        // The pop needs both a back-home request and a visible tab, so a hidden instance ignores
        // the event.
        if (backHomeState.isBackHome) {
            if (isMeniVisibility)
                navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.PopBackStack)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts as long as the fragment, not its view; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
        // Hands this fragment to the view model as its navigator.
        viewModel.navigator = this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the adapter from the RecyclerView
        binding?.listRecentPlay?.adapter = null
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Logs the screen view on every resume while the fragment is attached.
            FirebaseAnalyticHelper.getInstance().logScreenView("LibraryScreen")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = this
        // setUpView runs first, so the adapter exists before an observer calls setData.
        setup()
    }

    @Subscribe
    fun scrollToPositionSelectedEvent(scrollToPositionEvent: ScrollToPositionEvent) {
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isMeniVisibility = menuVisible
        // Each time the tab becomes visible, all four loads run again; their results reach the
        // views only through the observers registered in onViewCreated.
        if (menuVisible) {
            // Refresh the counts and the recent plays
            viewModel.getFavoritesCount()
            viewModel.getDownloadCount()
            viewModel.getRequestedRingtone()
            viewModel.getRingtoneRecentPlay()
        }
    }

    /**
     * Runs on the main thread because it changes the adapter, which drives views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenAds(showState: ShowState) {
        ringtoneAdapter?.updateOpenAdsVisibilityDirect(showState.isShow)
    }
}
