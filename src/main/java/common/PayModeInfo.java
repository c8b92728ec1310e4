/*
 * Gson model for one payment mode of a bank, with an optional list of pages, an enabled flag and
 * an etag. toString, equals and hashCode all use the same joined text of bank name, pay mode and
 * card scheme.
 */
package common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayModeInfo {
   @SerializedName(
   value = "cardScheme"
)
   private String cardScheme;
   @SerializedName(
   value = "bankName"
)
   private String bankName;
   @SerializedName(
   value = "payMode"
)
   private String payMode;
   @SerializedName(
   value = "pages"
)
   private ArrayList<PayModePage> pages = null;
   @SerializedName(
   value = "enabled"
)
   private Boolean enabled;
   @SerializedName(
   value = "etag"
)
   private String etag;

   public String getCardScheme() {
      return this.cardScheme;
   }

   public String getBankName() {
      return this.bankName;
   }

   public String getPayMode() {
      return this.payMode;
   }

   public ArrayList<PayModePage> getPages() {
      return this.pages;
   }

   public Boolean getEnabled() {
      return this.enabled;
   }

   public String getEtag() {
      return this.etag;
   }

   /**
    * The only setter. The etag is not part of equality, so changing it leaves an entry equal to
    * what it was before.
    */
   public void setEtag(String etag) {
      this.etag = etag;
   }

   // Two entries are equal when bank name, pay mode and card scheme match.
   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (!(other instanceof PayModeInfo)) {
         return false;
      } else if (other == this) {
         return true;
      } else {
         PayModeInfo info = (PayModeInfo)other;
         // StringBuilder writes a null field as the text "null", so bank "X", pay mode "UPI" and a
         // null scheme compare as "XUPInull".
         return (new StringBuilder()).append(this.getBankName()).append(this.getPayMode()).append(this.getCardScheme()).toString().equals((new StringBuilder()).append(info.getBankName()).append(info.getPayMode()).append(info.getCardScheme()).toString());
      }
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append(this.getBankName()).append(this.getPayMode()).append(this.getCardScheme()).toString();
   }

   @Override
   public int hashCode() {
      // Hashing the same string that equals compares gives equal entries equal hash codes.
      return this.toString().hashCode();
   }
}
