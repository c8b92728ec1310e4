/*
 * Gson serializer that writes each PathPointer as a plain JSON string taken from its toString, so
 * a serialized patch shows paths as text rather than as object fields.
 */
package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.PathPointer;

public class JsonPointerSerializer implements JsonSerializer<PathPointer> {
  @Override
  public JsonElement serialize(PathPointer jo, Type t, JsonSerializationContext jsc) {
    return toPrimitive(jo);
  }

  public JsonElement toPrimitive(PathPointer jo) {
    return new JsonPrimitive(jo.toString());
  }

}
