/*
 * Collects named JSON elements in a LinkedHashMap, so insertion order is kept, and wraps them in a
 * JsonObject. put replaces an existing key and returns the previous element, or null.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataObjectBuilder {
    private final Map<String, JsonElement> map = new LinkedHashMap();

    public final JsonElement put(String key, JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return this.map.put(key, element);
    }

    public final JsonObject build() {
        return new JsonObject(this.map);
    }
}
