/*
 * A bottom dialog for choosing an alarm ringtone: it shows music collections, an optional artist
 * filter, a ringtone list and an AI promo banner, all driven by AlarmViewModel. setup() asks the
 * view model for collections, then builds the adapters, whose click callbacks call back into the
 * view model. It then starts collectors that push list and UI state into those adapters, and
 * finally wires the buttons. Tapping a ringtone row only stores it in currRingtoneSelect; Save
 * passes that value to the registered listener and closes the dialog. The shared RingtonePlayer is
 * stopped whenever the list context changes, the AI explore flow opens, or the view is destroyed.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import analytics.events.AnalyticsTracker
import app.domain.RingtoneApi
import app.playback.RingtonePlayer
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.DialogAlarmSelectMusicBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.MusicArtistAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.MusicCollectionAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingtoneListState
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.dpToPx
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.bumptech.glide.Glide
import logging.DebugLogger as InAppLogger
import com.tp.tracking.event.UIType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmSelectMusicDialog :
    Hilt_AlarmSelectMusicDialog<DialogAlarmSelectMusicBinding>() {

    /**
     * Holds the tab type (AI or regular) that last had a screen view logged. Null means nothing
     * has been logged yet, so the next UI state with data logs one.
     */
    private var lastTrackedAiAlarmTab: Boolean? = null

    /**
     * Callback through which the host receives the ringtone confirmed with Save.
     */
    interface RingtoneSelectListener {
        fun onRingtoneSelected(ringtone: Ringtone)
    }

    /**
     * Set by the ringtone adapter's row click and read when Save is tapped. While it is null, Save
     * just closes the dialog without calling the listener.
     */
    var currRingtoneSelect: Ringtone? = null

    /**
     * Assigned only through setListener. If it is never set, Save still dismisses but nobody is
     * notified.
     */
    private var onListener: RingtoneSelectListener? = null

    private val viewModel: AlarmViewModel by viewModels()
    /**
     * Activity-scoped, so a navigation request made here can still be handled after this dialog
     * and its parent are dismissed.
     */
    private val navViewModel: SharedNavigationViewModel by activityViewModels()

    @Inject
    lateinit var ringtoneUseCase: RingtoneApi

    @Inject
    lateinit var appSessionApp: AppSessionApp

    @Inject
    lateinit var ringtonePlayer: RingtonePlayer
    private var adapter: RingtoneAdapter? = null
    private var collectionMusicAdapter: MusicCollectionAdapter? = null
    private var artistAdapter: MusicArtistAdapter? = null
    var chooseOptionSetting: Boolean = false

    // AnalyticsTracker for AI Alarm tab view logging
    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    /**
     * Clearing the tracked tab makes the next state emission after resuming log the screen view
     * again.
     */
    override fun onPause() {
        super.onPause()
        lastTrackedAiAlarmTab = null
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_alarm_select_music
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a plain Dialog with an empty LinearLayout; the fragment's own view from onCreateView
     * is what DialogFragment places in it. The window is made transparent, pinned to the bottom,
     * full size and animated with BottomDialogAnim. Tapping outside cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val ctx = context ?: requireContext()
        val dialog = android.app.Dialog(ctx)
        val root = android.widget.LinearLayout(ctx)
        root.layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setContentView(root)
        dialog.window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setGravity(android.view.Gravity.BOTTOM)
            setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            attributes.windowAnimations = R.style.BottomDialogAnim
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Uses dismissAllowingStateLoss so closing still works after the host saved its state. Any
     * exception is only logged, so callers such as openAiExplore carry on to their next step.
     */
    private fun hiddenDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            InAppLogger.logError("Error AlarmSetRepeatDialog: ${e.message}")
        } catch (e: Exception) {
            InAppLogger.logError("Error AlarmSetRepeatDialog: ${e.message}")
        }
    }

    /**
     * Inflates through init, which assigns binding, before returning the root; binding must exist
     * before setup wires views to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?
    ): android.view.View {
        init(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Detaches the three recycler adapters and stops any preview before super, so neither adapters
     * nor audio outlive the view. Only the ringtone adapter field is nulled; the collection and
     * artist adapter fields keep their objects.
     */
    override fun onDestroyView() {
        binding.rvMusicCollection.adapter = null
        binding.rvArtists.adapter = null
        binding.rvRepeat.adapter = null
        adapter = null
        ringtonePlayer.stopIfPlaying()
        super.onDestroyView()
    }

    /**
     * Marks the session's current UI type as the alarm screen on every resume.
     */
    override fun onResume() {
        super.onResume()
        AppSessionMng.getInstance().updateType(
            UIType.ALARM.value
        )
    }

    private fun init(inflater: LayoutInflater, container: android.view.ViewGroup?) {
        binding = DataBindingUtil.inflate<DialogAlarmSelectMusicBinding>(
            inflater,
            getLayoutRes(),
            container,
            false
        )
    }

    private fun initClicks() {
        binding.ivClose.setSafeClickListener {
            hiddenDialog()
        }

        // Reads the selection into a local once, notifies the listener only when one exists, and
        // always dismisses afterwards.
        binding.ivSave.setSafeClickListener {
            val ringtone = currRingtoneSelect
            AppLogger.logInfo("RT-3817 - currRingtoneSelect: $ringtone")
            ringtone?.let {
                onListener?.onRingtoneSelected(it)
            }
            hiddenDialog()
        }

        binding.cardAiBanner.setSafeClickListener { openAiExplore() }
        binding.btnExplore.setSafeClickListener { openAiExplore() }
    }

    /**
     * Logs the explore click and stops playback. If this dialog sits inside a parent
     * DialogFragment that is still added, that parent is dismissed as well. The dialog then closes
     * itself and asks the activity-scoped navigation model to open the AI template screen.
     */
    private fun openAiExplore() {
        val sessionId = viewModel.uiMusicState.value.aiBannerTemplateId
            .ifBlank { "-1" }
        eventTrackingManager.logButtonClick("explore_ai_alarm", "popup_music_ai_alarm")

        ringtonePlayer.stopIfPlaying()

        try {
            val parentDlg = parentFragment as? androidx.fragment.app.DialogFragment
            if (parentDlg != null && parentDlg.isAdded) parentDlg.dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmSelectMusicDialog error dismiss parent: ${e.message}")
        }

        hiddenDialog()

        navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToAiTemplate(entryPoint = "explore_ai_alarm"))
    }

    private fun setupData() {
        viewModel.getListCollectionMusic(true)
    }

    /**
     * Runs only after the new list has been committed, so the scroll to the top and the bottom-up
     * layout animation apply to the fresh items.
     */
    private fun scrollAndAnimate() {
        binding.rvRepeat.scrollToPosition(0)
        binding.rvRepeat.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
        binding.rvRepeat.scheduleLayoutAnimation()

    }

    /**
     * Two collectors, both restarted whenever the lifecycle reaches STARTED. The first is tied to
     * the fragment's lifecycleScope and drives the ringtone list from getListAlarmStatus. The
     * second is tied to the view lifecycle and drives the filters, the banner and the artists from
     * uiMusicState.
     */
    private fun setupObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getListAlarmStatus.collect { state ->
                    when (state) {
                        RingtoneListState.RingtoneIdle -> {
                        }

                        // The list is cleared while loading so results from the previous
                        // collection are not shown under the spinner.
                        RingtoneListState.RingtoneLoading -> {
                            binding.progressBarLoading.show()
                            adapter?.submitList(emptyList())
                        }

                        is RingtoneListState.Success -> {
                            binding.progressBarLoading.hide()
                            // A copy of the list is submitted so the adapter gets a new list
                            // object on each emission; the scroll and animation run in the commit
                            // callback.
                            adapter?.submitList(state.list.toList()) {
                                scrollAndAnimate()
                            }

                        }

                        is RingtoneListState.Error -> {
                            // On error the spinner hides and the list is left empty; no message is
                            // shown here.
                            binding.progressBarLoading.hide()
                            adapter?.submitList(emptyList())
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiMusicState.collect { state ->
                    // 1. Logic chung cho filter container
                    val hasData = state.error == null && state.collections.isNotEmpty()
                    binding.filterContainer.visibility = if (hasData) View.VISIBLE else View.GONE

                    AppLogger.logInfo("RT-3882 uiMusicState: list: ${state.collections}")

                    // Log tab view when the tab changes and show the AI banner on the AI tab
                    if (hasData) {
                        val trackId =
                            if (state.isAiAlarmTab) "popup_music_ai_alarm" else "popup_music_alarm"
                        // Logs only when the tab type changes. For example, a first AI-tab state
                        // compares null with true and logs popup_music_ai_alarm. Later AI-tab
                        // states log nothing, and a switch to the regular tab logs
                        // popup_music_alarm.
                        if (lastTrackedAiAlarmTab != state.isAiAlarmTab) {
                            lastTrackedAiAlarmTab = state.isAiAlarmTab
                            eventTrackingManager.logGoToScreen(trackId)
                        }

                        // 2. Update Adapter
                        collectionMusicAdapter?.submitList(state.collections)

                        // The banner shows only on the AI tab. The thumbnail is loaded only when
                        // its URL is not blank; otherwise the image view keeps whatever it showed
                        // before.
                        binding.cardAiBanner.visibility =
                            if (state.isAiAlarmTab) View.VISIBLE else View.GONE
                        if (state.isAiAlarmTab) {
                            updateAiBannerTitle(state.aiBannerLyric, state.userNameGenAi)
                            if (state.aiBannerThumb.isNotBlank()) {
                                Glide.with(this@AlarmSelectMusicDialog)
                                    .load(state.aiBannerThumb)
                                    .placeholder(R.drawable.img_placeholder_2)
                                    .error(R.drawable.img_placeholder_2)
                                    .into(binding.ivAiBannerBg)
                            }
                        }

                        // 3. Logic cho Artists
                        if (state.showArtistFilter && state.artists.isNotEmpty()) {
                            binding.rvArtists.visibility = View.VISIBLE

                            // Uses one span per artist so every artist fits in a single row. For
                            // example, 3 artists give 3 spans, replacing the initial 4 set in
                            // setupRecyclerView.
                            val spanCount = if (state.artists.isNotEmpty()) state.artists.size else 1
                            (binding.rvArtists.layoutManager as? GridLayoutManager)?.spanCount =
                                spanCount

                            artistAdapter?.submitList(state.artists)

                        } else {
                            binding.rvArtists.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Row clicks only record the chosen ringtone; nothing is confirmed until Save is tapped.
        adapter = RingtoneAdapter(
            coroutineScopeViewModel = viewModel.viewModelScope,
            context = requireActivity(),
            isShowIconFavorite = false,
            fromUiScreen = UIType.ALARM_DIALOG_LIST.value,
            isLoadNativeNow = false,
            ringtonePlayer = ringtonePlayer,
            appSessionApp= appSessionApp,
            adsPositonEvent = "list_set_alarm"
        ).apply {
            this.onAlarmMusicSelectClick = {
                currRingtoneSelect = it
                AppLogger.logInfo("RT-3817 onAlarmMusicSelectClick - ringtone: $it")
            }
        }
        binding.rvRepeat.adapter = adapter

        // Playback stops before the view model switches collection, so a preview from the old list
        // does not keep playing over the new one.
        collectionMusicAdapter = MusicCollectionAdapter { collection ->
            ringtonePlayer.stopIfPlaying()
            viewModel.onCollectionSelected(collection)
        }

        binding.rvMusicCollection.adapter = collectionMusicAdapter

        // Works like the collection callback: it stops the preview first, then applies the artist
        // filter.
        artistAdapter = MusicArtistAdapter { artist ->
            ringtonePlayer.stopIfPlaying()
            viewModel.onArtistSelected(artist)
        }
        binding.rvArtists.apply {
            adapter = artistAdapter
            layoutManager = GridLayoutManager(context, 4)
        }
    }

    /**
     * The adapters are created before the observers start, so early emissions reach non-null
     * adapters instead of being dropped by the safe calls.
     */
    override fun setup() {
        super.setup()
        setupData()
        setupRecyclerView()
        setupObserver()
        initClicks()
    }

    /**
     * Chuẩn hoá lyric AI thành title + subtitle.
     *
     * Logic ưu tiên:
     *  1. Tìm placeholder "%name" (case-insensitive).
     *     - Nếu tìm thấy → cắt ngay sau placeholder:
     *       • subtitle = phần lyric tới hết placeholder, loại bỏ dấu câu nối ở cuối
     *       • description = phần lyric sau placeholder, bỏ qua dấu "," "!" "?" "." xuống dòng ";" ":" ở đầu
     *     - Nếu KHÔNG tìm thấy → fallback split tại dấu phẩy đầu tiên.
     *
     * Nếu lyric trống → dùng DEFAULT_AI_BANNER_LYRIC làm fallback.
     */
    private fun updateAiBannerTitle(lyric: String, userName: String) {
        // A blank lyric falls back to DEFAULT_AI_BANNER_LYRIC, which has a placeholder followed by
        // a comma.
        val rawLyric = lyric.ifBlank { DEFAULT_AI_BANNER_LYRIC }

        // Substitute the %name placeholder with either the localized
        // "customer" text or the user's actual name, preserving the lyric layout.
        val subtitle: String
        val description: String

        // Fallback to localized "customer" text if userName is blank
        val fallbackCustomer = getString(R.string.text_customer)

        // The search ignores case, so "%Name" or "%NAME" also count as the placeholder.
        val placeholderIdx = rawLyric.indexOf("%name", ignoreCase = true)

        if (placeholderIdx != -1) {
            // split ngay sau placeholder
            val nameEnd = placeholderIdx + 5 // length of "%name" is 5
            val afterPlaceholder = rawLyric.substring(nameEnd)

            // Check xem sau "%name" có phải là dấu phẩy/cảm thán hay không
            val delimiterMatch = Regex("^\\s*([,!?.\\n;:])").find(afterPlaceholder)
            if (delimiterMatch != null) {
                // Converts the delimiter position inside afterPlaceholder into an index in
                // rawLyric. For "Hey %name, wake up": placeholderIdx is 4 and nameEnd is 9. The
                // comma matches at 0, so splitIndex is 9, the subtitle is "Hey %name" and the
                // description is "wake up".
                val splitIndex = delimiterMatch.range.last + nameEnd

                val beforeText = rawLyric.substring(0, nameEnd + delimiterMatch.range.first)
                description = rawLyric.substring(splitIndex + 1).trim()

                // Bỏ các dấu câu nối cũ ở cuối beforeText nếu có
                subtitle = beforeText.trim().trimEnd(',', ':', ';', ' ')
            } else {
                // Không có dấu câu phân tách ngay sau %name -> split thẳng sau placeholder
                val beforeText = rawLyric.substring(0, nameEnd)
                subtitle = beforeText.trim()
                description = afterPlaceholder.trim()
            }
        } else {
            // Fallback: split tại dấu phẩy đầu tiên
            val commaIdx = rawLyric.indexOf(',')
            if (commaIdx != -1) {
                subtitle = rawLyric.substring(0, commaIdx).trim()
                description = rawLyric.substring(commaIdx + 1).trim()
            } else {
                subtitle = rawLyric.trim()
                description = ""
            }
        }

        // Posted so the TextView has been laid out and its width is known. The isAdded check stops
        // work once the dialog has gone by the time the post runs.
        binding.tvAiBannerTitle.post {
            // Skip if the dialog is no longer attached
            if (!isAdded) return@post

            // Tính maxWidth thực tế từ TextView padding, hoặc từ screen width
            val tv = binding.tvAiBannerTitle
            val availableWidth = (tv.width - tv.paddingLeft - tv.paddingRight).toFloat()
            // Before layout the width can be zero, so the fallback is the screen width minus 64dp.
            val maxWidth = if (availableWidth > 0f) availableWidth
            else resources.displayMetrics.widthPixels - dpToPx(
                requireContext(),
                64f
            )

            val paint = tv.paint
            // Use the localized fallback when userName is blank
            val displayName = if (userName.isNotBlank()) userName.trim() else fallbackCustomer
            // The name prefix may use at most 60% of the line, leaving room for the description.
            val nameColonWidth = maxWidth * 0.6f

            // Truncate name with ellipsis if the name itself exceeds the available width for the prefix
            val displayNameTruncated = if (userName.isNotBlank()) {
                var currentName = displayName
                while (currentName.isNotEmpty() && paint.measureText(
                        (subtitle).formatNameValue("$currentName…")
                    ) > nameColonWidth
                ) {
                    currentName = currentName.dropLast(1).trimEnd()
                }
                if (currentName.length < displayName.length) "$currentName…" else displayName
            } else {
                displayName
            }

            // Always substitute %name directly with the resolved name or localized fallback in the prefix
            val namePart = (subtitle).formatNameValue(displayNameTruncated)

            // The description keeps one short sentence, is formatted with the full name rather
            // than the shortened one, and gets its first letter capitalized in the default locale.
            val descriptionPart = (extractSingleSentence(description)).formatNameValue(displayName).trim().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            // Combine with ",  "
            val fullText = if (descriptionPart.isNotEmpty()) "$namePart,  $descriptionPart" else namePart

            // Subtitle and description are joined by a comma and two spaces. When that is too
            // wide, description words are added one at a time with " ..." and the longest version
            // that fits is kept. If even the first word does not fit, it is used anyway; if there
            // are no words, the full text is used.
            if (paint.measureText(fullText) <= maxWidth) {
                tv.text = fullText
            } else {
                val words = descriptionPart.split("\\s+".toRegex()).filter { it.isNotBlank() }
                var truncated = ""
                for (i in words.indices) {
                    val candidate = "$namePart,  ${words.take(i + 1).joinToString(" ")} ..."
                    if (paint.measureText(candidate) <= maxWidth) {
                        truncated = candidate
                    } else {
                        break
                    }
                }
                tv.text = truncated.ifEmpty {
                    if (words.isNotEmpty()) "$namePart,  ${words[0]} ..." else fullText
                }
            }
        }
    }

    /**
     * Trích xuất một câu duy nhất từ text đầu vào.
     */
    private fun extractSingleSentence(text: String): String {
        // Returns "" for blank text, then tries these in order: the first full sentence, a
        // comma-separated part, then a cut at a word boundary.
        if (text.isBlank()) return ""

        // 1. Thử tìm câu kết thúc bằng .!? và ưu tiên câu hoàn chỉnh đầu tiên
        val sentenceRegex = Regex("""^(.+?[.!?])(?:\s+|$)""")
        val match = sentenceRegex.find(text)
        if (match != null) {
            val result = match.groupValues[1].trim()
            // Nếu câu này hơi cụt (< 12 ký tự) và có câu tiếp theo, ta gộp lại
            if (result.length < 12 && text.length > result.length) {
                val remaining = text.substring(result.length).trim()
                val secondMatch = sentenceRegex.find(remaining)
                if (secondMatch != null) {
                    val combined = result + " " + secondMatch.groupValues[1].trim()
                    if (combined.length <= 65) return combined
                }
            }
            // A sentence longer than 65 characters is rejected, and the comma rules below are
            // tried instead.
            if (result.length <= 65) return result
        }

        // 2. Tìm câu phân cách bằng dấu phẩy
        if (text.contains(",")) {
            val firstPart = text.substring(0, text.indexOf(',')).trim()
            // A first comma part of 8 to 65 characters is returned as is. A shorter one is joined
            // with the second part if the two together stay within 65 characters. Otherwise the
            // text falls through to the length cut.
            if (firstPart.length in 8..65) return firstPart
            // Nếu phần trước dấu phẩy quá ngắn, hãy thử lấy cả 2 phần đầu tiên
            if (firstPart.length < 8) {
                val parts = text.split(",")
                if (parts.size >= 2) {
                    val combined = "${parts[0].trim()}, ${parts[1].trim()}"
                    if (combined.length <= 65) return combined
                }
            }
        }

        // Text over 55 characters is cut at the last space at or before index 55, or at 50
        // characters when there is no space, and then gets "..." appended. Shorter text is
        // returned unchanged.
        if (text.length > 55) {
            val lastSpace = text.lastIndexOf(' ', 55)
            val gist = if (lastSpace != -1) text.substring(0, lastSpace).trim() else text.take(50)
            return "$gist..."
        }

        return text
    }

    companion object {
        const val TAG = "AlarmSetRepeatDialog"

        private const val DEFAULT_AI_BANNER_LYRIC =
            "Hey %name, Yeah… calling, lighting up your phone, don’t act busy, " +
                    "yeah you already know, one tap, let it go. Answer that call!"

        /**
         * The arguments bundle is empty and the listener is held only in a field, so setListener
         * must be called on the very instance that is shown.
         */
        fun newInstance(): AlarmSelectMusicDialog {
            val fragment = AlarmSelectMusicDialog()
            fragment.arguments = bundleOf()
            return fragment
        }
    }

    fun setListener(listener: RingtoneSelectListener) {
        this.onListener = listener
    }

}
