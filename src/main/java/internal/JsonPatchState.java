package internal;

import com.google.gson.JsonElement;

/** The document a JSON Patch is being applied to; operations may replace it whole. */
public class JsonPatchState {
    private JsonElement document;

    public JsonPatchState(JsonElement document) {
        this.document = document;
    }

    public JsonElement getResult() {
        return document;
    }

    public void setResult(JsonElement document) {
        this.document = document;
    }
}
