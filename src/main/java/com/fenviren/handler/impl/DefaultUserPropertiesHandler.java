/*
 * Keeps one process-wide map of default user properties, with device info nested under "device",
 * app info merged at the top level and geo info nested under "geo". gatherInformation fills the
 * device and app parts on a single worker thread and runs the onComplete callback. Only then does
 * it queue geo work on a separate daemon thread, so callers never wait for the network. That geo
 * work first restores geo JSON saved in a Preferences DataStore by an earlier run, then fetches
 * fresh geo data with up to five attempts and delayed retries, saving each success back to the
 * DataStore. Readers get a copy of the map through getDefaultUserProperties, and every change to
 * it is made under cacheLock.
 */
package com.fenviren.handler.impl;

import io.reactivex.Single;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import com.fenviren.handler.UserPropertiesHandler;
import com.fenviren.utils.AppInfoUtil;
import com.fenviren.utils.DeviceInfoUtil;
import com.fenviren.utils.GeoInfoUtil;
import com.fenviren.utils.ObjectMapperUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import logging.AppLogger;
import logging.DetailRepository;

import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DefaultUserPropertiesHandler implements UserPropertiesHandler {

    /**
     * Lazily created single instance; only the Context passed on the first getInstance call is
     * used to build the DataStore.
     */
    private static DefaultUserPropertiesHandler instance;
    private static final AppLogger log = DetailRepository.getLogger(DefaultUserPropertiesHandler.class);

    // Geo retry configuration
    private static final int MAX_GEO_RETRY_ATTEMPTS = 5;
    /**
     * Delay before the next attempt, indexed by the zero-based number of the attempt that just
     * failed: if attempt index 0 fails, attempt index 1 runs 2000 ms later, and if index 1 fails,
     * index 2 runs 5000 ms later.
     */
    private static final long[] GEO_RETRY_DELAYS_MS = {2000, 5000, 10000, 20000, 50000};

    /**
     * One daemon thread runs the queued geo pipeline and every scheduled retry. The daemon flag
     * keeps this thread from holding the process open.
     */
    private final ScheduledExecutorService geoExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "FenvirenGeoFetcher");
        thread.setDaemon(true);
        return thread;
    });

    public static final Set<String> DEFAULT_USER_KEYS_WITHOUT_PREFIX = ImmutableSets.of(
            "app_id", "app_platform", "app_store",
            "app_version", "device", "geo"
    );

    /**
     * Name of the Preferences DataStore file that keeps properties between runs.
     */
    private static final String FILE_NAME = "fenviren_user_properties";

    private static final Preferences.Key<String> DEVICE_PROPERTIES_KEY = PreferencesKeys.stringKey("device_user_properties");
    private static final Preferences.Key<String> APP_PROPERTIES_KEY = PreferencesKeys.stringKey("app_user_properties");
    /**
     * Geo JSON saved under this key by a fetch is read back at the next start, before the network
     * fetch runs.
     */
    private static final Preferences.Key<String> GEO_PROPERTIES_KEY = PreferencesKeys.stringKey("geo_user_properties");

    /**
     * Latest geo map from the DataStore or the network, cleared and refilled in place under lock;
     * the cache's geo entry holds its own copy rather than this map.
     */
    private Map<String, Object> geoInfoProperties;
    private volatile boolean isGatheringComplete = false;

    /**
     * Shared property map, changed in place under cacheLock's write lock and copied under its read
     * lock; volatile so the reference set in the constructor is visible to the worker threads.
     */
    private volatile Map<String, Object> cachedUserProperties = null;
    private final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

    private final ObjectMapper objectMapper;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Single worker thread, so overlapping gatherInformation calls run one after another instead
     * of racing on the cache.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final RxDataStore<Preferences> dataStore;

    /**
     * A DataStore is built only when a Context is given, and any build failure is caught, leaving
     * dataStore null. Every later use checks for null: the geo load is skipped and saves are
     * logged and dropped.
     */
    private DefaultUserPropertiesHandler(Context context) {
        RxDataStore<Preferences> tempDataStore = null;
        this.objectMapper = ObjectMapperUtil.getObjectMapper();
        this.geoInfoProperties = new HashMap<>();

        if (context == null) {
            log.critical("CRITICAL: Context cannot be null. Make sure FenvirenEventTracker.initialize() is called before creating Event objects. SDK will operate with limited functionality.");
            tempDataStore = null;
        } else {
            try {
                tempDataStore = new RxPreferenceDataStoreBuilder(context, FILE_NAME).build();
            } catch (Throwable t) {
                log.error("Failed to initialize DataStore ({}): {}", t.getClass().getName(), t.getMessage(), t);
            }
        }

        // Assigned once through the temporary because the field is final and the try block might
        // not set a value.
        dataStore = tempDataStore;

        // Initialize cache with empty structures - will be populated by gatherInformation()
        Map<String, Object> defaultUserProperties = new HashMap<>();
        defaultUserProperties.put("device", new HashMap<>());
        defaultUserProperties.put("geo", new HashMap<>());
        // Seeded with empty device and geo maps so callers see both keys even before gathering
        // finishes.
        cachedUserProperties = defaultUserProperties;

        log.debug("UserPropertiesHandler initialized with default cache");
    }

    /**
     * Later calls return the existing instance and ignore their Context argument.
     */
    public static DefaultUserPropertiesHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultUserPropertiesHandler(context);
        }
        return instance;
    }

    /**
     * One network attempt. On success it refreshes geoInfoProperties, saves the JSON to the
     * DataStore and then replaces the cache's geo entry; any failure goes to the retry logic in
     * the catch block.
     */
    private void fetchGeoInfoWithRetry(int attemptNumber) {
        try {
            log.debug("Geo fetch attempt #{}", attemptNumber + 1);
            URL url = new URL("https://ipinfo.io/json");
            Map<String, Object> geoInfo = GeoInfoUtil.fetchGeoInfo(url);
            if (geoInfo != null && !geoInfo.isEmpty()) {
                lock.writeLock().lock();
                try {
                    this.geoInfoProperties.clear();
                    this.geoInfoProperties.putAll(geoInfo);
                } finally {
                    lock.writeLock().unlock();
                }
                // If serialization throws here, geoInfoProperties is already updated but the cache
                // is not, and the catch below counts this as a failed attempt and retries.
                saveLocal(objectMapper.writeValueAsString(geoInfo), GEO_PROPERTIES_KEY);

                // Update cache with fresh geo data
                cacheLock.writeLock().lock();
                try {
                    if (this.cachedUserProperties != null) {
                        // Overwrites unconditionally, unlike the DataStore load, so network data
                        // always replaces geo restored from a previous session.
                        this.cachedUserProperties.put("geo", new HashMap<>(geoInfo));
                        log.debug("Cache updated with fresh geo from API (overwriting any DataStore data)");
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }

                log.info("Geo info fetched and saved successfully on attempt #{}", attemptNumber + 1);
            } else {
                // A null or empty result is turned into an exception so it takes the same retry
                // path as a network error.
                throw new Exception("Geo info fetch returned empty result");
            }
        } catch (Throwable t) {
            // attemptNumber starts at 0. Failures at indices 0 to 3 schedule another attempt,
            // while a failure at index 4 (the fifth attempt) logs and stops, so at most five
            // attempts run.
            if (attemptNumber < MAX_GEO_RETRY_ATTEMPTS - 1) {
                long delayMs = GEO_RETRY_DELAYS_MS[attemptNumber];
                log.warn("Geo fetch attempt #{} failed. Scheduling retry in {}ms...", attemptNumber + 1, delayMs);

                try {
                    DefaultUserPropertiesHandler self = this;
                    int nextAttempt = attemptNumber + 1;
                    // The retry runs on geoExecutor after the delay; if scheduling throws, the
                    // error is logged and no further attempt is made.
                    geoExecutor.schedule(() -> self.fetchGeoInfoWithRetry(nextAttempt), delayMs, TimeUnit.MILLISECONDS);
                } catch (Throwable t2) {
                    log.error("Failed to schedule geo retry after attempt #{} ({}): {}", attemptNumber + 1, t2.getClass().getName(), t2.getMessage());
                }
            } else {
                log.error("Failed to fetch geo info after {} attempts ({}): {}. Events will have empty geo data.", MAX_GEO_RETRY_ATTEMPTS, t.getClass().getName(), t.getMessage());
            }
        }
    }

    private void loadCacheFromDataStore() {
        // This method is now handled directly in gatherInformation()
        log.debug("loadCacheFromDataStore() called but logic moved to gatherInformation()");
    }

    /**
     * Queues the geo pipeline on geoExecutor: read stored geo once, then start the network fetch.
     * Every branch, whether the load succeeds, errors, cannot start or has no DataStore, calls
     * fetchGeoInfoWithRetry(0) exactly once, so a fetch always follows.
     */
    private void startAsyncGeoOperations() {
        try {
            geoExecutor.execute(() -> {
                log.debug("Starting unified async geo operations (load + fetch)...");

                if (dataStore == null) {
                    log.debug("DataStore not initialized, skipping load and starting API fetch...");
                    fetchGeoInfoWithRetry(0);
                    return;
                }

                try {
                    // firstOrError takes only the current stored snapshot, so the subscription
                    // ends after one value instead of following later changes.
                    dataStore.data()
                            .firstOrError()
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    prefs -> {
                                        // LOAD PHASE: Load from DataStore
                                        try {
                                            String geoPropertiesJson = prefs.get(GEO_PROPERTIES_KEY);
                                            // No stored geo (first run or nothing saved yet) skips
                                            // straight to the fetch phase.
                                            if (geoPropertiesJson != null && !geoPropertiesJson.isEmpty()) {
                                                Map<String, Object> geoProperties = objectMapper.readValue(
                                                        geoPropertiesJson,
                                                        new TypeReference<Map<String, Object>>() {
                                                        }
                                                );

                                                if (geoProperties != null && !geoProperties.isEmpty()) {
                                                    lock.writeLock().lock();
                                                    try {
                                                        this.geoInfoProperties.clear();
                                                        this.geoInfoProperties.putAll(geoProperties);
                                                    } finally {
                                                        lock.writeLock().unlock();
                                                    }

                                                    cacheLock.writeLock().lock();
                                                    try {
                                                        if (this.cachedUserProperties != null) {
                                                            Object geoObj = this.cachedUserProperties.get("geo");
                                                            // Stored geo is copied in only while the cache's geo
                                                            // map is still empty, so it never replaces geo a
                                                            // fetch has already put there.
                                                            if (geoObj instanceof Map && ((Map<?, ?>) geoObj).isEmpty()) {
                                                                this.cachedUserProperties.put("geo", new HashMap<>(geoProperties));
                                                                log.info("Loaded geo info from DataStore (previous session)");
                                                            }
                                                        }
                                                    } finally {
                                                        cacheLock.writeLock().unlock();
                                                    }
                                                }
                                            }
                                        } catch (Throwable t) {
                                            // Parse failures are only logged; the flow still
                                            // continues to the network fetch below.
                                            log.error("Failed to parse stored geo info ({}): {}", t.getClass().getName(), t.getMessage());
                                        }

                                        // FETCH PHASE: After load completes, fetch from API
                                        log.debug("Starting geo API fetch after DataStore load...");
                                        fetchGeoInfoWithRetry(0);
                                    },
                                    throwable -> {
                                        log.error("Failed to load geo from DataStore: {}", throwable.getMessage());
                                        // Even if load fails, continue to fetch from API
                                        log.debug("Starting geo API fetch after DataStore load error...");
                                        fetchGeoInfoWithRetry(0);
                                    }
                            );
                } catch (Throwable t) {
                    log.error("Failed to start geo load from DataStore ({}): {}", t.getClass().getName(), t.getMessage());
                    // If load fails to start, still try to fetch from API
                    log.debug("Starting geo API fetch after DataStore exception...");
                    fetchGeoInfoWithRetry(0);
                }
            });
        } catch (Throwable t) {
            log.error("Failed to start async geo operations ({}): {}", t.getClass().getName(), t.getMessage());
        }
    }

    @Override
    public void gatherInformation(Context context, Runnable onComplete) {
        try {
            // All gathering runs on the worker thread; this method returns at once and reports
            // completion only through onComplete.
            executor.execute(() -> {
                try {
                    log.info("Starting to gather user properties information (device and app only)...");

                    Map<String, Object> deviceProperties = new HashMap<>();
                    Map<String, Object> appProperties = new HashMap<>();

                    // Gather device info
                    try {
                        log.debug("Gathering device info...");
                        // Each source falls back to an empty map on failure, so a device error
                        // does not stop app info from being gathered.
                        deviceProperties = DeviceInfoUtil.gatherDeviceInfo(context);
                        log.debug("Device info gathered successfully");
                    } catch (Throwable t) {
                        log.error("CRITICAL: Failed to gather device info ({}): {}", t.getClass().getName(), t.getMessage(), t);
                        deviceProperties = new HashMap<>();
                    }

                    // Gather app info
                    try {
                        log.debug("Gathering app info...");
                        appProperties = AppInfoUtil.gatherAppInfo(context);
                        log.debug("App info gathered successfully");
                    } catch (Throwable t) {
                        log.error("CRITICAL: Failed to gather app info ({}): {}", t.getClass().getName(), t.getMessage(), t);
                        appProperties = new HashMap<>();
                    }

                    // Populate cache with device and app info (geo will be added later by fetchGeoInfoWithRetry)
                    cacheLock.writeLock().lock();
                    try {
                        if (this.cachedUserProperties == null) {
                            this.cachedUserProperties = new HashMap<>();
                        }
                        // Device info is nested under "device" as a copy, while app info entries
                        // are merged directly into the top level of the map.
                        this.cachedUserProperties.put("device", new HashMap<>(deviceProperties));
                        this.cachedUserProperties.putAll(appProperties);
                        // Initialize empty geo structure if not exists
                        if (!this.cachedUserProperties.containsKey("geo")) {
                            this.cachedUserProperties.put("geo", new HashMap<>());
                        }
                        log.debug("Cache updated with fresh device and app info");
                    } finally {
                        cacheLock.writeLock().unlock();
                    }

                    // Set before onComplete runs, and also set on the unexpected-error path below,
                    // so the flag is raised even when gathering fails.
                    isGatheringComplete = true;
                    log.info("User properties (device & app) gathered. SDK initialization can proceed.");

                    // The callback runs on the worker thread before any geo work starts, so
                    // callers proceed with device and app data only; exceptions it throws are
                    // logged, not propagated.
                    if (onComplete != null) {
                        try {
                            onComplete.run();
                        } catch (Throwable t) {
                            log.error("Error executing onComplete callback ({}): {}", t.getClass().getName(), t.getMessage(), t);
                        }
                    }

                } catch (Throwable t) {
                    log.error("Unexpected error during information gathering ({}): {}", t.getClass().getName(), t.getMessage(), t);
                    isGatheringComplete = true;

                    if (onComplete != null) {
                        try {
                            onComplete.run();
                        } catch (Throwable t2) {
                            log.error("Error executing onComplete callback ({}): {}", t2.getClass().getName(), t2.getMessage(), t2);
                        }
                    }
                } finally {
                    // ALWAYS start async geo operations (load + fetch), regardless of success/failure
                    startAsyncGeoOperations();
                }
            });

        } catch (Throwable t) {
            // If the executor refuses the task, onComplete runs on the calling thread with nothing
            // gathered, and the geo pipeline is still started.
            log.error("Failed to execute gatherInformation ({}): {}", t.getClass().getName(), t.getMessage(), t);

            if (onComplete != null) {
                try {
                    onComplete.run();
                } catch (Throwable t2) {
                    log.error("Error executing onComplete callback after executor failure ({}): {}", t2.getClass().getName(), t2.getMessage(), t2);
                }
            }

            // ALWAYS start async geo operations, even if executor.execute() failed
            startAsyncGeoOperations();
        }
    }

    @Override
    public Map<String, Object> getDefaultUserProperties() {
        // The returned copy is shallow: the nested device and geo maps are shared with the cache.
        // Geo updates put in a new map rather than editing the old one.
        cacheLock.readLock().lock();
        try {
            if (this.cachedUserProperties != null) {
                // Return a copy to prevent external modifications
                return new HashMap<>(this.cachedUserProperties);
            }
        } finally {
            cacheLock.readLock().unlock();
        }

        // This should never happen as cache is initialized in constructor
        log.warn("Cache is null (should never happen). Returning minimal defaults.");
        // Reached only if the cache reference is null; returns the same empty device and geo shape
        // the constructor seeds.
        Map<String, Object> defaultProperties = new HashMap<>();
        defaultProperties.put("device", new HashMap<>());
        defaultProperties.put("geo", new HashMap<>());
        return defaultProperties;
    }

    @Override
    public void saveLocal(String data, Preferences.Key<String> key) {
        // Without a DataStore the value is dropped after a warning, so nothing persists across
        // runs.
        if (dataStore == null) {
            log.warn("DataStore not initialized. Cannot save data with key: {}", key != null ? key.getName() : "null");
            return;
        }

        try {
            // The update starts from a copy of the current preferences and sets only this key, so
            // other stored keys are kept. The write is asynchronous: this method returns before it
            // finishes, and its outcome is only logged.
            dataStore.updateDataAsync(preferences -> {
                MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                mutablePreferences.set(key, data);
                return Single.just(mutablePreferences);
            }).subscribeOn(Schedulers.io()).subscribe(
                    preferences -> log.debug("Successfully saved to DataStore with key: {}", key.getName()),
                    throwable -> log.error("Failed to save to DataStore with key {}: {}", key.getName(), throwable.getMessage(), throwable)
            );
        } catch (Throwable t) {
            log.error("Failed to save to DataStore with key {} ({}): {}", key.getName(), t.getClass().getName(), t.getMessage(), t);
        }
    }
}
