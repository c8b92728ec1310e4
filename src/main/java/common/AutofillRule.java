/*
 * Gson data holder for one autofill rule. Seven string fields are filled from JSON keys that match
 * their names, and only jsField has a getter.
 */
package common;
import com.google.gson.annotations.SerializedName;

public class AutofillRule {
   @SerializedName(
   value = "jsField"
)
   private String jsField;
   @SerializedName(
   value = "userId"
)
   private String userId;
   @SerializedName(
   value = "passwordId"
)
   private String passwordId;
   @SerializedName(
   value = "fieldHtml"
)
   private String fieldHtml;
   @SerializedName(
   value = "msgSender"
)
   private String msgSender;
   @SerializedName(
   value = "msgPattern"
)
   private String msgPattern;
   @SerializedName(
   value = "msgKeywords"
)
   private String msgKeywords;

   /**
    * Returns null when the JSON had no jsField key.
    */
   public String getJsField() {
      return this.jsField;
   }
}
