/*
 * Records app focus analytics automatically by sending app_focus_start and app_focus_end events
 * through FenvirenEventTracker, each tagged with the current session id from Event.SessionHelper.
 * initialize resolves the Application and then, on the main thread, registers this object as a
 * process lifecycle observer and as activity callbacks, starts a fresh session, sends focus start
 * and installs a chained crash handler. After that, each activity resume renews or keeps the
 * session and sends focus start when hasWindowFocus is false. Process onStop, or activity pause
 * when no process observer is registered, sends focus end, and an uncaught crash sends focus end
 * with the CRASH reason. Every path catches Throwable so tracking failures never reach the host
 * app.
 */
package com.fenviren.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenviren.FenvirenEventTracker;

import logging.AppLogger;
import logging.DetailRepository;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton: tracks app focus, crashes, and session lifecycle events automatically.
 *
 * <p>Events tracked:</p>
 * <ul>
 *   <li>{@code app_focus_start} → app becomes active (foreground)</li>
 *   <li>{@code app_focus_end} → app loses focus (paused, crashed, etc.)</li>
 * </ul>
 *
 * <p>Usage:
 * <pre>
 *     DataBucketAutoTracker.getInstance().initialize(context);
 * </pre>
 */
public class DataBucketAutoTracker implements
        Application.ActivityLifecycleCallbacks,
        DefaultLifecycleObserver
{
    private static final AppLogger log =
            DetailRepository.getLogger(DataBucketAutoTracker.class);

    // ────────────────────────── Singleton ──────────────────────────
    private static DataBucketAutoTracker instance;

    /**
     * Creates the one shared instance on first call; synchronized so two threads calling at once
     * cannot each build their own tracker.
     */
    public static synchronized DataBucketAutoTracker getInstance() {
        if (instance == null) {
            instance = new DataBucketAutoTracker();
        }
        return instance;
    }

    // ────────────────────────── State ──────────────────────────
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Set true only after app_focus_start has been queued without error, and cleared by
     * onAppLostFocus; onActivityResumed reads it so repeated resumes send focus start once until a
     * focus end clears it.
     */
    private boolean hasWindowFocus = false;
    /**
     * Becomes true once the process observer is added; from then on onStop reports focus loss and
     * onActivityPaused stays silent, so one background transition does not produce two focus end
     * events.
     */
    private boolean isListenerRegistered = false; // Flag to track if fallback is needed
    /**
     * Guards against a second install: without it a repeat call would save this tracker's own
     * lambda as the previous handler, and the lambda would then call itself on every crash.
     */
    private boolean crashHandlerInstalled = false;

    // ────────────────────────── Enums ──────────────────────────
    public enum AppFocusEndReason {
        NONE("AppFocusEndReason.none"),
        APP_LOST_FOCUS("AppFocusEndReason.appLostFocus"),
        APP_QUITTING("AppFocusEndReason.appQuitting"),
        CRASH("AppFocusEndReason.crash"),
        UNKNOWN("AppFocusEndReason.unknown");

        /**
         * Holds the text sent as app_focus_end_reason, so for example CRASH is reported as
         * "AppFocusEndReason.crash" through toString.
         */
        private final String value;
        AppFocusEndReason(String value) { this.value = value; }
        @Override public String toString() { return value; }
    }

    private DataBucketAutoTracker() {
        // private constructor – use getInstance()
    }

    /**
     * Called from uncaughtException handler. Sends {@code app_focus_end} with CRASH reason.
     */
    private void onCrash() {
        // Runs on the crashing thread inside the uncaught-exception lambda; everything is caught
        // here so a failed report cannot stop the previous handler from running afterwards.
        try {
            log.fatal("App crashed — sending app_focus_end...");
            onAppLostFocus(AppFocusEndReason.CRASH);
        } catch (Throwable t) {
            log.error("Failed to handle crash ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    /**
     * Resolves the Application from the given context, or returns null if it cannot be found.
     */
    private Application resolveApplication(Context context) {
        // Tries the cheapest source first: the context itself, then its application context, and
        // only then the reflective lookup; a null context yields null at once.
        if (context == null) return null;
        try {
            if (context instanceof Application) {
                return (Application) context;
            }
            Context appCtx = context.getApplicationContext();
            if (appCtx instanceof Application) {
                return (Application) appCtx;
            }
            // Fallback: ask ActivityThread for the current Application via reflection
            try {
                // ActivityThread is a hidden platform class, so it is reached by name and its
                // static currentActivityThread result is asked for the running Application.
                @SuppressLint("PrivateApi") Class<?> atClass = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = atClass.getMethod("currentActivityThread");
                Object activityThread = currentActivityThread.invoke(null);
                Method getApplication = atClass.getMethod("getApplication");
                Object app = getApplication.invoke(activityThread);
                if (app instanceof Application) {
                    log.info("Resolved Application via ActivityThread fallback.");
                    return (Application) app;
                }
            } catch (Exception e) {
                // Any reflection failure such as a missing class or method ends here, and the
                // method falls through to return null.
                log.debug("Could not resolve Application via ActivityThread");
            }
            return null;
        } catch (Throwable t) {
            log.warnFormat("Error in resolveApplication ({}): {}", t.getClass().getName(), t.getMessage());
            return null;
        }
    }

    /**
     * Sends the app_focus_end analytics event.
     */
    private void sendAppFocusEndEvent(String reason) {
        try {
            // The reason string comes from AppFocusEndReason.toString via onAppLostFocus; the
            // session id is read at send time, so it belongs to whatever session is current when
            // focus ends.
            Event event = new Event("app_focus_end");
            Map<String, Object> params = new HashMap<>();
            params.put("session_id", Event.SessionHelper.getCurrentSessionId());
            params.put("app_focus_end_reason", reason);
            event.addEventParams(params);

            FenvirenEventTracker.addEvent(event);

            log.info("app_focus_end event sent successfully");
        } catch (Throwable t) {
            log.error("Failed to send app_focus_end event ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    /**
     * Sends the app_focus_start analytics event.
     */
    private void sendAppFocusStartEvent() {
        try {
            Event event = new Event("app_focus_start");
            Map<String, Object> params = new HashMap<>();
            params.put("session_id", Event.SessionHelper.getCurrentSessionId());
            event.addEventParams(params);

            FenvirenEventTracker.addEvent(event);
            // Set only after addEvent returns; if building or queuing the event throws, the flag
            // stays false and the next activity resume tries again.
            hasWindowFocus = true;

            log.info("app_focus_start event sent successfully");
        } catch (Throwable t) {
            log.error("Failed to send app_focus_start event ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    // ────────────────────────── Private Helpers ──────────────────────────

    /**
     * Captures uncaught crashes so we can send app_focus_end, then passes the crash on
     * to the previously installed handler.
     */
    private void setupCrashHandler() {
        try {
            if (crashHandlerInstalled) return;
            // Captured before replacing it so the lambda can forward the crash; this is usually
            // the platform handler that ends the process.
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

            final DataBucketAutoTracker self = this;

            // Order matters: the focus end event is queued first, then the crash is passed on.
            // When no earlier handler existed, nothing further is called here.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                try {
                    self.onCrash();
                } catch (Throwable t) {
                    log.error("Crash handler failed ({}): {}", t.getClass().getName(), t.getMessage(), t);
                }

                Thread.UncaughtExceptionHandler previous = self.defaultExceptionHandler;
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
            crashHandlerInstalled = true;
        } catch (Throwable t) {
            log.error("Failed to setup crash handler ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    /**
     * Starts a new session if none is active or the current one has expired;
     * otherwise keeps the existing session.
     */
    private void startOrResumeSession() {
        try {
            log.info("Starting or resuming session...");

            // With no session at all a new one is started and the expiry check is skipped.
            if (!Event.SessionHelper.hasActiveSession()) {
                // No prior session → start a new one
                Event.SessionHelper.startSession();
                log.info("Started new session");
                return;
            }

            long now = System.currentTimeMillis();
            // Expiry is judged against the current wall-clock time; an expired session is
            // replaced, while a live one is kept unchanged.
            if (Event.SessionHelper.isSessionExpired(now)) {
                // Expired → renew session
                Event.SessionHelper.startSession();
                log.info("Session expired → restarted");
            } else {
                log.info("Resumed existing session");
            }

        } catch (Throwable t) {
            log.error("Failed to start or resume session ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    // ────────────────────────── Initialization ──────────────────────────

    /**
     * Initializes the tracker: registers lifecycle callbacks, starts a session and
     * installs the crash handler. Work is moved to the main thread if needed.
     */
    public void initialize(@NonNull Context context) {
        try {
            log.infoFormat("Initializing DataBucketAutoTracker (context: {})", context.getClass().getSimpleName());

            // A null result does not stop initialization: callbacks are skipped, but a session is
            // still started and focus start is still sent.
            Application app = resolveApplication(context);
            final DataBucketAutoTracker self = this;

            Runnable registerLifecycle = () -> {
                try {
                    if (app != null) {
                        try {
                            // ── Register ProcessLifecycleOwner
                            ProcessLifecycleOwner.get().getLifecycle().addObserver(self);
                            isListenerRegistered = true;

                            // ── Register ActivityLifecycleCallbacks
                            app.unregisterActivityLifecycleCallbacks(self);
                            app.registerActivityLifecycleCallbacks(self);

                            log.info("AutoTracker registered successfully (ProcessLifecycleOwner + ActivityLifecycleCallbacks).");
                        } catch (Throwable t) {
                            log.warnFormat("Failed to register lifecycle callbacks ({}): {}",
                                    t.getClass().getName(), t.getMessage());
                        }
                    } else {
                        log.warn("Could not resolve Application. Auto-tracking will work in fallback mode.");
                    }

                    try {
                        // Unlike startOrResumeSession, this always begins a new session, even if a
                        // valid one already exists.
                        Event.SessionHelper.startSession();
                        log.info("Started new session after reinitialization.");

                        if (Event.SessionHelper.hasActiveSession()) {
                            Event.AutoEvent.checkAndSendFirstOpen();
                            // Because this sets hasWindowFocus, the first onActivityResumed that
                            // follows does not send a second focus start.
                            self.sendAppFocusStartEvent();
                            log.info("app_focus_start sent via initialization.");
                        }
                    } catch (Throwable t) {
                        log.warnFormat("Failed to restart session during initialization ({}): {}",
                                t.getClass().getName(), t.getMessage());
                    }

                    // ── Final steps
                    self.setupCrashHandler();
                    log.info("DataBucketAutoTracker initialization complete.");
                } catch (Throwable t) {
                    // Note: For Runnable (which cannot throw checked exceptions), we catch Throwable
                    log.warnFormat("Error in registerLifecycle ({}): {}", t.getClass().getName(), t.getMessage());
                }
            };

            // ── Ensure registerLifecycle runs on MAIN thread
            try {
                // On the main thread, registration finishes before initialize returns. From a
                // background thread it is posted, so initialize returns first and the callbacks,
                // session and crash handler come later.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    registerLifecycle.run();
                } else {
                    log.warn("initialize() called from background thread → switching to main thread...");
                    new Handler(Looper.getMainLooper()).post(registerLifecycle);
                }
            } catch (Throwable t) {
                log.warnFormat("Failed to register lifecycle ({}): {}", t.getClass().getName(), t.getMessage());
            }
        } catch (Throwable t) {
            // Outer try-catch: ensure nothing propagates up
            log.warnFormat("CRITICAL: Error in initialize ({}): {}", t.getClass().getName(), t.getMessage());
        }
    }

    /**
     * Call this when app loses focus.
     * Sends {@code app_focus_end} with specified reason.
     *
     * @param reason why the app lost focus
     */
    public void onAppLostFocus(AppFocusEndReason reason) {
        try {
            // Cleared before sending, so even if the send fails, the next resume still sends focus
            // start. A null reason throws below and is only logged.
            hasWindowFocus = false;
            log.infoFormat("app_focus_end — reason: {}", reason);
            sendAppFocusEndEvent(reason.toString());
        } catch (Throwable t) {
            log.error("Failed to handle app lost focus ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    // ────────────────────────── Activity Lifecycle Callbacks ──────────────────────────

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            // Only used as a fallback when the process observer is not registered; then every
            // activity pause sends app_focus_end.
            if (!isListenerRegistered) {
                // Without the process observer this fires on every activity pause, including
                // switches between the app's own activities. Each such pause is therefore reported
                // as a focus loss.
                onAppLostFocus(AppFocusEndReason.APP_LOST_FOCUS);
                log.info("app_focus_end via onActivityPaused");
            }
        } catch (Throwable t) {
            log.error("Error in onActivityPaused ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // Always track resumed (start/resume session)
            startOrResumeSession();
            // The session call above runs on every resume; focus start is sent only if focus was
            // not already marked, and only while a session exists.
            if (!hasWindowFocus && Event.SessionHelper.hasActiveSession()) {
                sendAppFocusStartEvent();
                log.info("app_focus_start sent via onActivityResumed");
            }
        } catch (Throwable t) {
            log.error("Error in onActivityResumed ({}): {}", t.getClass().getName(), t.getMessage(), t);
        }
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}

    // ────────────────────────── ProcessLifecycleOwner Callbacks ──────────────────────────

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {}

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // ProcessLifecycleOwner sends ON_STOP once no activity of the app is started any more, so
        // this marks the whole app going to the background.
        onAppLostFocus(AppFocusEndReason.APP_LOST_FOCUS);
    }
}
