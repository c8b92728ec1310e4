/*
 * Draws the rounded popup background behind the reactions: a filled, shadowed pill outline with a
 * stroke on top. `onSizeChanged` derives the cap radius from the view width, the padding or
 * configured margin, and the number of reactions. `onDraw` rebuilds the path from that radius on
 * each frame and then resets it.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import o.ReactionsConfig;
import com.app.dream11Pro.R;

public final class RoundedView extends View {
  private final Path outline;
  private final RectF bounds;
  private final ReactionsConfig config;
  private final Paint strokePaint;
  private final Paint fillPaint;
  private float radius;
  private float startY;
  private float startX;

  public RoundedView(Context context, ReactionsConfig config) {
    super(context);
    this.config = config;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(config.getPopupColor());
    paint.setStyle(Paint.Style.FILL);
    paint.setAlpha(255);
    paint.setShadowLayer(4.0f, 10.0f, 10.0f, ContextCompat.getColor(context, R.color.chat_reaction_shadow));
    // The software layer lets the fill paint's shadow layer render on a plain path.
    setLayerType(LAYER_TYPE_SOFTWARE, paint);
    this.fillPaint = paint;
    Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint2.setColor(ContextCompat.getColor(context, R.color.chat_reaction_stroke));
    paint2.setStyle(Paint.Style.STROKE);
    paint2.setStrokeWidth(2.0f);
    this.strokePaint = paint2;
    this.outline = new Path();
    this.bounds = new RectF();
  }

  @Override
  protected void onSizeChanged(int i, int i2, int i3, int i4) {
    float spacing;
    int paddingLeft = getPaddingLeft() + getPaddingRight();
    // With no horizontal padding, spacing is twice the configured horizontal margin. Otherwise it
    // is half the combined left and right padding.
    if (paddingLeft <= 0) {
      spacing = this.config.getHorizontalMargin() * ((float) 2);
    } else {
      spacing = ((float) paddingLeft) / ((float) 2);
    }
    // The gap between adjacent reactions is half the spacing.
    float f = spacing / ((float) 2);
    int size = this.config.getReactions().size();
    // Simplifies to (width − spacing − gap·(n − 1)) / n / 1.2. For example, width 600, spacing 20,
    // gap 10 and 6 reactions give (600 − 20 − 50) / 6 / 1.2 ≈ 73.6.
    this.radius = (float) ((double) (spacing + (((float) i) - ((spacing * ((float) 2)) + (f * ((float) (size - 1))))) / ((float) size) / 1.2d));
    this.startX = this.radius;
    this.startY = 0.0f;
    getPaddingLeft();
    getPaddingRight();
    getPaddingTop();
    getPaddingBottom();
    getX();
    getX();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int height = getHeight();
    int width = getWidth();
    // Both axes are inset by 10 px. The 20 px subtracted below keeps the shape inside the view
    // height.
    float f = this.startX + 10.0f;
    float f2 = this.startY + 10.0f;
    this.outline.moveTo(f, f2);
    this.outline.lineTo(((f + ((float) width)) - (((float) 2) * this.radius)), f2);
    // The right cap's oval starts 2r before the far end of the top edge and is r − 20 px wide.
    // Starting at 270° and sweeping 180° traces its right half from top to bottom.
    this.bounds.left = ((f + ((float) getWidth())) - (((float) 2) * this.radius));
    this.bounds.right = (this.bounds.left + this.radius) - 20.0f;
    this.bounds.top = f2;
    this.bounds.bottom = (f2 + ((float) getHeight())) - 20.0f;
    this.outline.arcTo(this.bounds, 270.0f, 180.0f);
    this.outline.lineTo(f, (f2 + ((float) getHeight())) - 20.0f);
    // The left cap's oval spans [f − r, f]. Starting at 90° and sweeping 180° runs from its bottom
    // back up to the top, meeting the starting point.
    this.bounds.left = f - this.radius;
    this.bounds.right = f;
    this.bounds.top = f2;
    this.bounds.bottom = (f2 + ((float) height)) - 20.0f;
    this.outline.arcTo(this.bounds, 90.0f, 180.0f);
    this.outline.close();
    // The fill is drawn first so the stroke stays visible on top of it.
    canvas.drawPath(this.outline, this.fillPaint);
    canvas.drawPath(this.outline, this.strokePaint);
    // `outline` is a reused field, so without this reset every frame would append to the previous
    // frame's path.
    this.outline.reset();
  }
}
