/*
 * Plays the titles one after another on the splash title view without repeating. It uses 1500 ms
 * fade-in and fade-out, a 400 ms hold and a 120 ms gap.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.extensions.playSequentialFadeText

internal suspend fun titleAnimCoroutine(
    activity: SplashActivity,
    titles: List<String>,
) {
    playSequentialFadeText(
        activity.binding.title,
        texts = titles,
        fadeInMs = 1500,
        holdMs = 400,
        fadeOutMs = 1500,
        gapMs = 120,
        repeat = false,
    )
}
