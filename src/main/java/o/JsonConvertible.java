/*
 * Contract for objects that can produce both a JSONObject and a JSON string.
 */
package o;

import org.json.JSONObject;

public interface JsonConvertible {
   JSONObject toJson();

   String getJsonString();
}
