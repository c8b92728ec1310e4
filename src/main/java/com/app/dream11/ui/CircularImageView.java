/*
 * Wraps a third-party circular image view so layouts and binding code can use it from this
 * package, adding two static helpers. setBorderWidth takes a width in dp and converts it to pixels
 * with ViewUtils.dpToPx before calling the inherited setter, while setContentDescription simply
 * forwards the text.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import util.ViewUtils;

public class CircularImageView extends com.mikhaellopez.circularimageview.CircularImageView {
  public CircularImageView(Context context) {
    super(context);
  }

  public CircularImageView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public CircularImageView(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public static void setBorderWidth(
      CircularImageView iv, int width) {
    iv.setBorderWidth(ViewUtils.dpToPx(iv.getContext(), width));
  }

  public static void setContentDescription(
      CircularImageView iv, String description) {
    iv.setContentDescription(description);
  }
}
