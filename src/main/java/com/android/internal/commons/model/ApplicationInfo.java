/*
 * Holds application-level settings as plain fields: version, config id, default data file name,
 * icon set, notification job and channel names, sender id, preference file name and privacy policy
 * address. Each setter returns this, so an instance is filled in one chained expression starting
 * from the empty constructor. No field has a default, so any getter whose setter was never called
 * returns null.
 */
package com.android.internal.commons.model;

public class ApplicationInfo {

    private String appVersion;
    private String appConfigId;
    private String appDefaultDataFileName;

    /**
     * Stored exactly as passed to setIconStatus. The getter returns that same IconStatus instance.
     */
    private IconStatus iconStatus;
    private String notifyJobClassName;
    private String notifyChanelName;
    private String gcmDefaultSenderId;
    private String onlineNotifyJobClassName;
    private String preferencesName;

    private String privacyPolicyURL;

    /**
     * Leaves every field null; fill the fields through the chained setters.
     */
    public ApplicationInfo() {
    }

    public String getAppConfigId() {
        return appConfigId;
    }

    public String getAppDefaultDataFileName() {
        return appDefaultDataFileName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getGcmDefaultSenderId() {
        return gcmDefaultSenderId;
    }

    public IconStatus getIconStatus() {
        return iconStatus;
    }

    public String getNotifyChanelName() {
        return notifyChanelName;
    }

    public String getNotifyJobClassName() {
        return notifyJobClassName;
    }

    public String getOnlineNotifyJobClassName() {
        return onlineNotifyJobClassName;
    }

    public String getPreferencesName() {
        return preferencesName;
    }

    public String getPrivacyPolicyURL() {
        return privacyPolicyURL;
    }

    /**
     * Returns this so that calls chain, e.g. new
     * ApplicationInfo().setAppConfigId(a).setAppVersion(b) sets both fields in one expression.
     */
    public ApplicationInfo setAppConfigId(String appConfigId) {
        this.appConfigId = appConfigId;
        return this;
    }

    public ApplicationInfo setAppDefaultDataFileName(String appDefaultDataFileName) {
        this.appDefaultDataFileName = appDefaultDataFileName;
        return this;
    }

    public ApplicationInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ApplicationInfo setGcmDefaultSenderId(String gcmDefaultSenderId) {
        this.gcmDefaultSenderId = gcmDefaultSenderId;
        return this;
    }

    public ApplicationInfo setIconStatus(IconStatus iconStatus) {
        this.iconStatus = iconStatus;
        return this;
    }

    public ApplicationInfo setNotifyChanelName(String notifyChanelName) {
        this.notifyChanelName = notifyChanelName;
        return this;
    }

    public ApplicationInfo setNotifyJobClassName(String notifyJobClassName) {
        this.notifyJobClassName = notifyJobClassName;
        return this;
    }

    public ApplicationInfo setOnlineNotifyJobClassName(String onlineNotifyJobClassName) {
        this.onlineNotifyJobClassName = onlineNotifyJobClassName;
        return this;
    }

    public ApplicationInfo setPreferencesName(String preferencesName) {
        this.preferencesName = preferencesName;
        return this;
    }

    public ApplicationInfo setPrivacyPolicyURL(String privacyPolicyURL) {
        this.privacyPolicyURL = privacyPolicyURL;
        return this;
    }
}
