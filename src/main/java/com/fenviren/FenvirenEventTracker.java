/*
 * Keeps one process-wide tracker that takes events, adds to each the time since the previous
 * focus-relevant event, and passes them to a sending scheduler. initialize builds that instance
 * once: it stores the application context in a static field and creates the scheduler and the
 * user-properties handler. Outside Robolectric it then runs a chain of asynchronous steps:
 * pseudo-id setup, gathering user information, recording the install time, auto-tracker setup and,
 * last, starting the scheduler. The static addEvent, resume and stop all go through getInstance
 * and only log when no instance exists. Most failures are caught and logged rather than thrown.
 */
package com.fenviren;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.fenviren.handler.UserPropertiesHandler;
import com.fenviren.handler.impl.DefaultUserPropertiesHandler;
import com.fenviren.handler.impl.EventStorageHandler;
import com.fenviren.model.DataBucketAutoTracker;
import com.fenviren.model.Event;
import com.fenviren.scheduler.EventSendingScheduler;
import com.fenviren.scheduler.impl.DefaultEventSendingScheduler;
import com.fenviren.utils.InstallDayUtil;
import com.fenviren.utils.UserPseudoIdUtil;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.HashMap;
import java.util.Map;

public class FenvirenEventTracker {

    /**
     * Set from the config in the constructor, or to 5 * 1024 * 1024 = 5,242,880 if reading the
     * config throws.
     */
    public static int MAX_FLUSH_SIZE;
    private static final AppLogger log = DetailRepository.getLogger(FenvirenEventTracker.class);
    /**
     * Captured when the class is loaded, which can be earlier than the call to initialize.
     */
    public static final long INIT_TIMESTAMP = System.currentTimeMillis();
    /**
     * Volatile so that a context written by the constructor or by getAppContext recovery is seen
     * by callbacks running on other threads.
     */
    private static volatile Context context;
    /**
     * Null until initialize runs; never replaced once it is set.
     */
    private static FenvirenEventTracker instance;
    private final EventSendingScheduler eventSendingScheduler;
    private final UserPropertiesHandler userPropertiesHandler;

    /**
     * Reference point for app_focus_duration. Zero means "not set yet"; the constructor sets it to
     * the construction time, and addEvent advances it.
     */
    private static volatile long lastAppFocusTimestamp = 0;

    public static void addEvent(Event event) {
        try {
            FenvirenEventTracker sdk = getInstance();
            if (sdk == null || sdk.eventSendingScheduler == null) {
                log.error("Cannot add event - SDK not properly initialized");
                return;
            }

            try {
                long currentEventTimestamp = event.getTs();
                long previousAppFocusTimestamp = lastAppFocusTimestamp;

                // Example: previous reference 1,000 and event ts 4,500 give a duration of 3,500.
                // session_start, app_focus_start and first_open always get 0, and so does an event
                // older than the reference, whose difference would be negative.
                if (previousAppFocusTimestamp > 0) {
                    long durationMillis = currentEventTimestamp - previousAppFocusTimestamp;
                    String eventName = event.getEventName();

                    Map<String, Object> focusDurationParams = new HashMap<>();

                    if (eventName.equals("session_start") ||
                            eventName.equals("app_focus_start") ||
                            eventName.equals("first_open") ||
                            durationMillis < 0) {
                        focusDurationParams.put("app_focus_duration", 0L);
                    } else {
                        focusDurationParams.put("app_focus_duration", durationMillis);
                    }

                    // Once the reference is set, every event carries app_focus_duration, including
                    // the 0 written for session boundaries.
                    event.addEventParams(focusDurationParams);

                    log.debug("Added app_focus_duration: {}ms to event '{}' (from {} to {})",
                            focusDurationParams.get("app_focus_duration"),
                            eventName,
                            previousAppFocusTimestamp,
                            currentEventTimestamp);
                } else {
                    log.warn("lastAppFocusTimestamp is 0, SDK may not be initialized properly");
                }

                String eventName = event.getEventName();
                // session_start and first_open leave the reference where it is, so the next event
                // is measured from the event before them. app_focus_start does move it. Example:
                // an app_focus_start at 2,000, then a session_start at 3,000, then a click at
                // 5,000 gives the click 3,000.
                if (!eventName.equals("session_start") &&
                        !eventName.equals("first_open")) {
                    lastAppFocusTimestamp = currentEventTimestamp;
                }

            } catch (Throwable e) {
                // A failure here only drops the duration parameter; the event is still queued
                // below.
                log.warn("Failed to calculate app_focus_duration ({}): {}",
                        e.getClass().getName(), e.getMessage());
            }

            sdk.eventSendingScheduler.addEvent(event);
            // Recorded only after the scheduler has accepted the event, so an event that fails to
            // queue does not update it.
            Event.SessionHelper.setLastEventTimestamp(event.getTs());

        } catch (Throwable e) {
            log.warn("An error has occurred while trying to addEvent ({}): {}",
                    e.getClass().getName(), e.getMessage());
        }
    }

