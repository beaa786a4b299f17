package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentBedtimePromptBinding
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivity
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModel
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * First page of the bedtime screen: the time, the date and the reminder's note; the button moves
 * on to the sleep sound page.
 */
@AndroidEntryPoint
class BedtimePromptFragment : Hilt_BedtimePromptFragment<FragmentBedtimePromptBinding>() {

    private val viewModel: BedtimeViewModel by activityViewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_bedtime_prompt

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val now = LocalDateTime.now()
        binding.tvTime.text = now.format(DateTimeFormatter.ofPattern("HH:mm"))
        binding.tvDate.text = now.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault()))
        binding.btnNextSleep.setSafeClickListener {
            (activity as? BedtimeRingingActivity)?.nextTimeSleepPage()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.alarmState.collectLatest { alarm ->
                    alarm?.let { binding.tvPromptTitle.text = it.group.ifEmpty { it.label } }
                }
            }
        }
    }
}
