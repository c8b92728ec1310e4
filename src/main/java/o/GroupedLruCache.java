/*
 * Cache that holds several values under each key and evicts in least-recently-used order of keys.
 * Entries form a circular doubly linked list around a sentinel head, and a map finds an entry by
 * key. get moves the key's entry to the head. put appends a new key's entry at the tail.
 * removeLast takes values from the tail first and drops any entry it finds empty. The key object
 * passed in is stored only when it creates a new entry; otherwise offer() is called on it.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLruCache<K extends Poolable, V> {
    /**
     * Sentinel with a null key: head.next is the most recent entry and head.prev the least recent,
     * and an empty list is the head linked to itself.
     */
    private final LinkedEntry<K, V> head = new LinkedEntry<>();
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap();

    public void put(K k, V v) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(k);
            // New keys from put start at the tail, so they are the first to be evicted until a get
            // moves them forward.
            moveToTail(linkedEntry);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            // When an entry already exists, the passed key is not stored and offer is
            // called on it instead.
            k.offer();
        }
        // Values under one key stack up; poll returns the most recently added one.
        linkedEntry.add(v);
    }

    public V get(K k) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(k);
            // A get on an unknown key still creates and links an entry, which stays empty until a
            // put fills it or removeLast drops it.
            this.keyToEntry.put(k, linkedEntry);
        } else {
            k.offer();
        }
        // Moved to the head even when the entry has no values, which counts as a use and delays
        // its eviction.
        moveToHead(linkedEntry);
        return linkedEntry.poll();
    }

    public V removeLast() {
        // Walks from the tail toward the head; the first entry with a value supplies the result.
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            V v = linkedEntry.poll();
            if (v != null) {
                return v;
            }
            // An empty entry is unlinked and dropped from the map, and offer() is called on its
            // key, before the walk moves to the next older entry.
            unlink(linkedEntry);
            this.keyToEntry.remove(linkedEntry.key);
            ((Poolable) linkedEntry.key).offer();
        }
        // Null only when every entry was empty, or none existed.
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        for (LinkedEntry<K, V> linkedEntry = this.head.next; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.next) {
            z = true;
            sb.append('{');
            sb.append((Object) linkedEntry.key);
            sb.append(':');
            sb.append(linkedEntry.size());
            sb.append("}, ");
        }
        if (z) {
            // Drops the trailing ", " of the last entry, giving for example "GroupedLinkedMap(
            // {k:2} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    private void moveToHead(LinkedEntry<K, V> linkedEntry) {
        // Unlinking an entry that links only to itself, as a new one does, leaves it unchanged, so
        // moveToHead works for new and existing entries alike.
        unlink(linkedEntry);
        linkedEntry.prev = this.head;
        linkedEntry.next = this.head.next;
        insert(linkedEntry);
    }

    private void moveToTail(LinkedEntry<K, V> linkedEntry) {
        unlink(linkedEntry);
        linkedEntry.prev = this.head.prev;
        linkedEntry.next = this.head;
        insert(linkedEntry);
    }

    /**
     * Expects prev and next to be set already; it patches the neighbours to point back at the
     * entry.
     */
    private static <K, V> void insert(LinkedEntry<K, V> linkedEntry) {
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
    }

    private static <K, V> void unlink(LinkedEntry<K, V> linkedEntry) {
        linkedEntry.prev.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry.prev;
    }

    static class LinkedEntry<K, V> {
        private List<V> valueList;
        LinkedEntry<K, V> next;
        final K key;
        LinkedEntry<K, V> prev = this;

        LinkedEntry() {
            this(null);
        }

        LinkedEntry(K k) {
            // A new entry points to itself both ways until it is linked into the list.
            this.next = this;
            this.key = k;
        }

        public V poll() {
            int size = size();
            if (size <= 0) {
                return null;
            }
            return this.valueList.remove(size - 1);
        }

        public int size() {
            List<V> list = this.valueList;
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        public void add(V v) {
            if (this.valueList == null) {
                this.valueList = new ArrayList();
            }
            this.valueList.add(v);
        }
    }
}
