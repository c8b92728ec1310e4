/*
 * An image view that shows one reaction's image and remembers where it sits on screen. The
 * constructor starts loading the image, with a placeholder derived from the reaction.
 * `getLocation` caches the screen position, and each layout pass clears that cache so the next
 * read measures again.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import o.ImageLoadingUtils;
import o.ReactionPlaceholder;
import shared.Reaction;

public class ReactionView extends AppCompatImageView {
  private final Point location = new Point();
  private final Reaction reaction;

  public ReactionView(Context context, Reaction reaction) {
    super(context);
    this.reaction = reaction;
    // `FIT_XY` stretches the image to the view's bounds without keeping its aspect ratio.
    setScaleType(ImageView.ScaleType.FIT_XY);
    Drawable placeholder = ReactionPlaceholder.getPlaceholderDrawable(reaction, context);
    // The same placeholder drawable is passed for both of the loader's drawable arguments.
    ImageLoadingUtils.displayImageTracked((ImageView) this, reaction.getImageUrl(), placeholder, placeholder, false, "",
        "");
  }

  public final Reaction getReaction() {
    return this.reaction;
  }

  // Lazily resolves the on-screen position while it is unset.
  public final Point getLocation() {
    // The cache counts as unset when either coordinate is 0. A view lying exactly at x = 0 is
    // therefore measured again on every call.
    if (this.location.x == 0 || this.location.y == 0) {
      int[] iArr = new int[2];
      getLocationOnScreen(iArr);
      this.location.set(iArr[0], iArr[1]);
    }
    return this.location;
  }

  @Override
  protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
    super.onLayout(z, i, i2, i3, i4);
    // Clears the cached point after every layout, so a view that has moved reports its new
    // position on the next `getLocation`.
    getLocation().set(0, 0);
  }
}
