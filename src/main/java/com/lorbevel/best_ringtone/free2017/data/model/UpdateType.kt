package com.lorbevel.best_ringtone.free2017.data.model

/** The kinds of user-profile update that are sent at most once a session. */
enum class UpdateType {
    SENT_DOWN, SENT_FAVORITE, SENT_PLAY, SENT_SET
}
