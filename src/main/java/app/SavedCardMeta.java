/*
 * Immutable value holding a base64 request string and a checksum, both non-null, with value-based
 * equals, hashCode and toString.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardMeta {
   private final String base64Request;
   private final String checksum;

   public SavedCardMeta(String base64Request, String checksum) {
      super();
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      this.base64Request = base64Request;
      this.checksum = checksum;
   }

   // Bits set in mask replace the matching argument with an empty string.
   public SavedCardMeta(String base64Request, String checksum, int mask) {
      // Example: mask 2 keeps the given base64Request and swaps checksum for an empty string, even
      // when the checksum passed is null.
      this((mask & 1) != 0 ? "" : base64Request, (mask & 2) != 0 ? "" : checksum);
   }

   public SavedCardMeta() {
      // Mask 3 swaps both nulls, so the no-argument form passes the non-null checks.
      this((String)null, (String)null, 3);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SavedCardMeta)) {
         return false;
      } else {
         SavedCardMeta meta = (SavedCardMeta)other;
         if (!Intrinsics.areEqual(this.base64Request, meta.base64Request)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.checksum, meta.checksum);
         }
      }
   }

   @Override
   public int hashCode() {
      byte prime = 31;
      // Example: field hashes 5 and 9 give 31*5+9 = 164; both fields are non-null, so no null
      // handling is needed.
      return prime * this.base64Request.hashCode() + this.checksum.hashCode();
   }

   @Override
   public String toString() {
      return "SavedCardMeta(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ")";
   }
}
