/*
 * Buffers events in local storage and posts them in batches to a remote HTTP endpoint. Callers
 * hand events to addEvent, which saves them on a cached thread pool; once the stored count reaches
 * the threshold, a flush is queued on that same pool, and a single-thread scheduler also flushes
 * on a fixed delay. Both paths go through performFlush, which takes and clears the stored batch
 * under pendingFlushLock; sendEventsOverNetwork then filters the lines, posts them and writes them
 * back to storage on failure. The isFlushingInProgress flag, guarded by flushLock, keeps threshold
 * and scheduled flushes from overlapping, while stop shuts both pools and drains storage in the
 * background and resume rebuilds whichever pool was shut down.
 */
package com.fenviren.scheduler.impl;

import util.StringUtil;

import com.fenviren.handler.LocalStorageHandler;
import com.fenviren.model.Event;
import com.fenviren.scheduler.EventSendingScheduler;
import com.fenviren.utils.ObjectMapperUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DefaultEventSendingScheduler implements EventSendingScheduler {


    private static final AppLogger log = DetailRepository.getLogger(DefaultEventSendingScheduler.class);

    /**
     * Media type set on every request body, which holds newline-delimited JSON lines.
     */
    private static final MediaType JSON = MediaType.parse("application/json");
    private static final ObjectMapper objectMapper = ObjectMapperUtil.getObjectMapper();

    private final LocalStorageHandler storageHandler;

    private final String API_KEY;
    private final String BASE_URL;

    /**
     * Delay in milliseconds between the end of one scheduled flush and the start of the next.
     */
    private final int FLUSH_INTERVAL;
    /**
     * Static, so it holds the threshold passed to whichever instance was constructed last; the
     * trigger logic in this class reads the per-instance flushThreshold instead.
     */
    public static int FLUSH_THRESHOLD;
    private final int flushThreshold;

    /**
     * Not final because resume replaces it with a fresh pool after shutdown.
     */
    private ScheduledExecutorService scheduler;
    private final OkHttpClient httpClient;

    // Thread pool for processing events asynchronously
    private ExecutorService executor = Executors.newCachedThreadPool();
    private final Object flushLock = new Object(); // Prevents multiple simultaneous flushes (synchronous operation)
    private final Object pendingFlushLock = new Object(); // Guards reading, clearing and restoring stored events
    /**
     * Set to true before a flush is handed off and cleared in a finally block, both under
     * flushLock; a trigger that finds it true skips instead of queueing another flush.
     */
    private volatile boolean isFlushingInProgress = false; // Tracks if flush is currently running

    public DefaultEventSendingScheduler(LocalStorageHandler storageHandler, String API_KEY, String BASE_URL, int FLUSH_INTERVAL, int FLUSH_THREADSHOLD) {
        // Default wiring: a fresh OkHttpClient and a one-thread scheduled pool; the second
        // constructor lets callers supply both.
        this(storageHandler, new OkHttpClient(), Executors.newScheduledThreadPool(1), API_KEY, BASE_URL, FLUSH_INTERVAL, FLUSH_THREADSHOLD);
    }

    /**
     * Starts nothing: start must be called for periodic flushes, while addEvent works at once
     * because the executor is created with its field.
     */
    public DefaultEventSendingScheduler(LocalStorageHandler storageHandler, OkHttpClient httpClient, ScheduledExecutorService scheduler, String API_KEY, String BASE_URL, int FLUSH_INTERVAL, int FLUSH_THRESHOLD) {
        this.storageHandler = storageHandler;
        this.API_KEY = API_KEY;
        this.BASE_URL = BASE_URL;
        this.FLUSH_INTERVAL = FLUSH_INTERVAL;
        this.FLUSH_THRESHOLD = FLUSH_THRESHOLD;
        this.flushThreshold = FLUSH_THRESHOLD;
        this.httpClient = httpClient;
        this.scheduler = scheduler;
    }

    /**
     * Main business logic: saves event to storage and triggers flush if threshold is reached.
     * Runs on background thread pool to avoid blocking caller.
     */
    private void addEventInternal(Event event) {
        try {
            // saveEvent returns the stored count after saving, and that count drives the threshold
            // check below.
            int eventCount = storageHandler.saveEvent(event);

            // If save failed, eventCount will be 0
            if (eventCount == 0) {
                log.critical("CRITICAL: Failed to save event '{}' to storage. Event may be lost!",
                    event.getEventName());
                return;
            }

            log.debug("Event '{}' saved successfully. Total events in storage: {}",
                event.getEventName(), eventCount);
            // Check if threshold is exceeded and flush is available (using the returned count)
            if (eventCount >= flushThreshold && executor != null && !executor.isShutdown()) {
                synchronized (flushLock) {
                    if (!isFlushingInProgress) {
                        // Double-check threshold with current count to avoid stale trigger
                        if (storageHandler.getEventCount() >= flushThreshold) {
                            // The flag is set before the task is submitted, while flushLock is
                            // still held, so a second thread entering here sees it and cannot
                            // queue a parallel flush.
                            isFlushingInProgress = true;
                            executor.execute(() -> {
                                try {
                                    performFlush();
                                } catch (Throwable e) {
                                    log.error("Error occurred when scheduler trying to send events ({}): {}\n{}", e.getClass().getName(), e.getMessage());
                                    e.printStackTrace();
                                } finally {
                                    // Cleared under the lock even when performFlush throws;
                                    // otherwise every later threshold and scheduled flush would be
                                    // skipped for good.
                                    synchronized (flushLock) {
                                        isFlushingInProgress = false;
                                    }
                                }
                            });
                        }
                    } else {
                        log.debug("Flush already in progress, skipping duplicate flush trigger");
                    }
                }
            }
        } catch (Throwable e) {
            log.error("CRITICAL: Error in addEventInternal - event may be lost ({}): {}", e.getClass().getName(), e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Performs the flush operation with batching logic.
     * Reading and clearing stored events is guarded by pendingFlushLock.
     */
    private void performFlush() {
        String events;
        synchronized (pendingFlushLock) {
            // Reading and clearing happen under the same lock as restores and the drain in
            // stopInternal, so those steps cannot interleave with this one; events saved after
            // this call form the next batch.
            events = storageHandler.getAndClearEvents();

            // Null means storage held nothing; neither early return sends a request.
            if (events == null) {
                log.debug("No events to flush");
                return;
            }

            if (StringUtil.isBlank(events)) {
                log.warn("Events exist but all exceed MAX_FLUSH_SIZE. Waiting for smaller events.");
                return;
            }
        }

        // Send events over network (outside of synchronized block to avoid holding lock during I/O)
        sendEventsOverNetwork(events);
    }

    /**
     * Sends valid events to remote server in a single newline-delimited request.
     * On failure, restores events back to storage for retry.
     */
    private void sendEventsOverNetwork(String events) {
        try {
            // Validate events is not blank before processing
            if (StringUtil.isBlank(events)) {
                log.warn("sendEventsOverNetwork called with blank events, skipping");
                return;
            }

            // Parse and filter events - only keep events with valid event_name
            String[] eventArray = events.split("\n");
            List<String> validEvents = new ArrayList<>();
            int invalidEventCount = 0;

            // Example: the lines {"event_name":"click"}, {"event_name":""} and an unparsable line
            // give one valid event and an invalid count of two; blank lines are skipped without
            // being counted.
            for (String eventJson : eventArray) {
                try {
                    if (StringUtil.isBlank(eventJson)) {
                        continue;
                    }

                    // Parse JSON to check event_name exists and is not empty
                    JsonNode eventNode = objectMapper.readTree(eventJson);
                    if (eventNode.has("event_name") && !eventNode.get("event_name").isNull()) {
                        // asText turns a number into its digits, so {"event_name":5} counts as
                        // valid, while an object or array value yields an empty string and is
                        // counted as invalid.
                        String eventName = eventNode.get("event_name").asText();
                        if (!StringUtil.isBlank(eventName)) {
                            // The original line text is kept rather than a re-serialised node, so
                            // the posted body matches what storage held.
                            validEvents.add(eventJson);
                        } else {
                            invalidEventCount++;
                            log.warn("Event has empty event_name, skipping: {}", eventJson);
                        }
                    } else {
                        invalidEventCount++;
                        log.warn("Event missing event_name field, skipping: {}", eventJson);
                    }
                } catch (Throwable e) {
                    invalidEventCount++;
                    log.error("CRITICAL: Failed to parse event JSON ({}), skipping: {}", e.getClass().getName(), eventJson, e);
                }
            }

            if (invalidEventCount > 0) {
                log.warn("Filtered out {} invalid events (missing or empty event_name)", invalidEventCount);
            }

            // Check if we have any valid events to send
            if (validEvents.isEmpty()) {
                log.warn("No valid events to send after filtering");
                // Returning here discards the invalid lines for good: they were already cleared
                // from storage and are never restored.
                return;
            }

            // Join valid events
            String validEventsString = String.join("\n", validEvents);

            int eventCount = validEvents.size();
            boolean success = false;

            log.info("Attempting to flush {} valid events (filtered {} invalid)", eventCount, invalidEventCount);

            // The body is the valid lines joined by newlines, with no trailing newline.
            RequestBody body = RequestBody.create(validEventsString, JSON);

            Request request = new Request.Builder()
                    .url(BASE_URL)
                    .header("X-API-KEY", API_KEY)
                    .post(body)
                    .build();
            
            try {
                // execute blocks the calling thread until the response arrives, so during a
                // threshold or scheduled flush the flag stays set for the whole round trip.
                Response response = httpClient.newCall(request).execute();

                // isSuccessful is true only for 2xx codes; any other status falls through to the
                // restore step below.
                if (response.isSuccessful()) {
                    success = true;
                    log.info("SEND SUCCESS: {} events sent", eventCount);
                    log.info("Sent events:\n{}", validEventsString);
                } else {
                    log.warn("SEND FAILED: HTTP {}", response.code());
                    log.error("Failed events:\n{}", validEventsString);
                }

                // Close the response to release its resources
                response.close();
            } catch (Throwable e) {
                log.error("SEND EXCEPTION ({}): {}", e.getClass().getName(), e.getMessage());
                log.error("Failed events:\n{}", validEventsString);
            }

            // If sending failed, restore events back to storage
            if (!success) {
                // Same lock as the read-and-clear in performFlush and stopInternal, so a restore
                // cannot interleave with another thread taking the stored batch. Only the valid
                // lines are written back, and a later flush retries them together with events
                // saved meanwhile.
                synchronized (pendingFlushLock) {
                    try {
                        int restoredCount = storageHandler.saveEvents(validEventsString);
                        // A count of zero or less from saveEvents is treated as a failed restore.
                        if (restoredCount > 0) {
                            log.info("Successfully saved {} events back to storage for retry", restoredCount);
                        } else {
                            log.critical("CRITICAL: Failed to save {} events back to storage. EVENTS MAY BE LOST!", eventCount);
                            log.critical("Lost events:\n{}", validEventsString);
                        }
                    } catch (Throwable e) {
                        log.error("CRITICAL EXCEPTION: Failed to save events back to storage ({}): {}", e.getClass().getName(), e.getMessage());
                        log.critical("EVENTS LOST:\n{}", validEventsString);
                    }
                }
            }
        } catch (Throwable e) {
            log.error("CRITICAL: Unexpected error in sendEventsOverNetwork ({}): {}", e.getClass().getName(), e.getMessage());
        }
    }

    @Override
    public void addEvent(Event event) {
        // Returns at once, and the save happens on the executor; after stop the event is dropped
        // with only this log.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(() -> {
                try {
                    addEventInternal(event);
                } catch (Throwable e) {
                    log.error("CRITICAL: Error in addEvent background task ({}): {}", e.getClass().getName(), e.getMessage());
                    e.printStackTrace();
                }
            });
        } else {
            log.error("Executor is shutdown, cannot add event");
        }
    }

    @Override
    public void flushEvents(String events) {
        // Runs on the caller's thread and bypasses both the storage read and isFlushingInProgress,
        // so it can run alongside a scheduled flush; lines that fail to send are still written
        // into storage.
        sendEventsOverNetwork(events);
    }

    @Override
    public void resume() {
        // Reinitialize scheduler if it was shut down
        if (scheduler == null || scheduler.isShutdown()) {
            log.info(">>>> RESUME Scheduler");
            scheduler = Executors.newScheduledThreadPool(1);
            start();
        }

        // Reinitialize executor if it was shut down
        if (executor == null || executor.isShutdown()) {
            log.info(">>>> RESUME Executor");
            executor = Executors.newCachedThreadPool();
        }

        // Reset flush flag to allow new flushes
        synchronized (flushLock) {
            // Cleared unconditionally so a flag left set when the pools were shut down cannot
            // block flushes after resume.
            isFlushingInProgress = false;
        }
    }

    @Override
    public void start() {
        try {
            log.info(">>>> START Scheduler");
            // The body catches everything because a scheduled executor cancels a fixed-delay task
            // for good once a run throws. An initial delay of 0 runs the first flush at once; with
            // FLUSH_INTERVAL 5000 and a run taking 2 s, the next run starts about 7 s after the
            // previous one began.
            scheduler.scheduleWithFixedDelay(() -> {
                log.info(">>>> Interval:");

                synchronized (flushLock) {
                    if (isFlushingInProgress) {
                        log.debug("Flush already in progress, skipping scheduled flush");
                        return;
                    }
                    isFlushingInProgress = true;
                }

                try {
                    performFlush();
                } catch (Throwable e) {
                    log.error("Error occurred when scheduler trying to send events ({}): {}\n{}", e.getClass().getName(), e.getMessage());
                    e.printStackTrace();
                } finally {
                    synchronized (flushLock) {
                        isFlushingInProgress = false;
                    }
                }
            }, 0, FLUSH_INTERVAL, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            // Scheduling onto a pool that is already shut down throws, and that is only logged
            // here, leaving no periodic flush.
            log.error("Failed to start scheduler ({}): {}", e.getClass().getName(), e.getMessage(), e);
        }
    }

    @Override
    public void stop() {
        log.info(">>>> STOPPING - Initiating async cleanup");

        // Shutdown scheduler immediately - prevents new scheduled tasks from starting
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        // Shutdown executor and flush remaining events in async task
        // This allows stop() to return immediately without waiting for executor to drain
        if (executor != null && !executor.isShutdown()) {
            // Submitted before shutdown so the cleanup task is accepted; tasks already submitted
            // keep running, and events they save after stopInternal reads storage stay there.
            executor.execute(() -> stopInternal());
            executor.shutdown(); // Accept no new submissions, but let existing tasks finish
        } else {
            log.warn("Executor already shutdown, skipping cleanup");
        }

        log.info(">>>> STOP initiated - cleanup will complete in background");
    }

    private void stopInternal() {
        log.info(">>>> STOPPING - Flushing remaining events before shutdown");

        // Flush remaining events
        try {
            String events = null;
            synchronized (pendingFlushLock) {
                // peekEvents reads without removing, so empty storage skips getAndClearEvents; the
                // count is logged before the batch is taken.
                if (!StringUtil.isBlank(storageHandler.peekEvents())) {
                    log.info("Flushing {} events before stop", storageHandler.getEventCount());
                    events = storageHandler.getAndClearEvents();
                }
            }
            if (!StringUtil.isBlank(events)) {
                sendEventsOverNetwork(events);
            }
        } catch (Throwable e) {
            log.error("Error flushing events before stop ({}): {}", e.getClass().getName(), e.getMessage(), e);
        }

        // Wait for scheduler to complete if not already done
        ScheduledExecutorService stoppingScheduler = scheduler;
        if (stoppingScheduler != null && stoppingScheduler.isShutdown() && !stoppingScheduler.isTerminated()) {
            try {
                // Waits up to 5 s for an in-flight scheduled flush, then interrupts it with
                // shutdownNow and waits 2 s more.
                if (!stoppingScheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                    log.warn("Scheduler did not terminate in time, forcing shutdown");
                    stoppingScheduler.shutdownNow();
                    if (!stoppingScheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        log.error("Scheduler did not terminate after force shutdown");
                    }
                }
            } catch (InterruptedException e) {
                log.error("Interrupted while waiting for scheduler termination");
                stoppingScheduler.shutdownNow();
                // Restores the interrupt status so the pool thread running this task still sees
                // it.
                Thread.currentThread().interrupt();
            }
        }

        log.info(">>>> STOPPED - All events flushed and executors terminated");
    }
}
