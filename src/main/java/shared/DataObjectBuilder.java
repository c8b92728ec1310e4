package shared;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataObjectBuilder {
    /**
     * LinkedHashMap keeps the insertion order of keys in the built object.
     */
    private final Map<String, DataElement> map = new LinkedHashMap();

    public final DataElement put(String key, DataElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        // A duplicate key replaces the earlier element and returns it. The key keeps its first
        // position.
        return this.map.put(key, element);
    }

    public final DataObject build() {
        return new DataObject(this.map);
    }
}
