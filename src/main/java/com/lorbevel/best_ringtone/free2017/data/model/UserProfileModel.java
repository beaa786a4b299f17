package com.lorbevel.best_ringtone.free2017.data.model;

/** One play that counts for the user profile: the ringtone played and whether it was in detail. */
public class UserProfileModel {
    private final boolean isDetail;
    private final String ringtoneId;

    public UserProfileModel(boolean isDetail, String ringtoneId) {
        this.isDetail = isDetail;
        this.ringtoneId = ringtoneId;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public String getRingtoneId() {
        return ringtoneId;
    }
}
