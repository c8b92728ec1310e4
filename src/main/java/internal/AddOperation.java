package internal;

import com.google.gson.JsonElement;

public class AddOperation extends JsonOperation {
    public final JsonElement value;

    public AddOperation(JsonPointer path, JsonElement value) {
        super("add", path);
        this.value = value;
    }

    @Override
    public void apply(JsonPatchState state) {
        add(state, path, value);
    }
}
