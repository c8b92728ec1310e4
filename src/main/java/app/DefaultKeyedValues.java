package app;

import java.util.List;

/** The implementation KeyedValues.create returns: the key and values as given. */
final class DefaultKeyedValues extends KeyedValues {
    private final String key;
    private final List<String> values;

    DefaultKeyedValues(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public List<String> getValues() {
        return values;
    }
}
