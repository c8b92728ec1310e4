/*
 * Declares reading a string from an Intent and checking whether one can be read.
 */
package common;

import android.content.Intent;

public interface IntentReader {
   String read(Intent intent);

   boolean canRead(Intent intent);
}
