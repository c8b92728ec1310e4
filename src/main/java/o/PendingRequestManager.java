package o;

import android.util.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Tracks entries under generated ids and marks at most one as active. Entries, activeId and the
 * shared scratch objects are only touched under this monitor. Listener callbacks run while the
 * lock is held.
 */
public final class PendingRequestManager implements RequestManager {
    public static final ValueSupplier<String> DEFAULT_ID_FACTORY = () -> generateId();
    private static final Random RANDOM = new Random();
    private String activeId;
    private RequestManager.Listener listener;
    private final ValueSupplier<String> idFactory;
    private RequestList currentRequestList = RequestList.EMPTY;
    private final RequestList.Group requestTracker = new RequestList.Group();
    private final RequestList.Range pendingRequests = new RequestList.Range();
    private final HashMap<String, Entry> entries = new HashMap<>();

    @Override
    public String getId(RequestList requestList, RequestSource.Key key) {
        String id;
        synchronized (this) {
            // getGroupByKey fills the shared requestTracker, so the lookup must stay inside the
            // lock.
            id = findOrCreateEntry(requestList.getGroupByKey(key.groupKey, this.requestTracker).rangeIndex, key).id;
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
    public void updateEntries(RequestEvents.Event event) {
        synchronized (this) {
            if (!event.list.isEmpty()) {
                Entry entry = this.entries.get(this.activeId);
                // Ignore events that belong to an entry older than the active one.
                if (event.key != null && entry != null && (entry.timestamp == -1 ? entry.index != event.index : event.key.sequenceNumber < entry.timestamp)) {
                    return;
                }
                Entry eventEntry = findOrCreateEntry(event.index, event.key);
                // The first entry seen after activeId is cleared becomes active.
                if (this.activeId == null) {
                    this.activeId = eventEntry.id;
                }
                if (event.key != null && event.key.isGroupItem()) {
                    RequestSource.Key groupKey = new RequestSource.Key(event.key.groupKey, event.key.sequenceNumber, event.key.groupIndex);
                    Entry groupEntry = findOrCreateEntry(event.index, groupKey);
                    if (!groupEntry.notified) {
                        groupEntry.notified = true;
                        event.list.getGroupByKey(event.key.groupKey, this.requestTracker);
                        // Clamped so a negative offset cannot give a negative position; e.g. a
                        // group time of 500 with offset -800 yields 0.
                        long position = Math.max(0L, PlatformUtils.toMillis(this.requestTracker.getGroupTime(event.key.groupIndex)) + this.requestTracker.getOffset());
                        RequestEvents.Event groupEvent = new RequestEvents.Event(event.realtime, event.list, event.index, groupKey, position, event.currentList, event.currentIndex, event.currentKey, event.currentPosition, event.totalBuffered);
                        String groupEntryId = groupEntry.id;
                    }
                }
                if (!eventEntry.notified) {
                    eventEntry.notified = true;
                    String entryId = eventEntry.id;
                }
                // The delivered flag makes onEntryActivated fire at most once per entry.
                if (eventEntry.id.equals(this.activeId) && !eventEntry.delivered) {
                    eventEntry.delivered = true;
                    // The listener must be set before a non-empty event arrives; only finishAll
                    // allows it to be null.
                    this.listener.onEntryActivated(event, eventEntry.id);
                }
            }
        }
    }

    @Override
    public void onListChanged(RequestEvents.Event event) {
        synchronized (this) {
            RequestList previousList = this.currentRequestList;
            this.currentRequestList = event.list;
            Iterator<Entry> it = this.entries.values().iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                // Entries whose index no longer maps onto the new list, or that are obsolete, are
                // dropped; only notified ones are reported as finished.
                if (!next.update(previousList, this.currentRequestList) || next.isObsolete(event)) {
                    it.remove();
                    if (next.notified) {
                        if (next.id.equals(this.activeId)) {
                            // Cleared so updateActiveId can pick the entry for the new position.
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
    public void onIndexChanged(RequestEvents.Event event, int reason) {
        boolean delivered;
        synchronized (this) {
            boolean isDefaultReason = reason == 0;
            Iterator<Entry> it = this.entries.values().iterator();
            while (it.hasNext()) {
                Entry next = it.next();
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
    public void finishAll(RequestEvents.Event event) {
        synchronized (this) {
            this.activeId = null;
            Iterator<Entry> it = this.entries.values().iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                it.remove();
                if (next.notified && this.listener != null) {
                    this.listener.onEntryFinished(event, next.id);
                }
            }
        }
    }

    /**
     * An empty list leaves nothing active. Otherwise the event's entry becomes active and
     * updateEntries may report it; the monitor is reentrant, so this nested call does not block.
     */
    private void updateActiveId(RequestEvents.Event event) {
        if (event.list.isEmpty()) {
            this.activeId = null;
            return;
        }
        Entry previous = this.entries.get(this.activeId);
        Entry eventEntry = findOrCreateEntry(event.index, event.key);
        this.activeId = eventEntry.id;
        updateEntries(event);
        if (event.key != null && event.key.isGroupItem() && (previous == null || previous.timestamp != event.key.sequenceNumber || previous.action == null || previous.action.groupIndex != event.key.groupIndex || previous.action.itemIndex != event.key.itemIndex)) {
            String groupEntryId = findOrCreateEntry(event.index, new RequestSource.Key(event.key.groupKey, event.key.sequenceNumber)).id;
            String entryId = eventEntry.id;
        }
    }

    // Returns the matching entry with the lowest timestamp, creating a new one if none matches.
    private Entry findOrCreateEntry(int index, RequestSource.Key key) {
        long bestTimestamp = Long.MAX_VALUE;
        Entry best = null;
        for (Entry candidate : this.entries.values()) {
            // Runs on every entry, matching or not, so lookups can fill in missing timestamps.
            candidate.refreshTimestamp(index, key);
            if (candidate.matches(index, key)) {
                long timestamp = candidate.timestamp;
                // An entry with an unknown timestamp (-1) beats all others. On equal timestamps a
                // later candidate wins only if both have a group key.
                if (timestamp != -1 && timestamp >= bestTimestamp) {
                    if (timestamp == bestTimestamp && PlatformUtils.nonNull(best).action != null && candidate.action != null) {
                        best = candidate;
                    }
                    continue;
                }
                best = candidate;
                bestTimestamp = timestamp;
            }
        }
        if (best == null) {
            String id = this.idFactory.get();
            Entry created = new Entry(id, index, key);
            this.entries.put(id, created);
            return created;
        }
        return best;
    }

    private static String generateId() {
        // 12 random bytes give exactly 16 Base64 characters, so no padding appears. Flag 10 means
        // URL-safe with no line wrap.
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }

    public static String createId() {
        return generateId();
    }

    /**
     * timestamp is -1 until a sequence number is known. action is set only for keys that are group
     * items.
     */
    final class Entry {
        private RequestSource.Key action;
        private boolean delivered;
        private final String id;
        private int index;
        private boolean notified;
        private long timestamp;

        public Entry(String id, int index, RequestSource.Key key) {
            this.id = id;
            this.index = index;
            this.timestamp = key == null ? -1L : key.sequenceNumber;
            if (key != null && key.isGroupItem()) {
                this.action = key;
            }
        }

        public boolean update(RequestList previousList, RequestList currentList) {
            int previousIndex = this.index;
            this.index = findIndex(previousList, currentList, previousIndex);
            if (this.index == -1) {
                return false;
            }
            RequestSource.Key key = this.action;
            if (key == null) {
                return true;
            }
            // A group-item entry also needs its group key to still be in the list.
            return currentList.indexOfKey(key.groupKey) != -1;
        }

        /**
         * Without a key, matching is by index. A plain entry matches only non-group keys with the
         * same sequence number; a group entry needs the same sequence, group and item index.
         */
        public boolean matches(int requestIndex, RequestSource.Key key) {
            if (key == null) {
                return requestIndex == this.index;
            } else if (this.action == null) {
                return !key.isGroupItem() && key.sequenceNumber == this.timestamp;
            } else {
                return key.sequenceNumber == this.action.sequenceNumber && key.groupIndex == this.action.groupIndex && key.itemIndex == this.action.itemIndex;
            }
        }

        public void refreshTimestamp(int requestIndex, RequestSource.Key key) {
            // Fills the sequence number once, the first time a key arrives at this entry's index.
            if (this.timestamp == -1 && requestIndex == this.index && key != null) {
                this.timestamp = key.sequenceNumber;
            }
        }

        /**
         * An unknown timestamp is never obsolete. A later sequence number always is. For group
         * items, an event in a later group, a later group or item in the same group, or a plain
         * event whose nextGroupIndex is -1 or past this group makes it obsolete.
         */
        public boolean isObsolete(RequestEvents.Event event) {
            long timestamp = this.timestamp;
            boolean obsolete = false;
            if (timestamp == -1) {
                return false;
            }
            if (event.key == null) {
                return this.index != event.index;
            } else if (event.key.sequenceNumber > this.timestamp) {
                return true;
            } else {
                if (this.action == null) {
                    return false;
                }
                int eventGroupPosition = event.list.indexOfKey(event.key.groupKey);
                int entryGroupPosition = event.list.indexOfKey(this.action.groupKey);
                if (event.key.sequenceNumber >= this.action.sequenceNumber && eventGroupPosition >= entryGroupPosition) {
                    if (eventGroupPosition > entryGroupPosition) {
                        return true;
                    }
                    if (event.key.isGroupItem()) {
                        int groupIndex = event.key.groupIndex;
                        int itemIndex = event.key.itemIndex;
                        return groupIndex > this.action.groupIndex || groupIndex == this.action.groupIndex && itemIndex > this.action.itemIndex;
                    } else if (event.key.nextGroupIndex == -1 || event.key.nextGroupIndex > this.action.groupIndex) {
                        obsolete = true;
                    }
                }
                return obsolete;
            }
        }

        // Maps an index of the previous list onto the current list, or -1 if it no longer exists.
        private int findIndex(RequestList previousList, RequestList currentList, int requestIndex) {
            // Indexes past the old list are kept if they fit the new one; e.g. old count 3, index
            // 4 stays 4 if the new count is 5, else -1.
            if (requestIndex >= previousList.getCount()) {
                return requestIndex >= currentList.getCount() ? -1 : requestIndex;
            }
            // Uses the shared scratch range, so it relies on the caller holding the manager's
            // lock.
            previousList.getRange(requestIndex, PendingRequestManager.this.pendingRequests);
            // Takes the first key in the old range that still exists in the new list.
            for (int i = PendingRequestManager.this.pendingRequests.firstIndex; i <= PendingRequestManager.this.pendingRequests.lastIndex; i++) {
                int currentPosition = currentList.indexOfKey(previousList.getKeyAt(i));
                if (currentPosition != -1) {
                    return currentList.getGroup(currentPosition, PendingRequestManager.this.requestTracker).rangeIndex;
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
