/*
 * Shows the home screen list as RecyclerView cards: each category card previews up to two
 * ringtones with inline playback, and an alarm ad card appears wherever the list holds an
 * EmptyCard. The adapter keeps one playing ringtone id. updatePlayingId changes it and rebinds
 * everything, and each category holder compares it with the RingtonePlayer state to draw its rows
 * as playing, loading, paused or idle. Tapping a row's icon hands the holder's PlayerListener to
 * the host along with the ringtone, and the player's later callbacks drive the row visuals and a
 * polling coroutine that moves the progress bar. Playback ending or failing clears the playing id
 * through that same listener.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import app.playback.PlayerListener
import app.playback.RingtonePlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.ItemHomeCategoryCardBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemHomeCategoryRingtoneMiniBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemRingtoneAlarmBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setDpSize
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Every click lambda comes from the host, and the adapter only invokes it. Items are diffed by
 * category id, so submitting a card with changed ringtones rebinds the same card in place.
 */
class HomeCategorySectionAdapter(
    val ringtonePlayer: RingtonePlayer,
    private val coroutineScope: CoroutineScope,
    private val onAlarmAdClick: () -> Unit,
    private val onViewAllClick: (categoryId: String, categoryName: String, categoryImage: String) -> Unit,
    private val onMiniRingtoneClick: (cateId: String, ring: Ringtone, ringtoneListener: PlayerListener) -> Unit,
    private val onMiniRingtoneDetailClick: (Ringtone, List<Ringtone>) -> Unit
) : ListAdapter<HomeListItem, RecyclerView.ViewHolder>(RingtoneDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_CATEGORY_CARD = 1
        private const val VIEW_TYPE_ALARM_AD_CARD = 2
    }

    /**
     * Id of the ringtone the host marks as playing, read by every holder, with null meaning
     * nothing is marked. A row shows as active only when this id matches it and the player also
     * reports that ringtone as current.
     */
    private var playingRingtoneId: String? = null

    /**
     * This when has no else branch, so it compiles only because it covers every HomeListItem
     * subtype. A new subtype must be mapped here before the code builds.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HomeListItem.CategoryCard -> VIEW_TYPE_CATEGORY_CARD
        is HomeListItem.EmptyCard -> VIEW_TYPE_ALARM_AD_CARD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while getItemViewType and onCreateViewHolder pair each item kind
        // with its own holder class.
        when (val item = getItem(position)) {
            is HomeListItem.CategoryCard -> (holder as CategoryCardViewHolder).bind(item)
            is HomeListItem.EmptyCard -> (holder as AlarmAdViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than VIEW_TYPE_CATEGORY_CARD falls through to the alarm ad holder.
        return when (viewType) {
            VIEW_TYPE_CATEGORY_CARD -> {
                val binding = ItemHomeCategoryCardBinding.inflate(inflater, parent, false)
                CategoryCardViewHolder(binding)
            }
            else -> {
                val binding = ItemRingtoneAlarmBinding.inflate(inflater, parent, false)
                AlarmAdViewHolder(binding)
            }
        }
    }

    /**
     * The early return skips a full rebind when the same id arrives again, for example repeated
     * calls while one ringtone keeps playing. Otherwise notifyDataSetChanged rebinds every visible
     * card, so each card recomputes which of its rows is active.
     */
    fun updatePlayingId(id: String?) {
        if (playingRingtoneId == id) return
        playingRingtoneId = id
        notifyDataSetChanged()
    }

    inner class CategoryCardViewHolder(
        private val binding: ItemHomeCategoryCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Row icon backgrounds, picked by ringIndex modulo 4: index 0 gets ring_1, index 1 gets
         * ring_2, and an index of 5 would wrap back to ring_2.
         */
        private val imgRings = arrayOf(
            R.drawable.bg_btn_category_mini_ring_1,
            R.drawable.bg_btn_category_mini_ring_2,
            R.drawable.bg_btn_category_mini_ring_3,
            R.drawable.bg_btn_category_mini_ring_4
        )

        /**
         * One progress loop per card, shared by both rows, so pausing or resetting either row
         * cancels it.
         */
        private var progressJob: Job? = null

        /**
         * Row sizing doesn't depend on the bound item, so it runs once when the holder is created.
         */
        init {
            binding.miniRingtone1.progressBarTimeRing.setDpSize(12f)
            binding.miniRingtone2.progressBarTimeRing.setDpSize(12f)
            binding.miniRingtone1.layoutIconLeft.setDpSize(12f)
            binding.miniRingtone2.layoutIconLeft.setDpSize(12f)
        }

        /**
         * The holder hands this listener to the host on an icon tap and re-registers it with the
         * player in bind. Its callbacks find the active row through playingRingtoneId and the row
         * tags. When the playing ringtone isn't on this card, they change no single row.
         */
        val mp3CallBack = object : PlayerListener {
            override fun onPrepareComplete() { }

            override fun onProgress(progress: Int) { }

            override fun onBeforePlay(ringName: String?) {
                // The loop is cancelled before the row lookup, so a stale loop stops even when the
                // ringtone isn't on this card.
                progressJob?.cancel()
                val activeBinding = getActiveMiniBinding() ?: return

                getOtherMiniBinding(activeBinding)?.let { other ->
                    resetMiniRingtoneUi(other)
                }

                // Loading look: the spinner and status icon are visible, the time bar and
                // animation are hidden, and the row is already highlighted.
                activeBinding.apply {
                    progressBarLoadingRingtone.visibility = View.VISIBLE
                    progressBarTimeRing.visibility = View.GONE
                    iconListRingtoneStatus.visibility = View.VISIBLE
                    animRingPlaying.visibility = View.GONE
                    animRingPlaying.cancelAnimation()
                    rowRingtone.setBackgroundResource(R.drawable.bg_rectangle_corner_30_light_gray)
                    nameRing.isSelected = true
                    nameRing.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorTheme
                        )
                    )
                }
            }

            override fun onPrepared(ringName: String?) { }

            // Resuming restarts the progress loop from the player's current position.
            override fun onResumeRingtone() {
                val activeBinding = getActiveMiniBinding() ?: return

                getOtherMiniBinding(activeBinding)?.let { other ->
                    resetMiniRingtoneUi(other)
                }

                animateProgress(activeBinding)
            }

            override fun onResetPlayer() {
                resetMiniRingtoneUi(binding.miniRingtone1)
                resetMiniRingtoneUi(binding.miniRingtone2)
            }

            // Both rows are reset because the ended ringtone may sit on either one. Clearing the
            // id then rebinds every card, and onComplete and onFinishListPlay follow the same
            // pattern.
            override fun onError() {
                resetMiniRingtoneUi(binding.miniRingtone1)
                resetMiniRingtoneUi(binding.miniRingtone2)
                updatePlayingId(null)
            }

            override fun onComplete() {
                resetMiniRingtoneUi(binding.miniRingtone1)
                resetMiniRingtoneUi(binding.miniRingtone2)
                updatePlayingId(null)
            }

            override fun onPauseRingtone() {
                val activeBinding = getActiveMiniBinding() ?: return
                pauseAnimateProgress(activeBinding)
            }

            override fun onFinishListPlay() {
                resetMiniRingtoneUi(binding.miniRingtone1)
                resetMiniRingtoneUi(binding.miniRingtone2)
                updatePlayingId(null)
            }

            override fun onPlay(ringtone: Ringtone?) {
                // Prefers the row whose tag matches the ringtone the player passes in and falls
                // back to the playingRingtoneId row. It returns without changes when neither is on
                // this card.
                val activeBinding = ringtone?.let { getMiniBindingById(it.id) } ?: getActiveMiniBinding() ?: return

                getOtherMiniBinding(activeBinding)?.let { other ->
                    resetMiniRingtoneUi(other)
                }
                animateProgress(activeBinding)
            }

        }

        /**
         * Draws the playing look and starts a coroutine in the adapter's scope that refreshes the
         * bar every 50 ms. The loop runs while the player state stays PLAY, so it ends on its own
         * after pause, stop or completion, or when the job is cancelled.
         */
        private fun animateProgress(activeBinding: ItemHomeCategoryRingtoneMiniBinding) {

            activeBinding.progressBarLoadingRingtone.visibility = View.GONE

            val duration = ringtonePlayer.getDuration()

            // Initialize progress to the current playback position
            activeBinding.progressBarTimeRing.progress = ringtonePlayer.getPosition()
            activeBinding.progressBarTimeRing.visibility = View.VISIBLE
            activeBinding.progressBarTimeRing.max = duration

            activeBinding.iconListRingtoneStatus.visibility = View.GONE
            activeBinding.animRingPlaying.visibility = View.VISIBLE
            activeBinding.animRingPlaying.playAnimation()

            activeBinding.rowRingtone.setBackgroundResource(R.drawable.bg_rectangle_corner_30_light_gray)

            activeBinding.nameRing.isSelected = true
            activeBinding.nameRing.setTextColor(
                ContextCompat.getColor(
                    activeBinding.root.context,
                    R.color.colorTheme
                )
            )
            progressJob?.cancel()
            progressJob = coroutineScope.launch {
                while (ringtonePlayer.getCurrentState() == RingtonePlayer.PlayerState.PLAY) {
                    // This equals the current position: with a duration of 30000 and a position of
                    // 12000, it gives 30000 - 18000 = 12000.
                    activeBinding.progressBarTimeRing.progress = duration - (duration - ringtonePlayer.getPosition())
                    delay(50.milliseconds)
                }
            }
        }

        /**
         * Binds one row, and a null ring hides the row and stops there. The tag stores the ring id
         * so listener callbacks can find this row later, and ringIndex only picks the icon
         * background.
         */
        private fun bindMiniRingtone(
            miniBinding: ItemHomeCategoryRingtoneMiniBinding?,
            ring: Ringtone?,
            allCategoryRingtones: List<Ringtone>,
            ringIndex: Int = 0,
            cateId: String
        ) {
            if (miniBinding == null) return

            if (ring == null) {
                miniBinding.root.visibility = View.GONE
                return
            }

            miniBinding.root.visibility = View.VISIBLE
            miniBinding.root.tag = ring.id

            miniBinding.viewMarginTop.visibility = View.GONE
            miniBinding.nameRing.text = ring.name
            miniBinding.layoutIconLeft.setBackgroundResource(imgRings[ringIndex % imgRings.size])

            // The row counts as active only when the adapter's id matches and the player also
            // holds this ringtone. Either check alone leaves the row idle.
            val isCurrent = (playingRingtoneId == ring.id && ringtonePlayer.isCurrentRingtone(ring))

            if (isCurrent) {
                miniBinding.rowRingtone.setBackgroundResource(R.drawable.bg_rectangle_corner_30_light_gray)
                miniBinding.nameRing.isSelected = true
                miniBinding.nameRing.setTextColor(
                    ContextCompat.getColor(
                        miniBinding.root.context,
                        R.color.colorTheme
                    )
                )
                // Three active states: playing starts the loop, PREPARE shows the loading spinner,
                // and any other state draws the paused look at the current position.
                if (ringtonePlayer.isPlaying()) {
                    animateProgress(miniBinding)
                } else {
                    if (ringtonePlayer.getCurrentState() == RingtonePlayer.PlayerState.PREPARE) {
                        progressJob?.cancel()
                        miniBinding.progressBarLoadingRingtone.visibility = View.VISIBLE
                        miniBinding.progressBarTimeRing.visibility = View.GONE
                        miniBinding.iconListRingtoneStatus.visibility = View.VISIBLE
                        miniBinding.iconListRingtoneStatus.setImageResource(R.drawable.ic_play)
                        miniBinding.animRingPlaying.visibility = View.GONE
                        miniBinding.animRingPlaying.cancelAnimation()
                    } else {
                        pauseAnimateProgress(miniBinding)
                    }
                }
            } else {
                resetMiniRingtoneUi(miniBinding)
                // Resetting cancels the card's shared progress loop, so restart it for the other
                // row when that row's ringtone is the one the player is playing.
                getActiveMiniBinding()?.takeIf { it != miniBinding && ringtonePlayer.isPlaying() && ringtonePlayer.getCurrentRingtone()?.id == playingRingtoneId }?.let { animateProgress(it) }
            }

            // The icon tap passes this holder's listener to the host, so the player's callbacks
            // come back to this card. The row tap opens details with allCategoryRingtones, not
            // just the previewed ringtones.
            miniBinding.layoutIconLeft.setOnClickListener {
                onMiniRingtoneClick(cateId, ring, mp3CallBack)
            }
            miniBinding.rowRingtone.setOnClickListener {
                onMiniRingtoneDetailClick(ring, allCategoryRingtones)
            }
        }

        /**
         * Null when nothing is playing or when neither row's tag holds the playing id.
         */
        private fun getActiveMiniBinding(): ItemHomeCategoryRingtoneMiniBinding? {
            val id = playingRingtoneId ?: return null
            return getMiniBindingById(id)
        }

        private fun getMiniBindingById(ringtoneId: String): ItemHomeCategoryRingtoneMiniBinding? {
            // Compares the id with each row's tag by equality, and row 1 wins if both tags hold
            // the same id.
            return when (ringtoneId) {
                binding.miniRingtone1.root.tag -> binding.miniRingtone1
                binding.miniRingtone2.root.tag -> binding.miniRingtone2
                else -> null
            }
        }

        private fun getOtherMiniBinding(currentBinding: ItemHomeCategoryRingtoneMiniBinding): ItemHomeCategoryRingtoneMiniBinding? {
            // Any binding that isn't row 1 yields row 1, so this never returns null for the card's
            // own rows.
            return if (currentBinding == binding.miniRingtone1) binding.miniRingtone2 else binding.miniRingtone1
        }

        /**
         * Freezes the row: it cancels the loop, pauses the animation on its current frame instead
         * of clearing it, and shows the play icon.
         */
        private fun pauseAnimateProgress(activeBinding: ItemHomeCategoryRingtoneMiniBinding) {
            progressJob?.cancel()
            activeBinding.progressBarLoadingRingtone.visibility = View.GONE
            activeBinding.animRingPlaying.visibility = View.GONE
            activeBinding.animRingPlaying.pauseAnimation()
            activeBinding.iconListRingtoneStatus.visibility = View.VISIBLE
            activeBinding.iconListRingtoneStatus.setImageResource(R.drawable.ic_play)
            activeBinding.rowRingtone.setBackgroundResource(R.drawable.bg_rectangle_corner_30_light_gray)
            activeBinding.nameRing.isSelected = true
            activeBinding.nameRing.setTextColor(
                ContextCompat.getColor(
                    activeBinding.root.context,
                    R.color.colorTheme
                )
            )

            if (activeBinding.progressBarLoadingRingtone.visibility != View.VISIBLE) {
                activeBinding.progressBarTimeRing.visibility = View.VISIBLE
            }

            // The max is the player's duration and the progress works out to the current position,
            // the same arithmetic as in the polling loop.
            activeBinding.progressBarTimeRing.max = ringtonePlayer.getDuration()
            activeBinding.progressBarTimeRing.progress =
                ringtonePlayer.getDuration() - (ringtonePlayer.getDuration() - ringtonePlayer.getPosition())
        }

        /**
         * Returns a row to idle: zero progress, the play icon, white unselected text and no row
         * background (resource 0). It also cancels the card's progress loop, even when called for
         * the inactive row.
         */
        private fun resetMiniRingtoneUi(miniBinding: ItemHomeCategoryRingtoneMiniBinding) {
            progressJob?.cancel()
            miniBinding.progressBarLoadingRingtone.visibility = View.GONE
            miniBinding.progressBarTimeRing.progress = 0
            miniBinding.progressBarTimeRing.visibility = View.GONE
            miniBinding.animRingPlaying.visibility = View.GONE
            miniBinding.animRingPlaying.cancelAnimation()
            miniBinding.iconListRingtoneStatus.visibility = View.VISIBLE
            miniBinding.iconListRingtoneStatus.setImageResource(R.drawable.ic_play)
            miniBinding.nameRing.isSelected = false
            miniBinding.nameRing.setTextColor(
                ContextCompat.getColor(
                    miniBinding.root.context,
                    R.color.colorWhite
                )
            )
            miniBinding.rowRingtone.setBackgroundResource(0)
        }

        /**
         * Binds the title, image, view-all button and both rows. It then makes mp3CallBack the
         * player's primary listener when the playing ringtone is among this card's ringtones, so a
         * recycled or newly created holder keeps receiving callbacks.
         */
        fun bind(item: HomeListItem.CategoryCard) {
            binding.tvCategoryTitle.text = item.categoryName
            // The image loads from the full URL built by ServerUrls, while onViewAllClick receives
            // the raw imageUrl field.
            val realUrlString = ServerUrls.getInstance().CategoryImageUrl().withImage(item.imageUrl).toString()

            AppLogger.logInfo("RT-4355 categoryImageURL: $realUrlString")
            val imageUrl = realUrlString
            // The launcher background shows while the image loads and stays if loading fails.
            Glide.with(binding.backgroundCategory.context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .into(binding.backgroundCategory)

            binding.btnViewAll.setOnClickListener {
                onViewAllClick(item.categoryId, item.categoryName, item.imageUrl)
            }

            val ringList = item.ringtones
            // Bind cả 2 item mini
            bindMiniRingtone(binding.miniRingtone1, ringList.getOrNull(0), item.allRingtones, ringIndex = 0, cateId = item.categoryId)
            // getOrNull hides a row when the category has fewer ringtones: with one ringtone, row
            // 2 is bound with null and hidden.
            bindMiniRingtone(binding.miniRingtone2, ringList.getOrNull(1), item.allRingtones, ringIndex = 1, cateId = item.categoryId)

            // Đồng bộ Listener
            // Nếu Player đang phát bài thuộc category này -> Rebind lại Listener
            val currentId = playingRingtoneId
            val playingRingtoneInCategory = if (currentId != null) {
                // Searches item.ringtones, the list the rows were filled from, not allRingtones.
                ringList.find { it.id == currentId }
            } else {
                null
            }

            if (playingRingtoneInCategory != null) {
                // Kiểm tra xem Player có đúng là đang giữ bài này không
                if (ringtonePlayer.isCurrentRingtone(playingRingtoneInCategory)) {
                    ringtonePlayer.setPrimaryListener(mp3CallBack)
                }
            }
            binding.executePendingBindings()
        }
    }

    inner class AlarmAdViewHolder(
        private val binding: ItemRingtoneAlarmBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The container and the start button both trigger the same callback, and this card shows
         * no item data.
         */
        fun bind() {
            binding.containerAlarm.setOnClickListener {
                onAlarmAdClick()
            }
            binding.btnStart.setOnClickListener {
                onAlarmAdClick()
            }
            binding.executePendingBindings()
        }
    }

    private class RingtoneDiffCallback : DiffUtil.ItemCallback<HomeListItem>() {
        override fun areItemsTheSame(
            oldItem: HomeListItem,
            newItem: HomeListItem
        ): Boolean {
            // Two cards are the same item when their category ids match, any two EmptyCards count
            // as the same item, and a card never matches an EmptyCard.
            if (oldItem is HomeListItem.CategoryCard &&
                newItem is HomeListItem.CategoryCard
            ) {
                return oldItem.categoryId == newItem.categoryId
            }
            return oldItem is HomeListItem.EmptyCard &&
                    newItem is HomeListItem.EmptyCard
        }

        override fun areContentsTheSame(
            oldItem: HomeListItem,
            newItem: HomeListItem
        ): Boolean {
            // Content comparison uses HomeListItem equals, so any difference it detects rebinds
            // the card.
            return oldItem == newItem
        }
    }
}
