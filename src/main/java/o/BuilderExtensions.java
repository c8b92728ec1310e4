/*
 * Static helpers for kotlinx.serialization JSON builders. Each one wraps a value as a JsonElement
 * and either stores it under a key or appends it to an array. The value can be a primitive, or a
 * nested object or array built by running the given action on a fresh builder.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class BuilderExtensions {
    /**
     * The action fills the child builder before build, so every key it sets ends up in the nested
     * object. The return value is whatever put returns, which is the element previously stored
     * under key or null.
     */
    public static final JsonElement putObject(JsonObjectBuilder builder, String key, Function1<? super JsonObjectBuilder, Unit> builderAction) {
        JsonObjectBuilder child = new JsonObjectBuilder();
        builderAction.invoke(child);
        return builder.put(key, (JsonElement) child.build());
    }

    public static final JsonElement putConfig(JsonObjectBuilder builder, String key, Function1<? super JsonArrayBuilder, Unit> builderAction) {
        JsonArrayBuilder arrayBuilder = new JsonArrayBuilder();
        builderAction.invoke(arrayBuilder);
        return builder.put(key, (JsonElement) arrayBuilder.build());
    }

    /**
     * A null Boolean is stored as JsonNull.
     */
    public static final JsonElement putBoolean(JsonObjectBuilder builder, String key, Boolean bool) {
        return builder.put(key, (JsonElement) JsonElementKt.JsonPrimitive(bool));
    }

    public static final JsonElement putValue(JsonObjectBuilder builder, String key, Number number) {
        return builder.put(key, (JsonElement) JsonElementKt.JsonPrimitive(number));
    }

    public static final JsonElement putValue(JsonObjectBuilder builder, String key, String value) {
        return builder.put(key, (JsonElement) JsonElementKt.JsonPrimitive(value));
    }

    public static final boolean setValue(JsonArrayBuilder arrayBuilder, Number number) {
        return arrayBuilder.add((JsonElement) JsonElementKt.JsonPrimitive(number));
    }

    public static final boolean setValue(JsonArrayBuilder arrayBuilder, String value) {
        return arrayBuilder.add((JsonElement) JsonElementKt.JsonPrimitive(value));
    }
}
