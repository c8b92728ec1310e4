/*
 * Applies a patch-style "add" to a document reached through the state's variable. The parent of
 * the stored path is resolved, and the record is then either put under a key of an object or
 * inserted into an array. The record serializes under the name "value", and operationName reports
 * "add".
 */
package o;

import app.ActionState;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import app.PatchOperation;
import app.PathPointer;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddRecordOperation extends PatchOperation {
    @SerializedName(value="value")
    public JsonElement record;

    public AddRecordOperation(PathPointer recordStore, JsonElement actionRecord) {
        this.record = actionRecord;
        this.path = recordStore;
    }

    @Override
    public void apply(ActionState restoreState) {
        JsonElement key = restoreState.getVariable();
        // The parent pointer is resolved against the state's variable, so the last path token
        // names the slot inside that container.
        JsonElement target = this.path.parent().resolve(key);
        if (target.isJsonObject()) {
            // On an object, add replaces any existing member with the same key.
            target.getAsJsonObject().add(this.path.lastToken(), this.record);
            return;
        }
        // A target that is neither an object nor an array is left unchanged.
        if (target.isJsonArray()) {
            JsonArray actionList = target.getAsJsonArray();
            // "-" means append; any other token is parsed as an index, so "1" on [a,b,c] gives
            // [a,record,b,c], and a non-numeric token throws NumberFormatException before the
            // array is touched.
            int position = this.path.lastToken().equals("-") ? actionList.size() : Integer.valueOf(this.path.lastToken());
            // Rebuild the list with the record inserted at the requested position
            List<JsonElement> items = new ArrayList<JsonElement>();
            // The array is drained into a list, the record is inserted there, and the items are
            // appended back, so the same JsonArray instance is updated in place.
            Iterator<JsonElement> iterator = actionList.iterator();
            while (iterator.hasNext()) {
                JsonElement item = iterator.next();
                iterator.remove();
                items.add(item);
            }
            items.add(position, this.record);
            for (JsonElement item : items) {
                actionList.add(item);
            }
        }
    }

    @Override
    public String operationName() {
        return "add";
    }
}
