/*
 * Shows a full-screen intro dialog for an AI alarm feature, anchored to the bottom of the window,
 * with a cover image that can be replaced from a URL. The factory stores that URL in the arguments
 * bundle, and setup reads it back and loads it with Glide. When the view is created, a preference
 * flag records that the intro was shown. setup also stops the shared ringtone player. It then
 * wires three ways to dismiss the dialog, and only "Got it" also asks the activity-scoped
 * navigation view model to open the AI template screen.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import analytics.events.AnalyticsTracker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogWelcomeAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.bumptech.glide.Glide
import javax.inject.Inject
import app.prefs.RingtonePreferences

class DialogWelcomeAlarm : Hilt_DialogWelcomeAlarm<DialogWelcomeAlarmBinding>() {
    /**
     * Scoped to the host activity, so the navigation request survives this dialog being dismissed
     * and is seen by the activity's other screens.
     */
    private val navViewModel: SharedNavigationViewModel by activityViewModels()
    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    @Inject
    lateinit var preferencesNew: RingtonePreferences
    override fun getLayoutRes(): Int = R.layout.dialog_welcome_alarm

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws when the fragment is not attached, so the dialog can only be built
        // while attached.
        val dialogContext = context ?: requireContext()
        val dialog = Dialog(dialogContext)
        // The dialog's own content is an empty LinearLayout that fills the window.
        val content = LinearLayout(dialogContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setContentView(content)
        // The window can be null, and then none of this styling is applied.
        dialog.window?.apply {
            // A transparent background removes the default dialog frame behind the content.
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            attributes.windowAnimations = R.style.SlideToTopDialogAnim
        }
        // Outside touches do not cancel the dialog, but the back key still can, because cancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        const val TAG = "DialogWelcomeAlarm"
        private const val ARG_IMAGE_URL = "arg_image_url"

        @JvmStatic
        fun newInstance(imageUrl: String?): DialogWelcomeAlarm {
            return createWithImageUrl(imageUrl)
        }

        /**
         * A null URL is stored as null, and setup treats null and blank the same way.
         */
        fun createWithImageUrl(imageUrl: String?) = DialogWelcomeAlarm().apply {
            arguments = bundleOf(ARG_IMAGE_URL to imageUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set as soon as the view exists, so the flag is recorded even if the user closes the
        // dialog without pressing anything.
        preferencesNew.didShowWelcomeAlarm = true
    }

    override fun setup() {
        eventTrackingManager.logGoToScreen("ai_alarm_intro")
        // A blank URL keeps the layout's default illustration
        arguments?.getString(ARG_IMAGE_URL)?.takeIf { it.isNotBlank() }?.let {
            // The request is tied to the ImageView's lifecycle. ALL caches both the source and the
            // transformed image on disk, and a failed load shows bg_ai_create.
            Glide.with(binding.imgIllustration)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_ai_create)
                .into(binding.imgIllustration)
        }

        // Silences any ringtone preview and clears the player's primary listener, so earlier
        // listeners stop receiving player events.
        MainApp.appInstance().ringtonePlayer.get().stopPlayer()
        MainApp.appInstance().ringtonePlayer.get().setPrimaryListener(null)

        binding.btnGotIt.setSafeClickListener {
            eventTrackingManager.logButtonClick("start_swiping", "ai_alarm_intro")
            // The dialog is dismissed before navigation is requested. AllowingStateLoss lets the
            // dismissal commit even after the state has been saved.
            dismissAllowingStateLoss()
            navViewModel.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToAiTemplate(entryPoint = "start_swiping"))
        }
        binding.btnClose.setSafeClickListener {
            eventTrackingManager.logButtonClick("close_intro_ai_alarm", "ai_alarm_intro")
            dismissAllowingStateLoss()
        }
        // Tapping the backdrop closes the dialog without logging a click event.
        binding.rootView.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
}
