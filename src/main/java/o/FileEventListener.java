/*
 * Callbacks for a file being created, deleted or modified, each given the affected File.
 */
package o;

import java.io.File;

public interface FileEventListener {
   void onFileCreated(File file);

   void onFileDeleted(File file);

   void onFileModified(File file);
}
