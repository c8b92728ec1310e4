package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.io.FileWalkDirection;

class FileExtensions extends obtainAccessibilityNodeInfo {
   public static final invalidateVirtualView walk(File file, FileWalkDirection direction) {
      Intrinsics.checkNotNullParameter(file, "<this>");
      Intrinsics.checkNotNullParameter(direction, "direction");
      return new invalidateVirtualView(file, direction);
   }

   /**
    * The direction is fixed to BOTTOM_UP, so only the file argument is checked.
    */
   public static final invalidateVirtualView walkBottomUp(File file) {
      Intrinsics.checkNotNullParameter(file, "<this>");
      return invalidateRoot.Instrument(file, FileWalkDirection.BOTTOM_UP);
   }

   public FileExtensions() {}
}
