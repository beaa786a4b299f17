/*
 * Holds the ringtone detail screen's factory, arguments and state, plus two dialog listeners that
 * send dialog events back to that screen. newInstance stores the related-list flag and the source
 * UI string in the fragment's arguments. The topic listener logs through the fragment's metrics
 * helper when a topic is picked, then replaces the current screen with EntertainmentFragment
 * carrying that topic. The alarm listener forwards both of its callbacks to handler methods on the
 * fragment, always passing the ringtone it was built with.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdIds
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBinding
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopic
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDownload
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionWordCupSet
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm
import com.lorbevel.best_ringtone.free2017.ui.dialog.RingtoneDownloadSuccessDialog
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.hideView
import com.lorbevel.best_ringtone.free2017.utils.extensions.launchOnceWhenResumed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import listener.DialogConfirmListener

@AndroidEntryPoint
class DetailFragment : BasePageFragment<FragmentDetailBinding>(),
    RingtoneActionListener {
    companion object {
        const val ARG_IS_RELATED_LIST = "arg_is_related_list"
        const val ARG_DETAIL_FROM_UI = "arg_detail_from_ui"

        /**
         * Both values go into the arguments bundle under the keys above. With no arguments, the
         * bundle holds false and an empty string rather than leaving the keys absent.
         */
        fun newInstance(isRelatedList: Boolean = false, fromUi: String = ""): Fragment {
            val args = Bundle().apply {
                putBoolean(ARG_IS_RELATED_LIST, isRelatedList)
                putString(ARG_DETAIL_FROM_UI, fromUi)
            }
            return DetailFragment().apply {
                arguments = args
            }
        }
    }

    internal var isBlockBackPress = false
    /**
     * This view model is scoped to the host activity, so other fragments of that activity share
     * the same instance. The one on the viewModels line below belongs to this fragment alone.
     */
    internal val userProfileViewModel: UserProfileViewModel by activityViewModels()

    /**
     * All lateinit properties here throw UninitializedPropertyAccessException if read before they
     * are assigned.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    lateinit var ringtoneDetail: Ringtone
    var mType: Int = 0
    private lateinit var listPositionRetriedShowTopic: MutableList<Int>
    private lateinit var listPositionRetriedBanner: MutableList<Int>

    private lateinit var downloadPermissionLauncher: ActivityResultLauncher<Array<String>>

    internal val viewModel: DetailViewModel by viewModels()

}

/**
 * isClickInDialog is a var so the listener can clear it. Once cleared, selection and dismissal can
 * log only once between them.
 */
private class DetailTopicSelectionListener(
    private var isClickInDialog: Boolean,
    private val fragment: DetailFragment
) : DialogAnotherTopic.Companion.TopicSelectionListener {

    override fun onTopicSelected(topic: ObjectHashtagByTypeJson.TopicModel) {
        // The flag is cleared before anything else, so a dismissal callback arriving after a
        // selection skips the "none" log.
        isClickInDialog = false
        fragment.getTpMetricsLoggerHelper().s()
            .g(topic.id)
            .m(AppConstants.statusYes)
            .c()

        // Navigate to EntertainmentFragment with selected topic
        val bundle = Bundle().apply {
            // The topic travels as a Parcelable under this key in the bundle passed along with the
            // fragment replacement.
            putParcelable("topic_selected", topic)
        }
        val entertainmentFragment = EntertainmentFragment.newInstance(false)
        fragment.getNavigationSession().replaceFragment(
            fragment = entertainmentFragment,
            bundle = bundle,
            useAnimation = true
        )

    }

    override fun onDismissWithoutSelection() {
        // A "none" status is logged only while the flag is still true. The flag is then reset, so
        // repeated dismissals produce at most one log.
        if (isClickInDialog) {
            fragment.getTpMetricsLoggerHelper().s()
                .m(AppConstants.statusNone)
                .c()
            isClickInDialog = false
        }
    }
}

/**
 * The ringtone is fixed at construction, and both callbacks act on that same ringtone.
 */
private class DetailAlarmSelectionListener(
    val context: DetailFragment,
    val ringtone: Ringtone
) : DialogUpdateListAlarm.Companion.AlarmSelectionListener {
    override fun onApply(selectedAlarms: List<Alarm>) {
        context.handlerApplySoundListAlarm(ringtone = ringtone, selectedAlarms = selectedAlarms)
    }

    override fun verifyAlarmNotEmpty() {
        // An empty alarm selection falls through to the set-new-alarm flow with TYPE_SET_ALARM,
        // and asks for the system apply step.
        context.handlerProcessDialogSetNewAlarm(
            ringtone = ringtone,
            typeSet = AppConstants.TYPE_SET_ALARM,
            isShowSystemApply = true
        )
    }
}
