/*
 * Holds a set of normalized strings filtered against KnownValues.supportedValues. The static
 * factories build it from a comma-separated string, from an array, or from
 * KnownValues.defaultValues. Equality and hashing are delegated to the underlying HashSet.
 */
package o;

import java.util.HashSet;
import java.util.Iterator;

public class ValueSet {
    private final HashSet<String> values = new HashSet<>();

    private ValueSet(HashSet<String> set) {
        values.addAll(set);
    }

    private ValueSet(String[] items) {
        addValues(items);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two sets are equal when they hold the same strings, however each was built.
        return values.equals(((ValueSet) obj).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    // Comma-separated list of the held values that are supported.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = values.iterator();
        while (it.hasNext()) {
            String value = it.next();
            if (KnownValues.supportedValues.contains(value)) {
                sb.append(value);
                sb.append(it.hasNext() ? "," : "");
            }
        }
        return sb.toString();
    }

    boolean contains(String value) {
        // Matching goes through StringSets.containsValue rather than HashSet.contains, so it
        // follows that helper's rules.
        return StringSets.containsValue(values, value);
    }

    boolean isNotEmpty() {
        return !values.isEmpty();
    }

    private void addValues(String[] items) {
        // Null or empty input leaves the set empty instead of failing.
        if (items == null || items.length <= 0) {
            return;
        }
        for (String item : items) {
            if (StringSets.containsValue(KnownValues.supportedValues, item)) {
                values.add(StringSets.normalize(item));
            }
        }
    }

    /**
     * csv must be non-null. For example, "a,b" splits into two items, and each item is then
     * filtered.
     */
    static ValueSet fromString(String csv) {
        return new ValueSet(csv.split(","));
    }

    static ValueSet fromArray(String[] values) {
        return new ValueSet(values);
    }

    static ValueSet fromDefaults() {
        return new ValueSet(KnownValues.defaultValues);
    }
}
