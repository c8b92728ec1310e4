/*
 * Wraps a JSONArray reply with its error message. isSuccessful treats the reply as a success only
 * when the array is present, and reports a missing array through EmptyResultReporter first.
 */
package o;

import org.json.JSONArray;

public final class JsonArrayResult extends ApiResult<JSONArray> {
   private final JSONArray array;
   private String errorMessage;

   public JsonArrayResult(JSONArray array, int code, String errorMessage) {
      super(errorMessage);
      this.array = array;
      this.errorMessage = errorMessage;
   }

   @Override
   public boolean isSuccessful() {
      boolean missing = false;
      if (this.array == null) {
         missing = true;
      }

      if (missing) {
         EmptyResultReporter.report();
      }

      return missing ^ true;
   }
}
