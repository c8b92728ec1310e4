package common;

/**
 * Each field is filled under the name in its annotation; only jsField has a getter in this class.
 */
public class AutofillRule {
   @SerializedField(
   value = "jsField"
)
   private String jsField;
   @SerializedField(
   value = "userId"
)
   private String userId;
   @SerializedField(
   value = "passwordId"
)
   private String passwordId;
   @SerializedField(
   value = "fieldHtml"
)
   private String fieldHtml;
   @SerializedField(
   value = "msgSender"
)
   private String msgSender;
   @SerializedField(
   value = "msgPattern"
)
   private String msgPattern;
   @SerializedField(
   value = "msgKeywords"
)
   private String msgKeywords;

   public String getJsField() {
      return this.jsField;
   }
}
