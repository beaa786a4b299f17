/*
 * Shows a pager of AI items, either templates with a name field and artwork, mood entries with a
 * sky animation and an alarm button, or native ads. The adapter picks the holder for each item,
 * binds template pages with the shared user name, and reports each page through onViewHolderReady
 * when it is bound and when it is attached to the window. The playback side then drives each page
 * in order: attachPlayer, then onPlaybackReady or onFirstFrameRendered, or onPlaybackError, then
 * detachPlayer. These calls switch between artwork, spinner and bottom panel. The companion's
 * splitLyric turns a raw lyric into the two text lines of a template page.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.ads.AdIds
import ads2.AdManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.databinding.ItemAiTemplateNativePageBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemAiTemplatePageBinding
import com.lorbevel.best_ringtone.free2017.moodanimation.Mood2
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatNameValue
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideKeyboard
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import com.bumptech.glide.Glide
import java.util.Locale

class AiTemplatePagerAdapter(
    private val onGenerateClicked: (AiTemplateModel, String) -> Unit,
    private val onCreateAlarmClicked: (AiListItem.MoodItem) -> Unit,
    private val onUserNameChanged: (String) -> Unit,
    private val adManager: AdManager? = null
) : ListAdapter<AiListItem, RecyclerView.ViewHolder>(AiDisplayItemDiffCallback) {

    /**
     * These view-type codes only need to differ from each other. getItemViewType gives every
     * non-ad item the template code, so template and mood items share one layout.
     */
    companion object {
        private const val VIEW_TYPE_TEMPLATE = 0
        private const val VIEW_TYPE_NATIVE_AD = 1

        /**
         * Returns the first and second display lines. A blank or empty userName falls back to
         * defaultName.
         */
        fun splitLyric(rawLyric: String, userName: String, defaultName: String): Pair<String, String> {
            val safeUserName = userName.trim().ifEmpty { defaultName }

            // Only the first "%name" tag counts, in any letter case. The literal 5 used below is
            // the length of that tag.
            val nameTagIndex = rawLyric.indexOf("%name", ignoreCase = true)
            if (nameTagIndex != -1) {
                val afterTag = rawLyric.substring(nameTagIndex + 5)
                // Looks for one punctuation mark or newline right after the tag, with only
                // optional whitespace before it. That mark ends the first line.
                val sepMatch = Regex("^\\s*([,!?.\\n;:])").find(afterTag)

                val (catPart, lyricPart) = if (sepMatch != null) {
                    // Example: in "Hey %name, wake up now." the tag is at 4, the comma matches at
                    // offset 0, so sepEndIndex is 9. The first part is "Hey %name" and the lyric
                    // part is "wake up now.".
                    val sepEndIndex = nameTagIndex + 5 + sepMatch.range.last
                    Pair(
                        rawLyric.substring(0, nameTagIndex + 5 + sepMatch.range.first).trim(),
                        rawLyric.substring(sepEndIndex + 1).trim()
                    )
                } else {
                    // With no separator, everything up to and including the tag is the first part
                    // and the rest is the lyric.
                    Pair(
                        rawLyric.substring(0, nameTagIndex + 5).trim(),
                        afterTag.trim()
                    )
                }

                // Strips leftover separators and spaces from both ends before the name is applied
                // through formatNameValue.
                val category = catPart
                    .trim(',', ':', ';', ' ')
                    .formatNameValue(safeUserName)

                val refinedLyric = lyricPart.trimLyricLine().formatNameValue(safeUserName).trim()
                val capitalizedLyric = if (refinedLyric.isNotEmpty()) {
                    // Uppercases only a lowercase first character, with the default locale. "wake
                    // up now." becomes "Wake up now.".
                    refinedLyric[0].let { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() } + refinedLyric.substring(1)
                } else {
                    refinedLyric
                }
                return Pair(category, capitalizedLyric)
            } else {
                // Without a tag, the first comma splits the text. Example: "Morning, rise and
                // shine" gives ("Morning", "Rise and shine").
                val firstCommaIndex = rawLyric.indexOf(',')
                if (firstCommaIndex == -1) {
                        // With no comma, the whole text becomes the first line and the second is
                        // empty. If the shortened line comes back empty, as it does for blank
                        // input, the trimmed raw text is used instead.
                        return Pair(rawLyric.trimLyricLine().ifEmpty { rawLyric.trim() }, "")
                }
                val title = rawLyric.substring(0, firstCommaIndex).trim()
                val body = rawLyric.substring(firstCommaIndex + 1).trim()

                val category = title.trim(',', ':', ';', ' ')
                val refinedLyric = body.trimLyricLine().trim()
                val capitalizedLyric = if (refinedLyric.isNotEmpty()) {
                    refinedLyric[0].let { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() } + refinedLyric.substring(1)
                } else {
                    refinedLyric
                }
                return Pair(category, capitalizedLyric)
            }
        }

        /**
         * Shortens a lyric to a short line, usually at most 65 characters, by trying sentence,
         * then comma clause, then a word-boundary cut. Text that passes none of these tests comes
         * back unchanged.
         */
        private fun String.trimLyricLine(): String {
            if (this.isBlank()) return ""

            // Lazily matches up to the first ., ! or ? that is followed by whitespace or the end
            // of the text.
            val regex = Regex("^(.+?[.!?])(?:\\s+|$)")
            val sentenceMatch = regex.find(this)

            if (sentenceMatch != null) {
                val firstSentence = sentenceMatch.groupValues[1].trim()
                // A first sentence under 12 characters gets the next sentence added. Example: "Hi.
                // Time to get up. More." gives "Hi. Time to get up." (19 characters).
                if (firstSentence.length < 12 && this.length > firstSentence.length) {
                    val afterFirst = this.substring(firstSentence.length).trim()
                    val secondMatch = regex.find(afterFirst)
                    if (secondMatch != null) {
                        val combined = "$firstSentence ${secondMatch.groupValues[1].trim()}"
                        if (combined.length <= 65) return combined
                    }
                }
                // A first sentence longer than 65 characters falls through to the comma and length
                // rules.
                if (firstSentence.length <= 65) return firstSentence
            }

            if (this.contains(",")) {
                val firstClause = this.substringBefore(",").trim()

                // A first clause of 8 to 65 characters is used on its own.
                if (firstClause.length in 8..65) {
                    return firstClause
                }

                // A clause under 8 characters is joined with the second one. Example: "Oh no, the
                // sun is up, go" gives "Oh no, the sun is up".
                if (firstClause.length < 8) {
                    val parts = this.split(",")
                    if (parts.size >= 2) {
                        val combined = "${parts[0].trim()}, ${parts[1].trim()}"
                        if (combined.length <= 65) return combined
                    }
                }
            }

            // Text over 55 characters is cut at the last space at or before index 55, with "..."
            // added. A space-free string keeps its first 50 characters, so a 70-character word
            // becomes 53 characters.
            if (this.length > 55) {
                val lastSpace = this.lastIndexOf(' ', 55)
                return if (lastSpace != -1) {
                    this.substring(0, lastSpace).trim() + "..."
                } else {
                    this.take(50) + "..."
                }
            }

            return this
        }
    }

    /**
     * Called with the adapter position and holder on every bind and every window attach of a
     * template page, so the listener may run more than once for the same page.
     */
    var onViewHolderReady: ((Int, AiTemplatePageViewHolder) -> Unit)? = null
    /**
     * Read only when a template page is bound. Changing it does not refresh pages already on
     * screen.
     */
    var currentUserName: String = ""

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AiListItem.NativeAdItem -> VIEW_TYPE_NATIVE_AD
            else -> VIEW_TYPE_TEMPLATE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ad pages get their own layout and receive the optional AdManager. All other types use
        // the template page layout.
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            val binding = ItemAiTemplateNativePageBinding.inflate(inflater, parent, false)
            return AiNativeAdViewHolder(binding, adManager)
        }
        val binding = ItemAiTemplatePageBinding.inflate(inflater, parent, false)
        return AiTemplatePageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches read the item at the position again, because the holder type alone decides
        // the branch.
        when (holder) {
            is AiTemplatePageViewHolder -> {
                val item = getItem(position)
                holder.bind(item, currentUserName)
                // Runs after bind so the listener sees the page already filled with the current
                // item.
                onViewHolderReady?.invoke(position, holder)
            }
            is AiNativeAdViewHolder -> {
                val item = getItem(position)
                val nativeAd = (item as? AiListItem.NativeAdItem)?.nativeAd
                holder.bind(nativeAd)
            }
        }
    }

    /**
     * A page that comes back on screen without a rebind is reported again. NO_POSITION, which
     * means the holder has no valid adapter position, is skipped.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AiTemplatePageViewHolder) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onViewHolderReady?.invoke(position, holder)
            }
        }
    }

    /**
     * Stops the sky animation of pages that leave the screen. For template items this only stops
     * an overlay that bind already stopped.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is AiTemplatePageViewHolder) {
            holder.stopMoodAnimation()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AiTemplatePageViewHolder) {
            holder.stopMoodAnimation()
        } else if (holder is AiNativeAdViewHolder) {
            // Empties the ad container so a recycled ad holder holds no ad views.
            holder.unbind()
        }
    }

    class AiNativeAdViewHolder(
        val binding: ItemAiTemplateNativePageBinding,
        private val adManager: AdManager?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null ad hides the whole page instead of leaving an empty slot.
         */
        fun bind(nativeAd: NativeAd?) {
            if (nativeAd == null) {
                binding.root.isVisible = false
                return
            }

            binding.root.isVisible = true
            // Clears views from any earlier bind so ads do not pile up in a reused holder.
            binding.adContainer.removeAllViews()

            // The layout root is cast safely. If it is not a NativeAdView, or no AdManager was
            // given, the container stays empty even though the page is visible.
            val nativeAdView = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.native_ad_main_view, binding.adContainer, false) as? com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

            if (nativeAdView != null && adManager != null) {
                // Display is left to AdManager, with a fixed ad id and a tag string.
                adManager.showNativeAd(
                    nativeAdView,
                    binding.adContainer,
                    nativeAd,
                    AdIds.openAdThirdId,
                    "list_ai_feed"
                )
            }
        }

        fun unbind() {
            binding.adContainer.removeAllViews()
        }
    }

    /**
     * Inner class, so it can call the adapter's callbacks and the companion's splitLyric. One
     * holder serves both template and mood items, and each bind switches which views are shown.
     */
    inner class AiTemplatePageViewHolder(val binding: ItemAiTemplatePageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The item from the last bind. The listeners set up in init read it, so they always act on
         * the page currently shown.
         */
        private var currentItem: AiListItem? = null
        /**
         * Set by attachPlayer, onPlaybackReady, onFirstFrameRendered and onPlaybackError. Cleared
         * by bind and detachPlayer. isMediaReady reads it.
         */
        private var isPlaybackStarted = false
        /**
         * True only while bind writes the name programmatically, so the text watcher skips that
         * change.
         */
        private var isBindingText = false

        init {
            binding.etUserName.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // On a name typed by the user, reports it and redraws the two lyric lines with the
                // new name. This happens only on template items.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!isBindingText) {
                        val name = s?.toString() ?: ""
                        onUserNameChanged(name)
                        val currentItem = currentItem
                        if (currentItem is AiListItem.TemplateItem) {
                            val template = currentItem.template
                            val defaultTitle = binding.root.context.getString(R.string.ai_cat_label)
                            val parts = splitLyric(template.lyric, name, defaultTitle)
                            binding.tvLyricLine1.text = parts.first
                            binding.tvLyricLine2.text = parts.second
                        }
                    }
                }

                override fun afterTextChanged(s: android.text.Editable?) {}
            })

            // Hides the keyboard first, then sends the template and the field's current text. Mood
            // items ignore the button.
            binding.btnGenerate.setSafeClickListener {
                binding.etUserName.hideKeyboard()
                binding.etUserName.clearFocus()
                val currentItem = currentItem
                if (currentItem is AiListItem.TemplateItem) {
                    val template = currentItem.template
                    val userName = binding.etUserName.text?.toString() ?: ""
                    onGenerateClicked(template, userName)
                }
            }

            // The alarm button only forwards mood items. bind hides it for templates.
            binding.btnCreateAlarm.setSafeClickListener {
                val currentItem = currentItem
                if (currentItem is AiListItem.MoodItem) {
                    onCreateAlarmClicked(currentItem)
                }
            }

            binding.etUserName.setOnFocusChangeListener { _, hasFocus ->
                AppLogger.logDebug("AiFocusLog ---> etUserName onFocusChange: hasFocus=$hasFocus")
            }

            // Returns false so the key event still reaches the text field after logging.
            binding.etUserName.setOnKeyListener { _, keyCode, event ->
                AppLogger.logDebug("AiFocusLog ---> etUserName onKey: keyCode=$keyCode, action=${event?.action}")
                false
            }

            // Hide keyboard when player or artwork is clicked
            binding.playerView.setOnClickListener {
                binding.etUserName.hideKeyboard()
                binding.etUserName.clearFocus()
            }
            binding.ivArtwork.setOnClickListener {
                binding.etUserName.hideKeyboard()
                binding.etUserName.clearFocus()
            }
        }

        /**
         * Resets the playback state and hides the bottom panel on every bind. A player later
         * brings it back through attachPlayer, the playback callbacks or restoreBottomPanel.
         */
        fun bind(
            item: AiListItem,
            userName: String
        ) {
            currentItem = item
            isPlaybackStarted = false
            val context = binding.root.context
            hideBottomPanel(immediate = true)

            when (item) {
                is AiListItem.TemplateItem -> {
                    // Stops the sky overlay, which this holder may have shown while it held a mood
                    // item.
                    binding.moodSkyOverlay.stop()
                    binding.moodSkyOverlay.hide()
                    binding.layoutInputContainer.isVisible = true
                    binding.btnCreateAlarm.isVisible = false

                    binding.tvBadge.text = context.getString(R.string.ai_template_badge)

                    val template = item.template
                    val defaultTitle = context.getString(R.string.ai_cat_label)
                    val (lyricLine1, lyricLine2) = splitLyric(
                        rawLyric = template.lyric,
                        userName = userName,
                        defaultName = defaultTitle
                    )
                    binding.tvLyricLine1.text = lyricLine1
                    binding.tvLyricLine2.text = lyricLine2

                    isBindingText = true
                    // The text is set only when it differs, so the cursor is not reset on rebind.
                    // The flag around it keeps the watcher from reporting the name back to the
                    // adapter.
                    if (binding.etUserName.text?.toString() != userName) {
                        binding.etUserName.setText(userName)
                        binding.etUserName.setSelection(userName.length)
                    }
                    isBindingText = false

                    // Keep artwork visible until the first frame is rendered
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.alpha = 1f
                    binding.ivArtwork.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                    binding.ivArtwork.isVisible = true

                    binding.progressBarLoading.isVisible = false

                    // Uses the video thumbnail, else imageUrl. If both are blank, the placeholder
                    // drawable resource is loaded itself.
                    val imageUrl = template.videoThumb.ifBlank { template.imageUrl }
                    val placeholder = R.drawable.sleep3

                    Glide.with(binding.ivArtwork)
                        .load(imageUrl.ifBlank { placeholder })
                        .placeholder(placeholder)
                        .error(placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.ivArtwork)
                }
                is AiListItem.MoodItem -> {
                    // Mood pages show the sky overlay and the alarm button, and hide the name
                    // input.
                    binding.moodSkyOverlay.show()
                    binding.moodSkyOverlay.mood = getMoodForAnimation(item.moodKey)
                    binding.layoutInputContainer.isVisible = false
                    binding.btnCreateAlarm.isVisible = true

                    // Sleep items get sleep labels on the button and sub-text. Every other sound
                    // type gets the wake-up and alarm labels.
                    val isSleep = item.soundType == SoundType.SLEEP
                    val btnTextRes =
                        if (isSleep) R.string.btn_create_sleep_alarm else R.string.btn_create_wake_up_alarm
                    binding.btnCreateAlarm.setText(btnTextRes)

                    binding.tvBadge.text =
                        context.getString(R.string.badge_template)
                            .formatNameValue(item.moodName.uppercase(Locale.getDefault()))

                    binding.tvLyricLine1.text = item.ringtone.name
                    val soundTypeStr =
                        if (isSleep) context.getString(R.string.label_sleep) else context.getString(
                            R.string.label_alarm
                        )
                    val subText = context.getString(
                        R.string.sub_template_ringtone,
                        soundTypeStr,
                        item.durationFormatted
                    )
                    binding.tvLyricLine2.text = subText

                    // Cancels any pending template image load, so it cannot show up in the artwork
                    // view after it is hidden.
                    Glide.with(binding.ivArtwork).clear(binding.ivArtwork)
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.isVisible = false
                    binding.progressBarLoading.isVisible = false

                    // Update the sky overlay's bottom inset once the bottom panel has been laid out.
                    binding.layoutBottomPanel.post {
                        val panelH = binding.layoutBottomPanel.height.toFloat()
                        if (panelH > 0f) binding.moodSkyOverlay.bottomInset = panelH
                    }
                }
                is AiListItem.NativeAdItem -> {
                    // Native ads are bound by AiNativeAdViewHolder.
                }
            }
        }

        /**
         * Matches case-insensitively. For example, "Focus" becomes FOCUSED, and any unknown key
         * becomes CALM.
         */
        private fun getMoodForAnimation(moodKey: String): Mood2 {
            return when (moodKey.lowercase()) {
                "energetic", "energy" -> Mood2.ENERGETIC
                "focused", "focus" -> Mood2.FOCUSED
                "refreshed", "refresh" -> Mood2.REFRESHED
                else -> Mood2.CALM
            }
        }

        /**
         * Puts the player on this page. isAlreadyPlaying marks playback as started right away, so
         * the page fades the artwork instead of waiting for a callback. hideBottom picks between
         * an instant hide and an unanimated show of the panel.
         */
        fun attachPlayer(
            player: ExoPlayer,
            isVideo: Boolean,
            isAlreadyPlaying: Boolean = false,
            hideBottom: Boolean = true
        ) {
            binding.playerView.player = player
            isPlaybackStarted = isAlreadyPlaying

            if (hideBottom) {
                hideBottomPanel(immediate = true)
            } else {
                showBottomPanel(animate = false)
            }

            if (isVideo) {
                // Video already playing: no spinner, and the artwork fades out over 150 ms, then
                // is hidden.
                if (isAlreadyPlaying && isPlaybackStarted) {
                    binding.progressBarLoading.isVisible = false

                    // Fade out artwork
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .withEndAction { binding.ivArtwork.isVisible = false }
                        .start()
                } else {
                    // Video not playing yet: the spinner and the full artwork stay until
                    // onFirstFrameRendered, onPlaybackReady or onPlaybackError clears the spinner.
                    binding.progressBarLoading.isVisible = true

                    // Ensure artwork stays visible until first frame
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.alpha = 1f
                    binding.ivArtwork.isVisible = true
                }
            } else {
                // Non-video playback never shows the spinner. Templates keep their artwork and
                // mood pages keep it hidden.
                binding.progressBarLoading.isVisible = false

                when (currentItem) {
                    is AiListItem.TemplateItem -> {
                        // Template items keep their artwork visible for non-video playback
                        binding.ivArtwork.animate().cancel()
                        binding.ivArtwork.alpha = 1f
                        binding.ivArtwork.isVisible = true
                    }
                    else -> {
                        binding.ivArtwork.isVisible = false
                    }
                }
            }
        }

        /**
         * Resets the page to its idle look: no player, no spinner, and the panel fully visible
         * with no offset.
         */
        fun detachPlayer() {
            isPlaybackStarted = false
            binding.playerView.player = null

            when (currentItem) {
                is AiListItem.TemplateItem -> {
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.alpha = 1f
                    binding.ivArtwork.isVisible = true
                    // Falls back to the placeholder drawable if the image never loaded.
                    if (binding.ivArtwork.drawable == null) {
                        binding.ivArtwork.setImageResource(R.drawable.sleep3)
                    }
                }
                else -> binding.ivArtwork.isVisible = false
            }

            binding.progressBarLoading.isVisible = false
            binding.layoutBottomPanel.translationY = 0f

            showBottomPanel(animate = false)
        }

        /**
         * Acts only once per playback. It clears the spinner and fades in the panel, but leaves
         * the artwork as it is.
         */
        fun onPlaybackReady() {
            if (!isPlaybackStarted) {
                isPlaybackStarted = true
                binding.progressBarLoading.isVisible = false
                showBottomPanel(animate = true)
            }
        }

        /**
         * Marks playback as started every time it is called, then hides the spinner and shows the
         * panel with a fade-in.
         */
        fun onFirstFrameRendered() {
            isPlaybackStarted = true
            binding.progressBarLoading.isVisible = false

            when (currentItem) {
                is AiListItem.TemplateItem -> {
                    // Fade out artwork only after the first video frame is rendered.
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction { binding.ivArtwork.isVisible = false }
                        .start()
                }
                else -> binding.ivArtwork.isVisible = false
            }

            showBottomPanel(animate = true)
        }

        fun onPlaybackError() {
            // Counts as started so isMediaReady turns true once the spinner is hidden, even though
            // nothing plays. The artwork is restored as in detachPlayer.
            isPlaybackStarted = true
            binding.progressBarLoading.isVisible = false

            when (currentItem) {
                is AiListItem.TemplateItem -> {
                    binding.ivArtwork.animate().cancel()
                    binding.ivArtwork.alpha = 1f
                    binding.ivArtwork.isVisible = true
                    if (binding.ivArtwork.drawable == null) {
                        binding.ivArtwork.setImageResource(R.drawable.sleep3)
                    }
                }

                else -> binding.ivArtwork.isVisible = false
            }

            showBottomPanel(animate = false)
        }

        /**
         * Returns true once playback has started and the loading indicator is no longer visible.
         */
        fun isMediaReady(): Boolean =
            isPlaybackStarted && binding.progressBarLoading.visibility != View.VISIBLE

        fun showBottomPanel(animate: Boolean = true) {
            // Cancels any running fade first, so an earlier hide animation cannot override this
            // call.
            binding.layoutBottomPanel.animate().cancel()
            if (animate) {
                binding.layoutBottomPanel.animate().alpha(1f).setDuration(250).start()
            } else {
                binding.layoutBottomPanel.alpha = 1f
            }
            binding.layoutBottomPanel.isVisible = true
        }

        /**
         * Changes only the alpha. The panel stays laid out and keeps its size while invisible.
         */
        fun hideBottomPanel(immediate: Boolean = true) {
            binding.layoutBottomPanel.animate().cancel()
            if (immediate) {
                binding.layoutBottomPanel.alpha = 0f
            } else {
                binding.layoutBottomPanel.animate().alpha(0f).setDuration(150).start()
            }
        }

        /**
         * Shows the panel only if it is not fully opaque or force is set. Example: alpha 0.4 from
         * an interrupted fade snaps to 1.
         */
        fun restoreBottomPanel(force: Boolean = false) {
            if (force || binding.layoutBottomPanel.alpha < 1f) {
                showBottomPanel(animate = false)
            }
        }

        /**
         * Only mood items start the sky animation. On template pages the call does nothing.
         */
        fun startMoodAnimation() {
            if (currentItem is AiListItem.MoodItem) {
                binding.moodSkyOverlay.start()
            }
        }

        fun stopMoodAnimation() {
            binding.moodSkyOverlay.stop()
        }
    }
}
