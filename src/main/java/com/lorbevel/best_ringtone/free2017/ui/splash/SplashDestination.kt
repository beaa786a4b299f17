/*
 * The fixed set of screens the splash can lead to. Each destination is a singleton that carries no
 * data.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

sealed class SplashDestination {
    object HomeDestination : SplashDestination()
    object OnboardingDestination : SplashDestination()
    object AdsDestination : SplashDestination()
    object PermissionDestination : SplashDestination()
    object LoadingDestination : SplashDestination()
}
