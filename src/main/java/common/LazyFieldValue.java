/*
 * Protobuf lazy field whose hashCode, equals and toString all work on the parsed message.
 * IteratorWrapper walks a map's entries and hands out an EntryWrapper for each entry whose value
 * is a LazyFieldValue. EntryWrapper then resolves that value to its message on getValue and writes
 * a new message into it on setValue, so callers of the map see messages instead of lazy fields.
 */
package common;

import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

public class LazyFieldValue extends LazyFieldLite {
    private MessageLite value;

    public MessageLite getValue() {
        return getValue(this.value);
    }

    public int hashCode() {
        return getValue().hashCode();
    }

    public boolean equals(Object obj) {
        return getValue().equals(obj);
    }

    public String toString() {
        return getValue().toString();
    }

    static class IteratorWrapper<K> implements Iterator {
        private Iterator<Map.Entry<K, Object>> iterator;

        public IteratorWrapper(Iterator<Map.Entry<K, Object>> iterator2) {
            this.iterator = iterator2;
        }

        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        public Object next() {
            return nextEntry();
        }

        public Map.Entry<K, Object> nextEntry() {
            Map.Entry entry = this.iterator.next();
            // Only entries holding a LazyFieldValue are wrapped; every other entry is returned
            // unchanged.
            return entry.getValue() instanceof LazyFieldValue ? new EntryWrapper<K>(entry) : entry;
        }

        public void remove() {
            this.iterator.remove();
        }
    }

    static class EntryWrapper<K> implements Map.Entry<K, Object> {
        private Map.Entry<K, LazyFieldValue> entry;

        private EntryWrapper(Map.Entry<K, LazyFieldValue> entry2) {
            this.entry = entry2;
        }

        public K getKey() {
            return this.entry.getKey();
        }

        public Object getValue() {
            LazyFieldValue value = this.entry.getValue();
            // A null value yields null instead of throwing when the message is resolved.
            if (value == null) {
                return null;
            }
            return value.getValue();
        }

        public LazyFieldValue getLazyField() {
            return this.entry.getValue();
        }

        public Object setValue(Object obj) {
            // Only MessageLite values are accepted. The new message is stored in the existing lazy
            // field, and the previous value is returned.
            if (obj instanceof MessageLite) {
                return this.entry.getValue().setValue((MessageLite) obj);
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }
}
