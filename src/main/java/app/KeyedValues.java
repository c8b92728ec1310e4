/*
 * Pairs a key with a list of string values; create builds the DefaultKeyedValues implementation.
 */
package app;

import java.util.List;

public abstract class KeyedValues {
    public static KeyedValues create(String str, List<String> list) {
        return new DefaultKeyedValues(str, list);
    }

    public abstract String getKey();

    public abstract List<String> getValues();
}
