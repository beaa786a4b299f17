package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.RingSetType
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSetAlarmSuccessBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown after a ringtone was set: says what was set and hands the choice back to DetailActivity
 * through the fragment result "request.key.set_ring_success": done, or open the related list of
 * the type that was set.
 */
@AndroidEntryPoint
class SetRingSuccessFragment : Hilt_SetRingSuccessFragment<FragmentSetAlarmSuccessBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_set_alarm_success

    private val typeSetFinish by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(KEY_TYPE) ?: 3 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.text = getString(RingSetType.fromType(typeSetFinish).getToast(true))
        // The layout is the match alarm's: its words and sound collection are that page's. Here the
        // heading by See all names the related list it opens, as that list titles itself.
        listOf(binding.tvDes, binding.tvDesCollection, binding.rvWorldCupCollection).forEach { it.isVisible = false }
        binding.tvTitleCollection.setText(
            when (relatedType) {
                0 -> R.string.title_all_ringtones_related
                1 -> R.string.title_most_viewed_related
                else -> R.string.title_your_favority_related
            }
        )
        binding.btnDone.setSafeClickListener { sendResult("action.done") }
        binding.btnSeeAll.setSafeClickListener { sendResult("action.open_related") }
    }

    /** Related lists: 0 alarm ringtones, 1 notification sounds, 2 ringtones. */
    private val relatedType
        get() = when (typeSetFinish) {
            0 -> 0
            1 -> 1
            else -> 2
        }

    private fun sendResult(action: String) {
        parentFragmentManager.setFragmentResult(
            "request.key.set_ring_success",
            bundleOf("bundle.key.action" to action, "bundle.key.open_related_type" to relatedType),
        )
    }

    companion object {
        private const val KEY_TYPE = "arg_type_set_finish"
        private const val KEY_CASE_ALARM_SPECIAL = "arg_case_alarm_special"
        private const val KEY_FIRST_RING_TYPE = "arg_first_ring_type"
        private const val KEY_NO_SET_TYPE = "arg_no_set_type"

        @JvmStatic
        fun newInstance(
            typeSetFinish: Int,
            caseAlarmSpecial: Boolean,
            firstRingType: Int,
            noSetType: ArrayList<Int>,
        ) = SetRingSuccessFragment().apply {
            arguments = bundleOf(
                KEY_TYPE to typeSetFinish,
                KEY_CASE_ALARM_SPECIAL to caseAlarmSpecial,
                KEY_FIRST_RING_TYPE to firstRingType,
                KEY_NO_SET_TYPE to noSetType,
            )
        }
    }
}
