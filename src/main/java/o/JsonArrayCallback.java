package o;

import org.json.JSONArray;

/**
 * Callback that receives a JSON array.
 */
public interface JsonArrayCallback {

   /**
    * Called with the JSON array.
    *
    * @param jsonArray The received JSON array
    */
   void onJsonArrayReceived(JSONArray jsonArray);
}
