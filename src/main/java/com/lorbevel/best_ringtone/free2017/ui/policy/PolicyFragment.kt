package com.lorbevel.best_ringtone.free2017.ui.policy

import android.os.Bundle
import android.view.View
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragmentPolicyBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Privacy policy: the policy text and a back button. Opened from the settings screen.
 */
@AndroidEntryPoint
class PolicyFragment : Hilt_PolicyFragment<FragmentPolicyBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_policy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textInfo.text = getString(R.string.text_policy)
        binding.navBackBtn.setOnClickListener { closeFragment() }
    }
}
