/*
 * Holds a JSON Patch as an ordered list of operations. parse builds the list from a JSON array,
 * and apply runs the operations in order against a copy of a target document. In each array entry,
 * "op" picks the operation class and "path" becomes a PathPointer. toString writes the list back
 * out with Gson.
 */
package so.plotline.insights.JsonPatch;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedList;

import o.AddRecordOperation;
import app.PatchOperation;
import app.ActionState;
import app.PathPointer;
import app.MoveOperation;
import o.LoaderStartAction;
import app.ReplaceOperation;

import so.plotline.insights.JsonPatch.gson.JsonPointerSerializer;

public class JsonPatch extends LinkedList<PatchOperation> {

  public static JsonPatch parse(final String jsonPatchString) {
    try {
      final JsonPatch patch = new JsonPatch();
      final JsonElement jsonPatchElement = JsonParser.parseString(jsonPatchString);
      // Assumes the root is an array and that each entry has "op" and "path". Any parse or shape
      // error lands in the catch, and the result is null rather than a partial patch.
      for (final JsonElement jsonOperationElement : jsonPatchElement.getAsJsonArray()) {

        final String op = jsonOperationElement.getAsJsonObject().get("op").getAsString();
        final PathPointer path = new PathPointer(jsonOperationElement.getAsJsonObject().get("path").getAsString());
        switch (op) {
          case "add":
            final JsonElement addValue = jsonOperationElement.getAsJsonObject().get("value");
            patch.add(new AddRecordOperation(path, addValue));
            break;
          case "remove":
            patch.add(new LoaderStartAction(path));
            break;
          case "replace":
            final JsonElement replaceValue = jsonOperationElement.getAsJsonObject().get("value");
            patch.add(new ReplaceOperation(path, replaceValue));
            break;
          // Move reads its source from "from" and uses "path" as the destination.
          case "move":
            final PathPointer fromPath = new PathPointer(jsonOperationElement.getAsJsonObject().get("from").getAsString());
            patch.add(new MoveOperation(fromPath, path));
            break;
          // Any other op value, including "copy" and "test", is dropped without an error.
          default:
        }
      }
      return patch;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public String toString() {
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(PathPointer.class, new JsonPointerSerializer());
    return builder.create().toJson(this);
  }

  public JsonElement apply(final JsonElement target) {
    // Reparsing the serialized target gives a separate tree. The operations change that copy, and
    // the caller's element is left as it was.
    JsonElement copy = JsonParser.parseString(target.toString());
    final ActionState state = new ActionState(copy);
    for (final PatchOperation operation : this) {
      operation.apply(state);
    }
    return state.getVariable();
  }
}
