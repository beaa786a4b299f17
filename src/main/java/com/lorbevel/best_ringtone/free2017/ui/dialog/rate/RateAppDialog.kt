/*
 * Shows a five-star rating dialog. Picking a star on the custom RatingBar swaps in a matching
 * emotion image and colored caption, enables the rate button and moves a hand image over the
 * chosen star. The rate and close buttons hand off to the base class's yes and no handlers. When
 * the fragment is destroyed, the caption and star count are posted on the default EventBus as a
 * RateDialogState tagged with id 2.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogRateAppBinding
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import events.RateDialogState
import org.greenrobot.eventbus.EventBus

class RateAppDialog : BaseDialogInviteRateApp<DialogRateAppBinding>() {

    companion object {
        private val TAG = InviteFeedbackAppDialog::class.java.simpleName
        @JvmStatic
        fun newInstance(): RateAppDialog = create()
        fun create() = RateAppDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * The image, caption and color arrays are parallel and ordered by star, so entry n-1 belongs
     * to star n; each must keep exactly five entries in the same order.
     */
    private val listIdImage = arrayOf(
        R.drawable.ic_emtion_love,
        R.drawable.ic_emtion_hate,
        R.drawable.ic_emtion_ok,
        R.drawable.ic_emtion_rate_good,
        R.drawable.ic_emtion_rate_very_good
    )
    private val listIdText = arrayOf(
        R.string.dialog_love_title, R.string.dialog_hate_title, R.string.dialog_ok_title,
        R.string.dialog_rate_good_title, R.string.dialog_rate_very_good_title
    )
    private val colors = arrayOf(
        R.color.color_red, R.color.color_red, R.color.color_red_yellow,
        R.color.color_green, R.color.color_green
    )
    private var state: RateState = RateState.PREPARE
    /**
     * Holds the last star picked, from 1 to 5; it stays 0 if the user never touches the bar, and
     * onDestroy then reports 0.
     */
    private var currentStar: Int = 0

    enum class RateState {
        PREPARE, RATED
    }

    override fun getLayoutRes(): Int = R.layout.dialog_rate_app

    override fun dialogRateId(): Int = 2

    /**
     * The result is posted after the base teardown; the caption sent is the text set by the last
     * star, or the layout's own text if no star was picked.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(
            RateDialogState(
                dialogRateId(), isOk,
                binding.txtRateStatus.text.toString(), currentStar
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        setup()
    }

    /**
     * The caller's tag is ignored, so the transaction always uses TAG.
     */
    override fun show(transaction: FragmentTransaction, tag: String?) =
        super.show(transaction, TAG)

    private fun setEnableButton(isEnabled: Boolean) {
        binding.btnRate.isEnabled = isEnabled
        binding.btnRate.alpha = if (isEnabled) 1F else 0.5F
    }

    fun setup() {
        // The rate button stays dimmed and disabled until a first star is chosen.
        setEnableButton(false)
        binding.ratingbar.apply {
            // Star n maps to index n-1 in all three arrays; for example, star 3 uses
            // listIdImage[2], listIdText[2] and colors[2].
            onClickedStar = {
                currentStar = it
                val index = it - 1
                binding.txtMsgRateFirst.visibility = View.GONE
                binding.txtMsgRateSecond.visibility = View.GONE
                binding.txtRateStatus.visibility = View.VISIBLE
                binding.txtRateStatus.setTextColor(
                    ContextCompat.getColor(requireContext(), colors[index])
                )
                binding.txtRateStatus.setText(listIdText[index])
                binding.ivEmotionRating.visibility = View.VISIBLE
                binding.ivEmotionRating.setImageResource(listIdImage[index])
                setEnableButton(true)
                // Move the hand pointer over the selected star
                binding.imgHand.x = binding.ratingbar.getChildAt(index).x + CommonUtils.dpToPx(4)
            }
        }
        binding.btnRate.setSafeClickListener {
            onClickButtonYes()
        }
        binding.btnCloseRate.setSafeClickListener {
            onClickButtonNo()
        }
        // Child x positions are only known after layout, so the hand is placed over the fifth
        // star, nudged 4 dp right, on the first layout pass; the listener removes itself so later
        // layouts cannot pull it back from a chosen star.
        binding.imgHand.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.imgHand.viewTreeObserver.removeOnGlobalLayoutListener(this)

                binding.imgHand.x = binding.ratingbar.getChildAt(4).x + CommonUtils.dpToPx(4)
            }
        })
    }
}
