/*
 * Keeps analytics events as newline-joined strings under one DataStore preferences key, and hands
 * out size-limited batches for flushing. Saves are queued on a single-thread executor, which
 * submits a DataStore update that merges the new lines, keeps them ordered by extracted timestamp
 * and trims to the size cap. getAndClearEvents and peekEvents block their caller on a latch until
 * the DataStore work signals, and their Async wrappers run them on the same executor. An in-memory
 * counter is updated by saves, batch removals and refreshes, so getEventCount never reads storage.
 */
package com.fenviren.handler.impl;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import com.fenviren.handler.LocalStorageHandler;
import com.fenviren.model.Event;
import com.fenviren.utils.EventSizeUtil;
import com.fenviren.utils.ObjectMapperUtil;
import com.fenviren.utils.ThreadUtil;

import logging.AppLogger;
import util.StringUtil;
import logging.DetailRepository;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class EventStorageHandler implements LocalStorageHandler {
    private static final AppLogger log = DetailRepository.getLogger(EventStorageHandler.class);
    private static final String FILE_NAME = "fenviren_events";
    public static final String DELIMITER = "\n";
    /**
     * Byte length of the delimiter in UTF-8, which is 1 for a newline.
     */
    public static final int DELIMITER_SIZE = DELIMITER.getBytes(StandardCharsets.UTF_8).length;
    private final RxDataStore<Preferences> dataStore;
    /**
     * Every stored event lives in this single string value, so each save or removal rewrites the
     * whole list.
     */
    private final Preferences.Key<String> EVENTS_KEY = PreferencesKeys.stringKey("events");
    /**
     * Upper bound on the list length after a save; lines past this index are dropped.
     */
    private final int MAX_EVENTS_STORED;

    /**
     * One thread orders the submission of saves, refreshes and async reads; the DataStore work
     * itself then runs on the RxJava io scheduler.
     */
    private final ExecutorService storageExecutor = Executors.newSingleThreadExecutor();
    /**
     * Starts at 0 and only matches storage after refreshEventCountAsync, a save or a batch removal
     * has run.
     */
    private final AtomicInteger cachedEventCount = new AtomicInteger(0);

    public EventStorageHandler(Context context, int maxEventsStored) {
        this.dataStore = new RxPreferenceDataStoreBuilder(context, FILE_NAME).build();
        this.MAX_EVENTS_STORED = maxEventsStored;

        // Picks up events left in storage by earlier runs; until this finishes getEventCount
        // reports 0.
        refreshEventCountAsync();
    }

    /**
     * Runs inside a DataStore update, so the merge reads the latest stored value rather than a
     * stale copy.
     */
    private void saveEventsAsync(String newEventsData) {
        try {
            dataStore.updateDataAsync(prefsIn -> {
                String existingData = prefsIn.get(EVENTS_KEY);
                List<String> events = new ArrayList<>();

                List<String> existingEvents = new ArrayList<>();
                // Besides picking the first stored line, the assignment inside this expression
                // fills existingEvents; blank storage leaves both empty.
                String oldestTimestamp = StringUtil.isBlank(existingData) ? "" :
                        (existingEvents = Arrays.asList(existingData.split(DELIMITER))).isEmpty() ? "" :
                                existingEvents.get(0);
                events.addAll(existingEvents);

                String newestTimestamp = "";
                if (!StringUtil.isBlank(newEventsData)) {
                    // Splitting on the newline drops trailing empty strings, so "a\nb\n" yields
                    // two events.
                    List<String> newEvents = Arrays.asList(newEventsData.split(DELIMITER));

                    // Sort newest first, then prepend to the stored events
                    List<String> sortedNewEvents = newEvents.size() > 1 ?
                            newEvents.stream()
                                    .sorted((a, b) -> Long.compare(
                                            ObjectMapperUtil.extractTs(b),
                                            ObjectMapperUtil.extractTs(a)))
                                    .collect(Collectors.toList())
                            : newEvents;

                    // After the descending sort the last element has the smallest timestamp: new
                    // events with ts 30, 10, 20 sort to 30, 20, 10, and this takes the ts-10 line.
                    newestTimestamp = sortedNewEvents.isEmpty() ? "" :
                            sortedNewEvents.get(sortedNewEvents.size() - 1);
                    // New events go in front of the stored ones; events is an ArrayList copy
                    // because the Arrays.asList views are fixed-size and cannot take inserts.
                    events.addAll(0, sortedNewEvents);
                }

                // A full re-sort is needed only when the new block could overlap the stored one: a
                // first stored ts of 25 against a smallest new ts of 10 forces it, while 5 against
                // 10 leaves the list as merged.
                if (ObjectMapperUtil.extractTs(oldestTimestamp) >= ObjectMapperUtil.extractTs(newestTimestamp)) {
                    events = events.stream()
                            .sorted((a, b) -> Long.compare(
                                    ObjectMapperUtil.extractTs(b),
                                    ObjectMapperUtil.extractTs(a)))
                            .collect(Collectors.toList());
                }

                int totalEvents = events.size();
                // Nothing to write, so the unchanged preferences go back and the count is reset.
                if (totalEvents == 0) {
                    cachedEventCount.set(0);
                    return Single.just(prefsIn);
                }

                if (totalEvents > MAX_EVENTS_STORED) {
                    log.warn("STORAGE LIMIT EXCEEDED: Dropping {} oldest events. Total: {}, Max: {}", 
                            totalEvents - MAX_EVENTS_STORED, totalEvents, MAX_EVENTS_STORED);
                    // Keeps the head of the list; with 12 events and a cap of 10, the last 2 lines
                    // (the lowest timestamps once sorted) are dropped.
                    events = events.subList(0, MAX_EVENTS_STORED);
                }

                String mergedEventsData = String.join(DELIMITER, events);
                MutablePreferences mutablePreferences = prefsIn.toMutablePreferences();
                mutablePreferences.set(EVENTS_KEY, mergedEventsData);

                // Update cached count
                int eventCount = events.size();
                // Set inside the transform, before DataStore has written the new value.
                cachedEventCount.set(eventCount);

                return Single.just(mutablePreferences);
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                    prefsOut -> log.debug("Successfully saved events. Total count: {}", cachedEventCount.get()),
                    e -> {
                        log.error("saveEvents Exception: {}", e.getMessage());
                        e.printStackTrace();
                    }
            );
        } catch (Throwable e) {
            log.error("saveEvents Exception ({}): {}", e.getClass().getName(), e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public String getAndClearEvents() {
        log.warn("getAndClearEvents() is deprecated - use getAndClearEventsAsync() with callback instead");
        ThreadUtil.warnIfMainThread("EventStorageHandler.getAndClearEvents");

        AtomicReference<String> resultRef = new AtomicReference<>(null);
        // Released by both the success and error callbacks, so the wait below always ends once
        // DataStore reports back.
        CountDownLatch latch = new CountDownLatch(1);

        try {
            dataStore.updateDataAsync(prefsIn -> {
                // Mutable copy of the stored preferences
                MutablePreferences mutablePrefs = prefsIn.toMutablePreferences();
                String eventsData = prefsIn.get(EVENTS_KEY);

                if (eventsData == null) {
                    // No events to retrieve
                    resultRef.set(null);
                    return Single.just(mutablePrefs);
                }

                List<String> allEvents = Arrays.asList(eventsData.split(DELIMITER));
                int totalEvents = allEvents.size();

                // Calculate how many events fit under MAX_FLUSH_SIZE
                int eventsToRetrieve = EventSizeUtil.getMaxEventsUnderSizeLimit(allEvents);
                // The clamp keeps the subList bounds valid if the size helper reports more events
                // than exist.
                eventsToRetrieve = Math.min(eventsToRetrieve, totalEvents);

                // Edge case: All events exceed MAX_FLUSH_SIZE - don't clear, keep in storage
                if (eventsToRetrieve == 0) {
                    log.warn("BATCH SIZE ISSUE: All {} events exceed MAX_FLUSH_SIZE limit. Events remain in storage.", totalEvents);
                    // Empty string: nothing was retrieved, storage is left unchanged
                    resultRef.set("");
                    return Single.just(prefsIn);
                }

                // First N events that fit in the next flush
                List<String> eventsToSend = allEvents.subList(0, eventsToRetrieve);
                // Filled in before the write commits; the error callback resets it so a batch
                // whose removal was not saved is not returned.
                resultRef.set(String.join(DELIMITER, eventsToSend));

                // Remove only the retrieved events and save remaining
                if (eventsToRetrieve < totalEvents) {
                    // Partial retrieval: Keep remaining events in storage
                    List<String> remainingEvents = allEvents.subList(
                        eventsToRetrieve,
                        allEvents.size()
                    );
                    // Example: 10 stored events with 4 that fit returns events 0 to 3, stores 4 to
                    // 9 and sets the count to 6.
                    mutablePrefs.set(EVENTS_KEY, String.join(DELIMITER, remainingEvents));
                    cachedEventCount.set(remainingEvents.size());
                } else {
                    // Full retrieval: Clear all events from storage
                    mutablePrefs.remove(EVENTS_KEY);
                    cachedEventCount.set(0);
                }

                return Single.just(mutablePrefs);
            })
            .subscribeOn(Schedulers.io())
            .subscribe(prefs -> {
                log.debug("Successfully retrieved and cleared events");
                latch.countDown();
            }, e -> {
                log.error("CRITICAL: getAndClearEvents Exception - events may be lost: {}", e.getMessage());
                e.printStackTrace();
                // Storage may still hold these events, so returning null keeps the caller from
                // sending them as removed.
                resultRef.set(null);
                latch.countDown(); // Don't block forever
            });

            // Wait for the update to complete. It removes the batch from storage, so a slow update
            // (over 500ms) is still awaited and its batch returned, not dropped.
            if (!latch.await(500, TimeUnit.MILLISECONDS)) {
                log.warn("getAndClearEvents timeout after 500ms");
                latch.await();
            }
            // Reached only after a callback has run, because the timeout branch waits again
            // without a limit.
            return resultRef.get();
        } catch (Throwable e) {
            log.error("CRITICAL: getAndClearEvents Exception - events may be lost ({}): {}", e.getClass().getName(), e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Async version of getAndClearEvents to avoid blocking calling threads.
     * Executes on storage executor and invokes callback with result.
     * 
     * @param callback Consumer that receives the events string (may be null if no events)
     */
    public void getAndClearEventsAsync(Consumer<String> callback) {
        // The blocking call runs on the storage thread, so saves queued after it wait until this
        // batch has been taken.
        storageExecutor.execute(() -> {
            try {
                String result = getAndClearEvents();
                if (callback != null) {
                    callback.accept(result);
                }
            } catch (Throwable t) {
                // The callback still fires with null so the caller is not left waiting for a
                // result.
                log.error("Error in getAndClearEventsAsync: {}", t.getMessage(), t);
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }

    @Override
    public int getEventCount() {
        // May lag storage while a queued save or refresh has not yet run.
        return cachedEventCount.get();
    }

    @Override
    public String peekEvents() {
        log.warn("peekEvents() is deprecated - use peekEventsAsync() with callback instead");
        ThreadUtil.warnIfMainThread("EventStorageHandler.peekEvents");

        AtomicReference<String> resultRef = new AtomicReference<>(null);
        CountDownLatch latch = new CountDownLatch(1);

        try {
            // firstOrError takes one snapshot of the current preferences instead of following
            // later changes.
            dataStore.data().firstOrError()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            prefs -> {
                                String eventsData = prefs.get(EVENTS_KEY);
                                if (eventsData == null) {
                                    resultRef.set(null);
                                } else {
                                    List<String> allEvents = Arrays.asList(eventsData.split(DELIMITER));
                                    int totalEvents = allEvents.size();

                                    // Calculate how many events fit under MAX_FLUSH_SIZE
                                    int eventsToReturn = EventSizeUtil.getMaxEventsUnderSizeLimit(allEvents);
                                    eventsToReturn = Math.min(eventsToReturn, totalEvents);

                                    if (eventsToReturn == 0) {
                                        log.warn("PEEK: All {} events exceed MAX_FLUSH_SIZE limit", totalEvents);
                                        resultRef.set("");
                                    } else {
                                        resultRef.set(String.join(DELIMITER, allEvents.subList(0, eventsToReturn)));
                                    }
                                }
                                latch.countDown();
                            },
                            e -> {
                                log.error("peekEvents Exception: {}", e.getMessage());
                                e.printStackTrace();
                                latch.countDown(); // Don't block forever
                            }
                    );

            // Wait for operation to complete with 300ms timeout for quick peek
            if (!latch.await(300, TimeUnit.MILLISECONDS)) {
                log.warn("peekEvents timeout after 300ms");
            }
            return resultRef.get();
        } catch (Throwable e) {
            log.error("peekEvents Exception ({}): {}", e.getClass().getName(), e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Async version of peekEvents to avoid blocking calling threads.
     * Executes on storage executor and invokes callback with result.
     * 
     * @param callback Consumer that receives the events string (may be null if no events)
     */
    public void peekEventsAsync(Consumer<String> callback) {
        storageExecutor.execute(() -> {
            try {
                String result = peekEvents();
                if (callback != null) {
                    callback.accept(result);
                }
            } catch (Throwable t) {
                log.error("Error in peekEventsAsync: {}", t.getMessage(), t);
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }

    /**
     * Recounts stored lines from a fresh snapshot, overwriting whatever saves or removals last
     * set.
     */
    public void refreshEventCountAsync() {
        storageExecutor.execute(() -> {
            try {
                dataStore.data().firstOrError()
                    .subscribeOn(Schedulers.io())
                    .subscribe(prefs -> {
                        String eventsData = prefs.get(EVENTS_KEY);
                        if (!StringUtil.isBlank(eventsData)) {
                            // Counts the same way saveEventsAsync splits, so "a\nb" gives 2 and a
                            // blank value gives 0.
                            int count = eventsData.split(DELIMITER).length;
                            cachedEventCount.set(count);
                            log.debug("Event count cache refreshed: {}", count);
                        } else {
                            cachedEventCount.set(0);
                        }
                    }, e -> {
                        log.error("refreshEventCount Exception: {}", e.getMessage());
                        e.printStackTrace();
                    });
            } catch (Throwable e) {
                log.error("refreshEventCount Exception ({}): {}", e.getClass().getName(), e.getMessage());
                e.printStackTrace();
            }
        });
    }

    @Override
    public int saveEvent(Event event) {
        // Returns 0 when the event is rejected; otherwise it returns whatever saveEvents reports.
        try {
            if (event == null) {
                log.warn("Cannot save null event");
                return 0;
            }

            String eventAsString = Event.toCompactStringEvent(event);

            // Defensive: Ensure serialization didn't produce a null result
            if (eventAsString == null) {
                log.error("CRITICAL: Event serialization returned null. Event: {}",
                        event);
                return 0;
            }

            // Verify event string contains essential fields
            if (!eventAsString.contains("event_name")) {
                log.error("CRITICAL: Event may be malformed. Original Event: {}, JSON: {}",
                        event, eventAsString);
                return 0;
            }

            return saveEvents(eventAsString);
        } catch (Throwable t) {
            log.error("CRITICAL: Error in saveEvent ({}): {}", t.getClass().getName(), t.getMessage());
            return 0;
        }
    }



    @Override
    public int saveEvents(String eventLL) {
        ThreadUtil.warnIfMainThread("EventStorageHandler.saveEvents");

        // The save only runs when the executor reaches it, after any work queued earlier.
        storageExecutor.execute(() -> {
            saveEventsAsync(eventLL);
        });

        // Reports the count from before this save is applied: with 5 cached, saving one more still
        // returns 5.
        return cachedEventCount.get();
    }
}
