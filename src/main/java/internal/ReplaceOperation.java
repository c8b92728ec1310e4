package internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ReplaceOperation extends JsonOperation {
    public final JsonElement value;

    public ReplaceOperation(JsonPointer path, JsonElement value) {
        super("replace", path);
        this.value = value;
    }

    @Override
    public void apply(JsonPatchState state) {
        if (path.isRoot()) {
            state.setResult(value);
            return;
        }
        path.evaluate(state.getResult());
        JsonElement parent = path.parentIn(state.getResult());
        if (parent instanceof JsonArray) {
            ((JsonArray) parent).set(JsonPointer.arrayIndex(path.last(), ((JsonArray) parent).size() - 1), value);
        } else {
            ((JsonObject) parent).add(path.last(), value);
        }
    }
}
