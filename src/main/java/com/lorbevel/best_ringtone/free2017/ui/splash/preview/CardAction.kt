/*
 * Closed set of card actions, with Default as its only case.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview

sealed interface CardAction {
    object Default : CardAction
}
