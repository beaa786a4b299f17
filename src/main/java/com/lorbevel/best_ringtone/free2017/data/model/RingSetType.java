package com.lorbevel.best_ringtone.free2017.data.model;

import android.os.Environment;

import com.lorbevel.best_ringtone.free2017.R;

/**
 * What a saved ringtone file is used for: the folder it is saved in, the prefix of its file name
 * and the toast that reports the outcome. Written in Java so that Kotlin callers may use both
 * {@code shortName} and {@code getShortName()}.
 */
public class RingSetType {
    public enum RingType { ALARM, NOTIFICATION, CONTACT, RINGTONE, DOWNLOAD }

    private final RingType ringType;

    public RingSetType(RingType ringType) {
        this.ringType = ringType;
    }

    /** The detail screens' type codes: 0 alarm, 1 notification, 2 contact, 4 download, else ringtone. */
    public static RingSetType fromType(int type) {
        switch (type) {
            case 0: return new RingSetType(RingType.ALARM);
            case 1: return new RingSetType(RingType.NOTIFICATION);
            case 2: return new RingSetType(RingType.CONTACT);
            case 4: return new RingSetType(RingType.DOWNLOAD);
            default: return new RingSetType(RingType.RINGTONE);
        }
    }

    public RingType getRingType() {
        return ringType;
    }

    public String getShortName() {
        switch (ringType) {
            case ALARM: return "al";
            case NOTIFICATION: return "nt";
            default: return "rt";
        }
    }

    public String getFolder() {
        switch (ringType) {
            case ALARM: return Environment.DIRECTORY_ALARMS;
            case NOTIFICATION: return Environment.DIRECTORY_NOTIFICATIONS;
            default: return Environment.DIRECTORY_RINGTONES;
        }
    }

    /** String resource reporting a set of this type. */
    public int getToast(boolean success) {
        switch (ringType) {
            case ALARM: return success ? R.string.save_alarm_success : R.string.failed_to_set_alarm;
            case NOTIFICATION: return success ? R.string.message_set_ringtone_notification_success : R.string.error_set_ringtone_notification;
            case CONTACT: return success ? R.string.msg_set_ringtone_contact_success : R.string.err_set_ring_tone_please_try_again_later;
            case DOWNLOAD: return success ? R.string.title_download : R.string.error_download_ringtone;
            default: return success ? R.string.msg_set_ring_tone_success : R.string.err_set_ring_tone_please_try_again_later;
        }
    }
}
