/*
 * Tracks entries for media periods, each with a random id, and reports to a listener when an entry
 * becomes active and when it finishes. Every public method locks on this, looks up or creates
 * entries through findOrCreateEntry, and changes the shared activeId. Entries are matched by
 * window index, window sequence number (kept as timestamp) and, for ad periods, ad group and
 * position. onListChanged and onIndexChanged remove entries that no longer map onto the list or
 * are obsolete, call onEntryFinished only for notified ones, then choose a new active entry
 * through updateActiveId. The listener must be set before events arrive, since most paths call it
 * without a null check.
 */
package o;

import android.util.Base64;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class PendingRequestManager implements RequestManager {
    /**
     * The default factory gives each new entry 12 random bytes encoded as Base64.
     */
    public static final ValueSupplier<String> DEFAULT_ID_FACTORY = () -> generateId();
    private static final Random RANDOM = new Random();
    /**
     * Id of the active entry, or null; it is read and written only under the lock on this.
     */
    private String activeId;
    private RequestManager.Listener listener;
    private final ValueSupplier<String> idFactory;
    private Timeline currentRequestList = Timeline.EMPTY;
    /**
     * Scratch Period and Window objects are overwritten by each lookup, so they are read right
     * after being filled and only while the lock is held.
     */
    private final Timeline.Period requestTracker = new Timeline.Period();
    private final Timeline.Window pendingRequests = new Timeline.Window();
    /**
     * Maps each entry id to its entry; removals go through the iterator so that removing while
     * iterating does not throw.
     */
    private final HashMap<String, Entry> entries = new HashMap<>();

    @Override
    public String getId(Timeline requestList, MediaSource.MediaPeriodId key) {
        String id;
        synchronized (this) {
            // Resolves the period uid to its window index through the current list, then returns
            // the id of a matching entry, creating one if none matches.
            id = findOrCreateEntry(requestList.getPeriodByUid(key.periodUid, this.requestTracker).windowIndex, key).id;
        }
        return id;
    }

    @Override
    public void setListener(RequestManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getActiveId() {
        String id;
        synchronized (this) {
            id = this.activeId;
        }
        return id;
    }

    @Override
    public void updateEntries(AnalyticsListener.EventTime event) {
        synchronized (this) {
            if (!event.timeline.isEmpty()) {
                Entry entry = this.entries.get(this.activeId);
                // Ignore events that belong to an entry older than the active one.
                if (event.mediaPeriodId != null && entry != null && (entry.timestamp == -1 ? entry.index != event.windowIndex : event.mediaPeriodId.windowSequenceNumber < entry.timestamp)) {
                    // Example: if the active entry has timestamp 5 and the event's sequence number
                    // is 4, the event is dropped. While the active entry's timestamp is still -1,
                    // only a differing window index causes the drop.
                    return;
                }
                Entry eventEntry = findOrCreateEntry(event.windowIndex, event.mediaPeriodId);
                // The first entry seen while no entry is active becomes the active one.
                if (this.activeId == null) {
                    this.activeId = eventEntry.id;
                }
                // For an ad period, a separate entry keyed by period uid, sequence number and ad
                // group alone is created, so the ad group has an entry of its own besides the
                // individual ad.
                if (event.mediaPeriodId != null && event.mediaPeriodId.isAd()) {
                    MediaSource.MediaPeriodId groupKey = new MediaSource.MediaPeriodId(event.mediaPeriodId.periodUid, event.mediaPeriodId.windowSequenceNumber, event.mediaPeriodId.adGroupIndex);
                    Entry groupEntry = findOrCreateEntry(event.windowIndex, groupKey);
                    if (!groupEntry.notified) {
                        groupEntry.notified = true;
                        event.timeline.getPeriodByUid(event.mediaPeriodId.periodUid, this.requestTracker);
                        // Position is the ad group start converted from microseconds, plus the
                        // period's offset in its window, clamped at 0; for example, a group at
                        // 10,000,000 us with an offset of -500 ms gives 9,500 ms.
                        long position = Math.max(0L, Util.usToMs(this.requestTracker.getAdGroupTimeUs(event.mediaPeriodId.adGroupIndex)) + this.requestTracker.getPositionInWindowMs());
                        AnalyticsListener.EventTime groupEvent = new AnalyticsListener.EventTime(event.realtimeMs, event.timeline, event.windowIndex, groupKey, position, event.currentTimeline, event.currentWindowIndex, event.currentMediaPeriodId, event.currentPlaybackPositionMs, event.totalBufferedDurationMs);
                        String groupEntryId = groupEntry.id;
                    }
                }
                if (!eventEntry.notified) {
                    eventEntry.notified = true;
                    String entryId = eventEntry.id;
                }
                // The delivered flag makes onEntryActivated fire at most once per entry, even
                // though this method runs for every event.
                if (eventEntry.id.equals(this.activeId) && !eventEntry.delivered) {
                    eventEntry.delivered = true;
                    this.listener.onEntryActivated(event, eventEntry.id);
                }
            }
        }
    }

    @Override
    public void onListChanged(AnalyticsListener.EventTime event) {
        synchronized (this) {
            Timeline previousList = this.currentRequestList;
            // The old list is kept so that each entry can map its window index from the old list
            // onto the new one in update.
            this.currentRequestList = event.timeline;
            Iterator<Entry> it = this.entries.values().iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                // An entry is dropped when its window disappears, when its ad period is gone from
                // the new list, or when the event shows that playback has moved past it.
                if (!next.update(previousList, this.currentRequestList) || next.isObsolete(event)) {
                    it.remove();
                    // Entries that never received notified = true are removed quietly, without a
                    // finish callback.
                    if (next.notified) {
                        // activeId is cleared before the callback so the listener never sees a
                        // finished entry as still active.
                        if (next.id.equals(this.activeId)) {
                            this.activeId = null;
                        }
                        this.listener.onEntryFinished(event, next.id);
                    }
                }
            }
            // Runs after the removals, so the new active entry is chosen only from the entries
            // that remain.
            updateActiveId(event);
        }
    }

    @Override
    public void onIndexChanged(AnalyticsListener.EventTime event, int reason) {
        boolean delivered;
        synchronized (this) {
            boolean isDefaultReason = reason == 0;
            Iterator<Entry> it = this.entries.values().iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                // Only obsolete entries are removed here; unlike onListChanged, window indexes are
                // not remapped, because the list itself has not changed.
                if (next.isObsolete(event)) {
                    it.remove();
                    if (next.notified) {
                        boolean equals = next.id.equals(this.activeId);
                        if (isDefaultReason && equals) {
                            delivered = next.delivered;
                        }
                        if (equals) {
                            this.activeId = null;
                        }
                        this.listener.onEntryFinished(event, next.id);
                    }
                }
            }
            updateActiveId(event);
        }
    }

    @Override
    public void finishAll(AnalyticsListener.EventTime event) {
        synchronized (this) {
            // Cleared first, so no entry is active while the finish callbacks run.
            this.activeId = null;
            Iterator<Entry> it = this.entries.values().iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                it.remove();
                // Unlike the other paths, this one checks the listener for null before calling it.
                if (next.notified && this.listener != null) {
                    this.listener.onEntryFinished(event, next.id);
                }
            }
        }
    }

    private void updateActiveId(AnalyticsListener.EventTime event) {
        // An empty list has no playable period, so no entry can be active.
        if (event.timeline.isEmpty()) {
            this.activeId = null;
            return;
        }
        Entry previous = this.entries.get(this.activeId);
        Entry eventEntry = findOrCreateEntry(event.windowIndex, event.mediaPeriodId);
        // The event's entry becomes active before updateEntries runs, so that call treats it as
        // active and can deliver its activation; the nested call re-enters the monitor already
        // held by the caller.
        this.activeId = eventEntry.id;
        updateEntries(event);
        if (event.mediaPeriodId != null && event.mediaPeriodId.isAd() && (previous == null || previous.timestamp != event.mediaPeriodId.windowSequenceNumber || previous.action == null || previous.action.adGroupIndex != event.mediaPeriodId.adGroupIndex || previous.action.adIndexInAdGroup != event.mediaPeriodId.adIndexInAdGroup)) {
            String groupEntryId = findOrCreateEntry(event.windowIndex, new MediaSource.MediaPeriodId(event.mediaPeriodId.periodUid, event.mediaPeriodId.windowSequenceNumber)).id;
            String entryId = eventEntry.id;
        }
    }

    // Returns the matching entry with the lowest timestamp, creating a new one if none matches.
    private Entry findOrCreateEntry(int index, MediaSource.MediaPeriodId key) {
        long bestTimestamp = Long.MAX_VALUE;
        Entry best = null;
        for (Entry candidate : this.entries.values()) {
            // Every entry gets its timestamp refreshed, not only the matching ones, so an entry
            // created before its sequence number was known picks it up as soon as an event for its
            // window arrives.
            candidate.refreshTimestamp(index, key);
            if (candidate.matches(index, key)) {
                long timestamp = candidate.timestamp;
                // The lowest timestamp wins, and a timestamp of -1 always takes the lead; for
                // example, with matching timestamps 4 and 2, the entry with 2 is returned. On a
                // tie, the later candidate replaces the best only when both are ad entries.
                if (timestamp != -1 && timestamp >= bestTimestamp) {
                    if (timestamp == bestTimestamp && Util.castNonNull(best).action != null && candidate.action != null) {
                        best = candidate;
                    }
                    continue;
                }
                best = candidate;
                bestTimestamp = timestamp;
            }
        }
        if (best == null) {
            // The id factory supplies the key, so ids stay unique only if the factory never
            // repeats a value.
            String id = this.idFactory.get();
            Entry created = new Entry(id, index, key);
            this.entries.put(id, created);
            return created;
        }
        return best;
    }

    private static String generateId() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        // Flag value 10 combines URL_SAFE and NO_WRAP; 12 bytes encode to exactly 16 characters
        // with no padding.
        return Base64.encodeToString(bytes, 10);
    }

    public static String createId() {
        return generateId();
    }

    final class Entry {
        /**
         * Set only for ad periods; a null value marks a content entry.
         */
        private MediaSource.MediaPeriodId action;
        /**
         * The notified flag gates onEntryFinished, and the delivered flag gates onEntryActivated;
         * each is set once and never reset.
         */
        private boolean delivered;
        private final String id;
        private int index;
        private boolean notified;
        /**
         * The window sequence number, or -1 while unknown, in which case the entry is matched by
         * window index alone.
         */
        private long timestamp;

        public Entry(String id, int index, MediaSource.MediaPeriodId key) {
            this.id = id;
            this.index = index;
            this.timestamp = key == null ? -1L : key.windowSequenceNumber;
            if (key != null && key.isAd()) {
                this.action = key;
            }
        }

        public boolean update(Timeline previousList, Timeline currentList) {
            int previousIndex = this.index;
            // If findIndex returns -1, the index is left at -1 and the entry is removed by the
            // caller.
            this.index = findIndex(previousList, currentList, previousIndex);
            if (this.index == -1) {
                return false;
            }
            MediaSource.MediaPeriodId key = this.action;
            if (key == null) {
                return true;
            }
            // An ad entry survives only if its own period uid still exists in the new list.
            return currentList.getIndexOfPeriod(key.periodUid) != -1;
        }

        public boolean matches(int requestIndex, MediaSource.MediaPeriodId key) {
            if (key == null) {
                // With no period key, only the window index is compared.
                return requestIndex == this.index;
            } else if (this.action == null) {
                // A content entry never matches an ad key, even one with the same sequence number.
                return !key.isAd() && key.windowSequenceNumber == this.timestamp;
            } else {
                return key.windowSequenceNumber == this.action.windowSequenceNumber && key.adGroupIndex == this.action.adGroupIndex && key.adIndexInAdGroup == this.action.adIndexInAdGroup;
            }
        }

        public void refreshTimestamp(int requestIndex, MediaSource.MediaPeriodId key) {
            if (this.timestamp == -1 && requestIndex == this.index && key != null) {
                this.timestamp = key.windowSequenceNumber;
            }
        }

        public boolean isObsolete(AnalyticsListener.EventTime event) {
            long timestamp = this.timestamp;
            boolean obsolete = false;
            if (timestamp == -1) {
                // An entry without a known sequence number is never obsolete here; it is removed
                // only when update fails.
                return false;
            }
            if (event.mediaPeriodId == null) {
                return this.index != event.windowIndex;
            } else if (event.mediaPeriodId.windowSequenceNumber > this.timestamp) {
                return true;
            } else {
                if (this.action == null) {
                    return false;
                }
                int eventGroupPosition = event.timeline.getIndexOfPeriod(event.mediaPeriodId.periodUid);
                int entryGroupPosition = event.timeline.getIndexOfPeriod(this.action.periodUid);
                // Example: entry at ad group 1, position 0; an ad event in the same period at
                // group 1, position 1 returns true, while group 0 returns false.
                if (event.mediaPeriodId.windowSequenceNumber >= this.action.windowSequenceNumber && eventGroupPosition >= entryGroupPosition) {
                    if (eventGroupPosition > entryGroupPosition) {
                        return true;
                    }
                    if (event.mediaPeriodId.isAd()) {
                        int groupIndex = event.mediaPeriodId.adGroupIndex;
                        int itemIndex = event.mediaPeriodId.adIndexInAdGroup;
                        return groupIndex > this.action.adGroupIndex || groupIndex == this.action.adGroupIndex && itemIndex > this.action.adIndexInAdGroup;
                    } else if (event.mediaPeriodId.nextAdGroupIndex == -1 || event.mediaPeriodId.nextAdGroupIndex > this.action.adGroupIndex) {
                        obsolete = true;
                    }
                }
                return obsolete;
            }
        }

        // Maps an index of the previous list onto the current list, or -1 if it no longer exists.
        private int findIndex(Timeline previousList, Timeline currentList, int requestIndex) {
            if (requestIndex >= previousList.getWindowCount()) {
                // An index past the end of the old list is kept as it is when the new list is long
                // enough; otherwise it is lost.
                return requestIndex >= currentList.getWindowCount() ? -1 : requestIndex;
            }
            previousList.getWindow(requestIndex, PendingRequestManager.this.pendingRequests);
            // Scans the periods of the old window in order and takes the window of the first
            // period uid that still exists in the new list.
            for (int i = PendingRequestManager.this.pendingRequests.firstPeriodIndex; i <= PendingRequestManager.this.pendingRequests.lastPeriodIndex; i++) {
                int currentPosition = currentList.getIndexOfPeriod(previousList.getUidOfPeriod(i));
                if (currentPosition != -1) {
                    return currentList.getPeriod(currentPosition, PendingRequestManager.this.requestTracker).windowIndex;
                }
            }
            return -1;
        }
    }

    public PendingRequestManager() {
        this(DEFAULT_ID_FACTORY);
    }

    public PendingRequestManager(ValueSupplier<String> idFactory) {
        this.idFactory = idFactory;
    }
}
