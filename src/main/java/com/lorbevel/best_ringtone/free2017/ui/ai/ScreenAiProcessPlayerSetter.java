/*
 * Static helper that assigns a WaitingPlayer to a ScreenAiProcessFragment's waitingRingtonePlayer
 * field, without checks.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

import app.playback.WaitingPlayer;

public final class ScreenAiProcessPlayerSetter {

    public static void injectWaitingRingtonePlayer(
            ScreenAiProcessFragment fragment, WaitingPlayer player) {
        fragment.waitingRingtonePlayer = player;
    }
}