    /**
     * Writes install_time_millis only while it is missing (-1 sentinel), so a stored value is
     * never overwritten. A non-positive result from InstallDayUtil leaves the key unset, and the
     * next initialization tries again. A null context throws here and is only logged.
     */
    private void checkAndUpdateInstallTime() {
        try {
            SharedPreferences sh = context.getSharedPreferences("STATIC_FIELDS", Context.MODE_PRIVATE);
            long savedInstallTime = sh.getLong("install_time_millis", -1L);

            if (savedInstallTime == -1L) {
                long installTime = InstallDayUtil.getInstallDayUtcMillis(context);
                if (installTime > 0) {
                    sh.edit().putLong("install_time_millis", installTime).apply();
                }
            }
        } catch (Throwable e) {
            log.warn("An error has occurred while trying to check and update installTimeMillis ({}): {}",
                    e.getClass().getName(), e.getMessage());
        }
    }

    /**
     * Returns the cached context when there is one. Otherwise it asks
     * ActivityThread.currentActivityThread().getApplication() through reflection and caches the
     * application context it gets. It returns null only when both paths fail.
     */
    public static Context getAppContext() {
        if (context != null) return context;

        log.warn("Context is null - SDK may have been killed by system. Attempting recovery via ActivityThread...");

        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(at);

            if (app instanceof Context) {
                context = ((Context) app).getApplicationContext();
                log.info("Successfully recovered Application context via ActivityThread. SDK can now operate normally.");
                return context;
            }
        } catch (Throwable t) {
            log.warn("Failed to recover Application context via ActivityThread ({}): {}",
                    t.getClass().getName(), t.getMessage());
        }

