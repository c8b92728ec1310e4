/*
 * Contract for a view that takes padding insets and a background drawable and reports whether
 * compat padding is on.
 */
package o;

import android.graphics.drawable.Drawable;

public interface PaddedBackgroundView {
   void setPaddingInsets(int left, int top, int right, int bottom);

   void setBackgroundDrawable(Drawable drawable);

   boolean isCompatPaddingEnabled();
}
