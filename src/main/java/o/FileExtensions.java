/*
 * Static helpers that build Kotlin FileTreeWalk sequences over a file tree, one in a chosen
 * direction and one bottom-up; both reject a null file through the Kotlin null check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

class FileExtensions {
   public static final FileTreeWalk walk(File file, FileWalkDirection direction) {
      Intrinsics.checkNotNullParameter(file, "<this>");
      Intrinsics.checkNotNullParameter(direction, "direction");
      return new FileTreeWalk(file, direction);
   }

   /**
    * BOTTOM_UP visits a directory's contents before the directory itself.
    */
   public static final FileTreeWalk walkBottomUp(File file) {
      Intrinsics.checkNotNullParameter(file, "<this>");
      return FilesKt.walk(file, FileWalkDirection.BOTTOM_UP);
   }

   public FileExtensions() {}
}
