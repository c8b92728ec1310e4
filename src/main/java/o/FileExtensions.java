package o;

import java.io.File;

import kotlin.io.FileWalkDirection;

class FileExtensions extends obtainAccessibilityNodeInfo {
   public static final invalidateVirtualView walk(File file, FileWalkDirection direction) {
      isEdgeTouched.$values(file, "<this>");
      isEdgeTouched.$values(direction, "direction");
      return new invalidateVirtualView(file, direction);
   }

   /**
    * The direction is fixed to BOTTOM_UP, so only the file argument is checked.
    */
   public static final invalidateVirtualView walkBottomUp(File file) {
      isEdgeTouched.$values(file, "<this>");
      return invalidateRoot.Instrument(file, FileWalkDirection.BOTTOM_UP);
   }

   public FileExtensions() {}
}
