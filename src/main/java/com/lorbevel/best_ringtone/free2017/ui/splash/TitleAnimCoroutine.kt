package com.lorbevel.best_ringtone.free2017.ui.splash

import com.lorbevel.best_ringtone.free2017.utils.extensions.playSequentialFadeText

internal suspend fun titleAnimCoroutine(
    activity: SplashActivity,
    titles: List<String>,
) {
    // Plays the titles once with no loop. Each title fades in over 1500 ms and out over 1500 ms.
    activity.binding.title.playSequentialFadeText(
        texts = titles,
        fadeInDuration = 1500,
        fadeOutDuration = 1500,
        delayBetween = 400,
        delayAfterAll = 120,
        loop = false,
    )
}
