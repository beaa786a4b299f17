/*
 * Shows a horizontal carousel of moods above a pager of per-mood sound lists, and keeps both in
 * step with the activity-scoped mood view model. The header pager centers one item with its
 * neighbours peeking out, fades pages by their distance from the center, and on each page
 * selection it sets the current mood and moves the sound pager to the same index. While the view
 * is started, every emitted current mood reloads the background and songs. Arguments carry the
 * alarm case and sound type as enum names, and both the system back press and the back button go
 * through the shared navigation view model.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Mood
import com.lorbevel.best_ringtone.free2017.databinding.FragMoodDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.adapter.MoodDetailCarouselAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.abs

@AndroidEntryPoint
class MoodDetailFragment : Hilt_MoodDetailFragment<FragMoodDetailBinding>() {
    private val moodViewModel: MoodCompanionViewModel by activityViewModels()
    private val shareViewModel: SharedNavigationViewModel by activityViewModels()

    /**
     * valueOf throws on an unknown name, so runCatching turns a bad or missing argument into
     * CASE_NORMAL instead of crashing.
     */
    private val typeCase: AlarmCase by lazy {
        arguments
            ?.getString(ARG_TYPE_CASE)
            ?.let { runCatching { AlarmCase.valueOf(it) }.getOrDefault(AlarmCase.CASE_NORMAL) }
            ?: AlarmCase.CASE_NORMAL
    }

    companion object {
        const val BUNDLE_MOOD_KEY_MOOD_ID = "bundle_mood_key_mood_id"
        const val BUNDLE_MOOD_KEY_ID_RINGTONE = "bundle_mood_key_id_ringtone"
        const val REQUEST_MOOD_KEY_RINGTONE = "request_mood_key_ringtone"
        private const val ARG_TYPE_CASE = "arg_type_case"
        private const val ARG_SOUND_TYPE = "arg_sound_type"

        /**
         * The enums are stored by name, and the lazy properties parse them back later.
         */
        fun newInstance(typeCase: AlarmCase, soundType: SoundType) =
            MoodDetailFragment().apply {
                arguments =
                    bundleOf(
                        ARG_TYPE_CASE to typeCase.name,
                        ARG_SOUND_TYPE to soundType.name,
                    )
            }
    }

    /**
     * Falls back to SLEEP on a missing or unrecognised name, which also picks the sleep title in
     * setupView.
     */
    private val soundType: SoundType by lazy {
        arguments?.getString(ARG_SOUND_TYPE)?.let {
            runCatching { SoundType.valueOf(it) }.getOrDefault(SoundType.SLEEP)
        } ?: SoundType.SLEEP
    }

    /**
     * The callback is enabled from the start and registered against viewLifecycleOwner, so it goes
     * away with the view.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackAction()
            }
        }

    override fun getLayoutRes(): Int = R.layout.frag_mood_detail

    private fun handleBackAction() {
        shareViewModel.goBack()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
        setupRecyclerViews()
        setupObservers()
        trackingEventScreen()
    }

    private fun loadData(mood: Mood) {
        binding.container.setBackgroundResource(mood.backgroundResId)
        moodViewModel.fetchMoodSongs(mood)
    }

    private fun setupClickListeners() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.btnBack.setSafeClickListener {
            handleBackAction()
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so loadData can run
            // again after returning to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    moodViewModel.currentMood.collect { mood ->
                        loadData(mood)
                    }
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        val moods = Mood.getAllMoods()
        val initialFocus = moodViewModel.currentMood.value
        // indexOfFirst gives -1 when no mood matches, and the coercion falls back to the first
        // mood.
        val initialFocusIndex = moods.indexOfFirst { it.id == initialFocus.id }.coerceAtLeast(0)

        val adapter =
            MoodDetailCarouselAdapter { mood ->
                moodViewModel.setCurrentMood(mood)
                // Scrolling the header here triggers onPageSelected, which sets the mood again and
                // syncs the sound pager.
                val targetIndex = moods.indexOfFirst { it.id == mood.id }

                // The check skips setCurrentItem for a mood that is not in the list.
                if (targetIndex != -1) {
                    binding.rvMoodsHeader.setCurrentItem(targetIndex, true)
                }
            }

        adapter.submitList(moods)
        binding.rvMoodsHeader.apply {
            this.adapter = adapter
            offscreenPageLimit = 1

            val resources = this.resources
            val screenWidth = resources.displayMetrics.widthPixels
            val itemWidthDp = 216f
            val itemWidthPx =
                TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        itemWidthDp,
                        resources.displayMetrics,
                    ).toInt()

            // For example, on a 1080 px wide screen at density 3, 216 dp becomes 648 px, which
            // leaves 216 px of padding on each side.
            val sidePadding = (screenWidth - itemWidthPx) / 2

            // ViewPager2 hosts its pages in an inner RecyclerView. Padding it with clipping off
            // lets the neighbouring pages draw inside that padding.
            val recyclerView = getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                clipToPadding = false
                clipChildren = false
                setPadding(sidePadding, 0, sidePadding, 0)
            }

            // The jump is not animated, so the carousel opens on the current mood.
            setCurrentItem(initialFocusIndex, false)

            val sideMarginDp = 16f
            val marginPx =
                TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        sideMarginDp,
                        resources.displayMetrics,
                    ).toInt()

            val compositeTransformer = CompositePageTransformer()

            compositeTransformer.addTransformer(MarginPageTransformer(marginPx))

            compositeTransformer.addTransformer { page, position ->
                val minAlpha = 0.4f
                val maxAlpha = 1.0f
                val startFadeOutPosition = 0.8f

                // The position is 0 for the centered page and ±1 for its neighbours. At 0.5,
                // rawRatio is 0.5 and the alpha is 0.4 + 0.6 × 0.5 = 0.7.
                val rawRatio = 1f - abs(position)

                val scaledRatio = rawRatio.coerceIn(0f, 1f)

                page.alpha = minAlpha + (maxAlpha - minAlpha) * scaledRatio

                // The content view is cached in the page's tag so findViewById does not run on
                // every scroll frame. A null result is cached as null, so the lookup repeats.
                val contentHost =
                    page.getTag(R.id.contentHost) as? View ?: page.findViewById<View>(R.id.contentHost).also {
                        page.setTag(R.id.contentHost, it)
                    }
                // The inner content shows only in the last 20% before the center. A ratio of 0.9
                // gives (0.9 − 0.8) / 0.2 = 0.5, and any ratio of 0.8 or less gives 0.
                contentHost?.let { child ->
                    val localFade =
                        if (scaledRatio > startFadeOutPosition) {
                            ((scaledRatio - startFadeOutPosition) / (1f - startFadeOutPosition)).coerceIn(0f, 1f)
                        } else {
                            0f
                        }
                    child.alpha = localFade
                }
            }

            setPageTransformer(compositeTransformer)

            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // When no mood is found for the position, neither the mood nor the sound
                        // pager changes.
                        adapter.getActualMood(position)?.let { centerMood ->
                            moodViewModel.setCurrentMood(centerMood)
                            // Both pagers index the same moods list, so the header position maps
                            // directly to a sound page.
                            if (binding.vpSleepSounds.currentItem !=
                                position
                            ) {
                                binding.vpSleepSounds.setCurrentItem(position, false)
                            }
                        }
                    }
                },
            )
        }
        val soundAdapter =
            object : FragmentStateAdapter(this) {
                // There is one sound list fragment per mood, in header order, each given the same
                // sound type and alarm case.
                override fun getItemCount(): Int = moods.size

                override fun createFragment(position: Int): Fragment =
                    MoodSoundListFragment.newInstance(
                        moodId = moods[position].id,
                        soundType = soundType,
                        typeCase = typeCase,
                    )
            }
        binding.vpSleepSounds.apply {
            this.adapter = soundAdapter
            // Swiping is disabled, so only the header carousel moves this pager.
            isUserInputEnabled = false
            setCurrentItem(initialFocusIndex, false)
        }
    }

    private fun setupView() {
        binding.tvTitle.setText(
            when (soundType) {
                // Only WAKEUP gets the wake-up title. Every other sound type shows the sleep alarm
                // title.
                SoundType.WAKEUP -> R.string.set_wakeup_alarm_title
                else -> R.string.set_an_sleep_alarm_title
            },
        )
    }

    private fun trackingEventScreen() {
        eventTrackingManager.logGoToScreen("alarm_mood_list")
    }
}
