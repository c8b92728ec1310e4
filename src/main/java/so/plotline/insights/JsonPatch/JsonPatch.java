package so.plotline.insights.JsonPatch;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedList;

import internal.AddOperation;
import internal.JsonOperation;
import internal.JsonPatchState;
import internal.JsonPointer;
import internal.MoveOperation;
import internal.RemoveOperation;
import internal.ReplaceOperation;

import so.plotline.insights.JsonPatch.gson.JsonPointerSerializer;

public class JsonPatch extends LinkedList<JsonOperation> {

  public static JsonPatch parse(final String jsonPatchString) {
    try {
      final JsonPatch patch = new JsonPatch();
      final JsonElement jsonPatchElement = JsonParser.parseString(jsonPatchString);
      for (final JsonElement jsonOperationElement : jsonPatchElement.getAsJsonArray()) {

        final String op = jsonOperationElement.getAsJsonObject().get("op").getAsString();
        final JsonPointer path = new JsonPointer(jsonOperationElement.getAsJsonObject().get("path").getAsString());
        switch (op) {
          case "add":
            final JsonElement addValue = jsonOperationElement.getAsJsonObject().get("value");
            patch.add(new AddOperation(path, addValue));
            break;
          case "remove":
            patch.add(new RemoveOperation(path));
            break;
          case "replace":
            final JsonElement replaceValue = jsonOperationElement.getAsJsonObject().get("value");
            patch.add(new ReplaceOperation(path, replaceValue));
            break;
          case "move":
            final JsonPointer fromPath = new JsonPointer(jsonOperationElement.getAsJsonObject().get("from").getAsString());
            patch.add(new MoveOperation(fromPath, path));
            break;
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
    builder.registerTypeAdapter(JsonPointer.class, new JsonPointerSerializer());
    return builder.create().toJson(this);
  }

  public JsonElement apply(final JsonElement target) {
    JsonElement copy = JsonParser.parseString(target.toString());
    final JsonPatchState state = new JsonPatchState(copy);
    for (final JsonOperation operation : this) {
      operation.apply(state);
    }
    return state.getResult();
  }
}
