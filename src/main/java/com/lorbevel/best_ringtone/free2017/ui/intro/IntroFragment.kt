package com.lorbevel.best_ringtone.free2017.ui.intro

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.FragIntroBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The older intro screen. SplashActivity blocks the back key while it is on top.
 */
@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment<FragIntroBinding>() {
    override fun getLayoutRes(): Int = R.layout.frag_intro
}
