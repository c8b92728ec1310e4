/*
 * Supplies a json-smart reader that builds JSONObject and JSONArray containers while parsing. The
 * parser gets each container from createObject or createArray and fills it through setValue or
 * addValue.
 */
package o;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONAwareEx;
import net.minidev.json.JSONObject;
import net.minidev.json.writer.JsonReader;
import net.minidev.json.writer.JsonReaderI;

// Builds plain JSONObject / JSONArray trees while parsing.
public class DefaultJsonMapper<T> extends JsonReaderI<T> {
   protected DefaultJsonMapper(JsonReader registry) {
      super(registry);
   }

   /**
    * Nested objects and arrays are parsed by the registry's default mapper held in the inherited
    * base, not by this instance.
    */
   @Override
   public JsonReaderI<JSONAwareEx> startObject(String key) {
      return base.DEFAULT;
   }

   @Override
   public JsonReaderI<JSONAwareEx> startArray(String key) {
      return base.DEFAULT;
   }

   @Override
   public Object createObject() {
      return new JSONObject();
   }

   @Override
   public Object createArray() {
      return new JSONArray();
   }

   /**
    * current must be a container from createObject, or the cast throws ClassCastException.
    */
   @Override
   public void setValue(Object current, String key, Object value) {
      ((JSONObject)current).put(key, value);
   }

   @Override
   public void addValue(Object current, Object value) {
      ((JSONArray)current).add(value);
   }
}
