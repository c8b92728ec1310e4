package o;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

// Builds plain JSONObject / JSONArray trees while parsing.
public class DefaultJsonMapper<T> extends JsonMapper<T> {
   protected DefaultJsonMapper(JsonMapperRegistry registry) {
      super(registry);
   }

   @Override
   public JsonMapper<JsonAwareValue> objectMapper(String key) {
      // Nested objects and arrays get this same shared mapper whatever the key, so every level
      // builds plain trees.
      return HaptikSDK$b.Instrument;
   }

   @Override
   public JsonMapper<JsonAwareValue> arrayMapper(String key) {
      return HaptikSDK$b.Instrument;
   }

   @Override
   public Object createObject() {
      return new JSONObject();
   }

   @Override
   public Object createArray() {
      return new JSONArray();
   }

   @Override
   public void setValue(Object current, String key, Object value) {
      ((JSONObject)current).put(key, value);
   }

   @Override
   public void addValue(Object current, Object value) {
      ((JSONArray)current).add(value);
   }
}
