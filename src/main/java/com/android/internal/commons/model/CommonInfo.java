/*
 * Holds server-wide settings: ad counts and switches, timing values, server and storage addresses,
 * country lists and flags, with defaults in the field initializers. newCommonInfo reads the
 * server, storage, notify and collection addresses and the coordinator flag from AppPrefs. Only
 * those six fields have setters in this class. The getters for server, storage, serverNtf and
 * serverClt fall back to AppConfig defaults when the stored value is null or empty, so an empty
 * preference still yields an address.
 */
package com.android.internal.commons.model;

import com.android.internal.commons.AppPrefs;
import com.android.internal.commons.AppConfig;

public class CommonInfo {

    /**
     * Counts and intervals default to the values set here; no unit is stated in this class.
     */
    private int awaitSend = 60;
    private int maxListen = 5;
    private int adCount = 5;
    private int nativeAdCount = 10;
    private int storageInterval = 60;
    private long waitingShowInter = 0;

    /**
     * Boxed Long with a fixed default; getLastUpdate returns it unchanged.
     */
    private Long lastUpdate = 1457836462781L;

    /**
     * Address fields start as empty strings, which the getters below treat as unset.
     */
    private String serverNtf = "";
    private String serverNtfV2 = "";
    private String serverClt = "";
    private String typeAds = "random";
    private String server = "";
    private String storage = "";

    private boolean supportInter = false;
    private boolean supportIronsrc = false;
    private boolean supportApplovin = false;
    private boolean supportAdaptiveBanner = false;
    private boolean supportNative = false;

    private boolean activeServer = false;
    /**
     * Defaults to true, the same fallback that newCommonInfo passes to AppPrefs.getBoolean.
     */
    private boolean isCoordinator = true;
    private boolean supportS3Default = false;

    private boolean isLogPlay = false;
    private boolean playHandler = true;
    private boolean keepScreenOn = true;

    /**
     * These string settings default to empty and are returned without any fallback.
     */
    private String ifbCountries = "";
    private String supportOpenWeb = "";
    private String urlDefaultInfo = "";
    private String countryCodeURL = "";

    private String urlStorageFailed = "";
    private String delayCountries = "";
    private String originStoragePattern = "";
    private String interUnitId = "";

    private String checkStorage = "";
    private String checkServer = "";

    private String scenarioNotify = "";
    private String endpointMnt = "";
    private String latestVersion = "";

    private String packageName = "";

    /**
     * Storage and serverNtf pass their AppConfig defaults to getString, while the two domain keys
     * for ntf_v2 and clt pass no default. Server comes from appPrefs.getServer, not from a keyed
     * read. Fields not set here keep their initializer defaults.
     */
    public static CommonInfo newCommonInfo(AppPrefs appPrefs) {

        return new CommonInfo()
                .setServer(appPrefs.getServer())
                .setStorage(appPrefs.getString("setting_storage", AppConfig.defaultStorage))
                .setServerNtf(appPrefs.getString("setting_domain_ntf", AppConfig.defaultServerNtf))
                .setServerNtfV2(appPrefs.getString("setting_domain_ntf_v2"))
                .setServerClt(appPrefs.getString("setting_domain_clt"))
                .setCoordinator(appPrefs.getBoolean("coordinator", true));
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAwaitSend() {
        return awaitSend;
    }

    public String getCheckServer() {
        return checkServer;
    }

    public String getCheckStorage() {
        return checkStorage;
    }

    public String getCountryCodeURL() {
        return countryCodeURL;
    }

    public String getDelayCountries() {
        return delayCountries;
    }

    public String getEndpointMnt() {
        return endpointMnt;
    }

    public String getIfbCountries() {
        return ifbCountries;
    }

    public String getInterUnitId() {
        return interUnitId;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getMaxListen() {
        return maxListen;
    }

    public int getNativeAdCount() {
        return nativeAdCount;
    }

    public String getOriginStoragePattern() {
        return originStoragePattern;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getScenarioNotify() {
        return scenarioNotify;
    }

    public String getServer() {
        // Example: a server of "" returns AppConfig.defaultServer, and "x" returns "x".
        return server != null && !server.isEmpty() ? server : AppConfig.defaultServer;
    }

    public String getServerClt() {
        // Falls back through getServer, so when serverClt and server are both empty the result is
        // AppConfig.defaultServer.
        return serverClt != null && !serverClt.isEmpty() ? serverClt : getServer();
    }

    public String getServerNtf() {
        return serverNtf != null && !serverNtf.isEmpty() ? serverNtf : AppConfig.defaultServerNtf;
    }

    public String getServerNtfV2() {
        // Has no fallback: serverNtfV2 is returned exactly as stored.
        return serverNtfV2;
    }

    public String getStorage() {
        return storage != null && !storage.isEmpty() ? storage : AppConfig.defaultStorage;
    }

    /**
     * Autoboxes the int field, so the result is never null.
     */
    public Integer getStorageInterval() {
        return storageInterval;
    }

    public String getSupportOpenWeb() {
        return supportOpenWeb;
    }

    public String getTypeAds() {
        return typeAds;
    }

    public String getUrlDefaultInfo() {
        return urlDefaultInfo;
    }

    public String getUrlStorageFailed() {
        return urlStorageFailed;
    }

    /**
     * Autoboxes the long field, so the result is never null.
     */
    public Long getWaitingShowInter() {
        return waitingShowInter;
    }

    public boolean isActiveServer() {
        return activeServer;
    }

    public boolean isCoordinator() {
        return isCoordinator;
    }

    public boolean isKeepScreenOn() {
        return keepScreenOn;
    }

    public boolean isLogPlay() {
        return isLogPlay;
    }

    public Boolean isPlayHandler() {
        return playHandler;
    }

    public boolean isSupportAdaptiveBanner() {
        return supportAdaptiveBanner;
    }

    public boolean isSupportApplovin() {
        return supportApplovin;
    }

    public boolean isSupportInter() {
        return supportInter;
    }

    public boolean isSupportIronsrc() {
        return supportIronsrc;
    }

    public boolean isSupportNative() {
        return supportNative;
    }

    public boolean isSupportS3Default() {
        return supportS3Default;
    }

    /**
     * Setters return this so that newCommonInfo can chain them.
     */
    public CommonInfo setCoordinator(boolean isCoordinator) {
        this.isCoordinator = isCoordinator;
        return this;
    }

    public CommonInfo setServer(String server) {
        this.server = server;
        return this;
    }

    public CommonInfo setServerClt(String serverClt) {
        this.serverClt = serverClt;
        return this;
    }

    public CommonInfo setServerNtf(String serverNtf) {
        this.serverNtf = serverNtf;
        return this;
    }

    public CommonInfo setServerNtfV2(String serverNtfV2) {
        this.serverNtfV2 = serverNtfV2;
        return this;
    }

    public CommonInfo setStorage(String storage) {
        this.storage = storage;
        return this;
    }
}
