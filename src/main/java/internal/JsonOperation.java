package internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One JSON Patch (RFC 6902) operation; "op" and "path" are what it serializes as. */
public abstract class JsonOperation {
    public final String op;
    public final JsonPointer path;

    protected JsonOperation(String op, JsonPointer path) {
        this.op = op;
        this.path = path;
    }

    public abstract void apply(JsonPatchState state);

    static void add(JsonPatchState state, JsonPointer path, JsonElement value) {
        if (path.isRoot()) {
            state.setResult(value);
            return;
        }
        JsonElement parent = path.parentIn(state.getResult());
        if (parent instanceof JsonObject) {
            ((JsonObject) parent).add(path.last(), value);
        } else if (parent instanceof JsonArray) {
            JsonArray array = (JsonArray) parent;
            if ("-".equals(path.last())) {
                array.add(value);
                return;
            }
            int index = JsonPointer.arrayIndex(path.last(), array.size());
            array.add(value);
            for (int i = array.size() - 1; i > index; i--) {
                array.set(i, array.get(i - 1));
            }
            array.set(index, value);
        } else {
            throw new IllegalArgumentException("Cannot add below a value at " + path);
        }
    }

    static JsonElement remove(JsonPatchState state, JsonPointer path) {
        if (path.isRoot()) {
            throw new IllegalArgumentException("Cannot remove the whole document");
        }
        JsonElement parent = path.parentIn(state.getResult());
        if (parent instanceof JsonObject && ((JsonObject) parent).has(path.last())) {
            return ((JsonObject) parent).remove(path.last());
        }
        if (parent instanceof JsonArray) {
            JsonArray array = (JsonArray) parent;
            return array.remove(JsonPointer.arrayIndex(path.last(), array.size() - 1));
        }
        throw new IllegalArgumentException("No value at " + path);
    }
}