        log.warn("Context recovery failed. SDK will operate with limited functionality using default values.");
        return null;
    }

    public static FenvirenEventTracker getInstance() {
        if (instance == null)
            log.error("SDK is not initialized!");
        return instance;
    }

    /**
     * Synchronized so that concurrent callers create exactly one instance. Later calls are ignored
     * entirely, including their config.
     */
    public static synchronized void initialize(Context ctx, FenvirenEventTrackerConfig config) {
        if (instance == null) {
            instance = new FenvirenEventTracker(ctx, config);
            // Under Robolectric the whole callback chain is skipped, so the auto-tracker is not
            // set up and the scheduler is not started here.
            if (!instance.isTestEnvironment()) {
                log.info("Initializing FenvirenEventTracker...");
                // The steps are nested callbacks, so they run strictly in order: install time,
                // then auto-tracker, then scheduler start. Sending begins only after user
                // information has been gathered. If the handler is null, none of these steps run.
                UserPseudoIdUtil.initializeUserPseudoId(() -> {
                    if (instance.userPropertiesHandler != null) {
                        // Ana veri toplama işlemi bittikten sonra tetiklenecek callback
                        instance.userPropertiesHandler.gatherInformation(context, () -> {
                            // Install time kontrolu ve guncelleme
                            instance.checkAndUpdateInstallTime();

                            // --- START: Auto-Tracking Initialization ---
                            try {
                                log.info("Initializing DataBucketAutoTracker for automatic session and lifecycle tracking.");
                                // Get the Application context
                                Application app = null;
                                // Looks for an Application in three places, in order: ctx itself,
                                // its application context, then ActivityThread. If all three fail,
                                // the auto-tracker falls back to the raw ctx.
                                if (ctx instanceof Application) {
                                    app = (Application) ctx;
                                } else {
                                    // Fallback: try to get application context from the provided context
                                    Context appCtx = ctx.getApplicationContext();
                                    if (appCtx instanceof Application) {
                                        app = (Application) appCtx;
                                    } else {
                                        // Fallback via ActivityThread when applicationContext isn't an Application
                                        try {
                                            Class<?> activityThread = Class.forName("android.app.ActivityThread");
                                            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
                                            Object application = activityThread.getMethod("getApplication").invoke(at);
                                            if (application instanceof Application) {
                                                app = (Application) application;
                                                log.info("Resolved Application via ActivityThread fallback.");
                                            }
                                        } catch (Exception e) {
                                            // ignore, app will be null
                                        }
                                    }
                                }

                                if (app != null) {
                                    DataBucketAutoTracker.getInstance().initialize(app);
                                    log.info("DataBucketAutoTracker initialized successfully with Application context.");
                                } else {
                                    // Initialize using the provided context
                                    DataBucketAutoTracker.getInstance().initialize(ctx);
                                    log.warn("Application not found. Initialized AutoTracker in fallback mode with provided context.");
                                }

                            } catch (Throwable e) {
                                log.warn("Failed to initialize DataBucketAutoTracker ({}): {}", e.getClass().getName(), e.getMessage());
                            }
                            // --- END: Auto-Tracking Initialization ---

                            if (instance.eventSendingScheduler != null)
                                instance.eventSendingScheduler.start();

                            log.info("FenvirenEventTracker initialization complete.");
                        });

                    } else {
                        log.error("UserPropertiesHandler is null, skipping initialization steps");
                    }
                });
            }
        }
    }

    /**
     * Each component is created in its own try block. A failure leaves only that field null, and
     * the static methods check for null before using it.
     */
    private FenvirenEventTracker(Context ctx, FenvirenEventTrackerConfig config) {
        UserPropertiesHandler userPropertiesHandlerLocal = null;
        EventSendingScheduler eventSendingSchedulerLocal = null;
        try {
            // Storing the application context rather than the caller's context keeps this static
            // field from holding on to a short-lived Activity.
            context = ctx != null ? ctx.getApplicationContext() : null;
        } catch (Throwable e) {
            log.warn("Failed to get application context ({}): {}",
                    e.getClass().getName(), e.getMessage());
            context = ctx;
        }

        // Same ActivityThread recovery as getAppContext; if this also fails, context stays null
        // for the components built below.
        if (context == null) {
            log.error("Context is null during initialization. SDK will have limited functionality.");
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Object at = activityThread.getMethod("currentActivityThread").invoke(null);
                Object app = activityThread.getMethod("getApplication").invoke(at);
                if (app instanceof Context) {
                    context = ((Context) app).getApplicationContext();
                    log.info("Recovered context via ActivityThread during initialization.");
                }
            } catch (Throwable t) {
                log.warn("Failed to recover context during initialization ({}): {}",
                        t.getClass().getName(), t.getMessage());
            }
        }

        try {
            MAX_FLUSH_SIZE = config.getMaxFlushSize();
        } catch (Throwable e) {
            log.warn("Failed to get max flush size from config ({}): {}",
                    e.getClass().getName(), e.getMessage());
            MAX_FLUSH_SIZE = 5 * 1024 * 1024;
        }

        try {
            // The storage handler is limited to maxEventsStored. A null config throws here, leaves
            // the scheduler null, and addEvent then drops events with an error log.
            eventSendingSchedulerLocal = new DefaultEventSendingScheduler(
                    new EventStorageHandler(context, config.getMaxEventsStored()),
                    config.getApiKey(),
                    config.getBaseUrl(),
                    config.getFlushInterval(),
                    config.getFlushThreshold()
            );
        } catch (Throwable e) {
            log.error("Failed to create EventSendingScheduler ({}): {}",
                    e.getClass().getName(), e.getMessage(), e);
        }

        try {
            // Receives the context resolved above, which may still be null.
            userPropertiesHandlerLocal = DefaultUserPropertiesHandler.getInstance(context);
        } catch (Throwable e) {
            log.error("Failed to get UserPropertiesHandler ({}): {}",
                    e.getClass().getName(), e.getMessage(), e);
        }

        this.eventSendingScheduler = eventSendingSchedulerLocal;
        this.userPropertiesHandler = userPropertiesHandlerLocal;

        // Set last, so the first event's duration is measured from when the tracker was built.
        lastAppFocusTimestamp = System.currentTimeMillis();
        log.debug("Initialized lastAppFocusTimestamp at {}", lastAppFocusTimestamp);
    }

    private boolean isTestEnvironment() {
        // Compares Build.FINGERPRINT with the value Robolectric reports.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * Forwards to the scheduler; does nothing beyond logging when the tracker is not initialized
     * or the scheduler could not be created.
     */
    public static void resume() {
        try {
            FenvirenEventTracker instance = getInstance();
            if (instance != null && instance.eventSendingScheduler != null)
                instance.eventSendingScheduler.resume();
        } catch (Throwable e) {
            log.warn("An error has occurred while trying to resume ({}): {}",
                    e.getClass().getName(), e.getMessage());
        }
    }

    /**
     * Same null handling as resume; errors thrown by the scheduler are logged, not propagated.
     */
    public static void stop() {
        try {
            FenvirenEventTracker instance = getInstance();
            if (instance != null && instance.eventSendingScheduler != null)
                instance.eventSendingScheduler.stop();
        } catch (Throwable e) {
            log.warn("An error has occurred while trying to stop ({}): {}",
                    e.getClass().getName(), e.getMessage());
        }
    }
}
