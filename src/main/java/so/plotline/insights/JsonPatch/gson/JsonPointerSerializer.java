package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import internal.JsonPointer;

public class JsonPointerSerializer implements JsonSerializer<JsonPointer> {
  @Override
  public JsonElement serialize(JsonPointer jo, Type t, JsonSerializationContext jsc) {
    return toPrimitive(jo);
  }

  public JsonElement toPrimitive(JsonPointer jo) {
    return new JsonPrimitive(jo.toString());
  }

}
