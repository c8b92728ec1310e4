package app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ReplaceOperation extends PatchOperation {

    @SerializedName(value = "value")
    public JsonElement targetRecord;

    public ReplaceOperation(PathPointer store, JsonElement targetValue) {
        path = store;
        targetRecord = targetValue;
    }

    @Override
    public String operationName() {
        return "replace";
    }

    @Override
    public void apply(ActionState state) {
        // The parent container is resolved first. The last path token then selects the member
        // within it.
        JsonElement action = path.parent().resolve(state.getVariable());
        if (action.isJsonObject()) {
            action.getAsJsonObject().add(path.lastToken(), targetRecord);
        } else if (action.isJsonArray()) {
            JsonArray arr = action.getAsJsonArray();
            // "-" means one past the last element. "-" or any index at or beyond size appends. A
            // smaller index overwrites the element at that position. A
            // non-numeric token throws NumberFormatException.
            int atIndex = path.lastToken().equals("-") ?
                   arr.size() : Integer.valueOf(path.lastToken());
            if (atIndex < arr.size()) arr.set(atIndex, targetRecord);
                else arr.add(targetRecord);
        } else {
            // When the parent is neither an object nor an array, the whole state value is
            // replaced.
            state.setVariable(targetRecord);
        }
    }

}
