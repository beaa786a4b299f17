/*
 * Shows an exit confirmation that lists the other apps held in AppSessionMng and reports the
 * user's choice over EventBus as OkState: true for Yes, false for No or Back. The dialog registers
 * on EventBus in onCreate and unregisters in onDestroy. In between, any ExitAppEvent closes it.
 * The running flag in AppSessionMng limits the more-app tracking event to one log until running is
 * reset. The visible flag is cleared on No and again on destroy.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.exit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.databinding.DialogExitAppBinding
import com.lorbevel.best_ringtone.free2017.ui.adapter.MoreAppAdapter
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.tracking.event.StatusType
import analytics.events.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import events.ExitAppEvent
import events.OkState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

@AndroidEntryPoint
class DialogExitApp : Hilt_DialogExitApp<DialogExitAppBinding>() {
    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    companion object {
        @JvmStatic
        fun newInstance() = DialogExitApp().apply { arguments = Bundle() }
    }

    val viewModel by viewModels<DialogExitAppViewModel>()

    /**
     * Back posts the same OkState(false) as No but leaves visible alone; onDestroy clears it.
     */
    override fun onBackKey() {
        EventBus.getDefault().post(OkState(false))
        dismiss()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_exit_app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; without it EventBus keeps delivering to, and
        // holding, the destroyed dialog.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
    }

    override fun setup() {
        // Because running is set before logging, repeated showings log once; the status is OK when
        // allApps has entries and NOK when it is empty.
        if (AppSessionMng.getInstance().running.not()) {
            AppSessionMng.getInstance().running = true
            eventTrackingManager.logMoreApp(
                "exit", if (AppSessionMng.getInstance().allApps.isNotEmpty()) StatusType.OK else StatusType.NOK, "none"
            )
        }
        // With no apps, the title, list and both divider lines are hidden, leaving only the Yes
        // and No buttons.
        if (AppSessionMng.getInstance().allApps.isEmpty()) {
            binding.title.visibility = View.GONE
            binding.recycleMoreApp.visibility = View.GONE
            binding.line1.visibility = View.GONE
            binding.line2.visibility = View.GONE
        } else {
            // A fresh adapter is built on each setup and filled from the shared allApps list.
            val adapter = MoreAppAdapter(2)
            adapter.setMoreAppList(AppSessionMng.getInstance().allApps)
            binding.recycleMoreApp.adapter = adapter
        }
        binding.btnYes.setSafeClickListener {
            EventBus.getDefault().post(OkState(true))
            dismiss()
        }
        binding.btnNo.setSafeClickListener {
            AppSessionMng.getInstance().visible = false
            EventBus.getDefault().post(OkState(false))
            dismiss()
        }
        onTouchOutside(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSessionMng.getInstance().visible = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onOpenAppStoreEvent(event: ExitAppEvent) {
        dismiss()
    }
}
