/*
 * Exposes one getter for a Bitmap icon and leaves to implementers how the bitmap is produced.
 */
package o;

import android.graphics.Bitmap;

public interface MediaSessionIcon {
  Bitmap getIcon();
}
