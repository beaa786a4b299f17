/*
 * Sets the ringtoneStore field of a given AiTemplateFragment to the supplied use case in one
 * static call.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

import app.domain.RingtoneStoreUseCase;

/**
 * Java injection helper for [AiTemplateFragment.ringtoneStore].
 */
public final class AiTemplateRingtoneStoreSetter {

    public static void injectRingtoneStore(
            AiTemplateFragment fragment,
            RingtoneStoreUseCase storeUseCase) {
        fragment.ringtoneStore = storeUseCase;
    }
}
