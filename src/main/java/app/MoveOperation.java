/*
 * Moves a value inside the JSON tree held by an ActionState: the element at store is resolved,
 * detached from its parent object or array, then added under path's parent. The tree is edited in
 * place, and the state's root is never replaced.
 */
package app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoveOperation extends PatchOperation {

    public final PathPointer store;

    public MoveOperation(PathPointer store, PathPointer path) {
        this.path = path;
        this.store = store;
    }

    @Override
    public String operationName() {
        return "move";
    }

    @Override
    public void apply(ActionState state) {
        JsonElement targetVal = state.getVariable();
        // Resolved before removal so the moved element is still held after it leaves its parent.
        JsonElement key = this.store.resolve(targetVal);
        JsonElement from = this.store.parent().resolve(targetVal);
        JsonElement to = path.parent().resolve(targetVal);
        if (from.isJsonObject()) {
            from.getAsJsonObject().remove(this.store.lastToken());
        } else if (from.isJsonArray()) {
            JsonArray arr = from.getAsJsonArray();
            arr.remove(this.store.lastToken().equals("-") ?
                    arr.size() : Integer.valueOf(this.store.lastToken()));
        }
        if (to.isJsonObject())
            to.getAsJsonObject().add(path.lastToken(), key);
        else if (to.isJsonArray()) {
            JsonArray toArr = to.getAsJsonArray();
            int atIndex = path.lastToken().equals("-") ?
                    toArr.size() : Integer.valueOf(path.lastToken());
            // Insertion is done by draining every element into a list, inserting key there, and
            // re-adding them all: [a,b,c] with index 1 gives [a,key,b,c], and "-" appends.
            List tList = new ArrayList<JsonElement>();
            for (Iterator iterator = toArr.iterator(); iterator.hasNext();) {
                JsonElement item = (JsonElement) iterator.next();
                iterator.remove();
                tList.add(item);
            }
            tList.add(atIndex, key);
            for (Object k : tList) toArr.add((JsonElement) k);
        }

    }

}
