/*
 * Draws a text view on top of two concentric circles: an outer one in the stroke colour and an
 * inner one in the solid colour, shrunk by the border width so the outer circle shows as a ring.
 * Colours and border width come from styled attributes in the two-argument constructor, or from
 * the setters and static binding helpers later. onSizeChanged must run before drawing shows
 * anything, because it sets size and radius, which start at 0.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alralin.commons.R;

import util.AttrResources;

public class CircularTextView extends CustomTextView {
  Paint fillPaint = new Paint();
  Paint strokePaint = new Paint();
  int strokeColor;
  /**
   * Both stay 0 until onSizeChanged runs, so a draw before layout paints circles of radius 0 at
   * the origin.
   */
  int radius = 0, size = 0;
  private float borderWidth;
  int solidColor;

  public CircularTextView(Context context) {
    super(context);
  }

  public CircularTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CircularTextView);
    try {
      // Indices follow the styleable array: 0 is the fill colour, 1 the stroke colour and 2 the
      // border width. Missing values fall back to white, 5 and a fixed colour resource id.
      strokeColor = a.getColor(1,
          getResources().getColor(R.color.white));
      borderWidth = a.getFloat(2, 5);
      solidColor = a.getColor(0, getResources().getColor(2131100730));
    } catch (Exception ex) {
    } finally {
      a.recycle();
    }
  }

  public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public void onDraw(Canvas canvas) {
    fillPaint.setColor(solidColor);
    fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setColor(strokeColor);
    strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    // size >> 1 halves the size, so both circles are centred at (size/2, size/2). On a 100-pixel
    // view with border 5, the outer circle has radius 50 and the inner one 45.
    canvas.drawCircle(size >> 1, size >> 1, radius, strokePaint);
    canvas.drawCircle(size >> 1, size >> 1, radius - borderWidth, fillPaint);
    // Calling super last paints the text over the circles.
    super.onDraw(canvas);
  }

  @Override protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
    // The larger side becomes the diameter, so on an 80x120 view size is 120, radius is 60 and the
    // centre is (60, 60).
    size = Math.max(yNew, xNew);
    radius = size >> 1;
  }

  public void setBorderWidth(float strokeWidth) {
    borderWidth = strokeWidth;
    requestLayout();
    invalidate();
  }

  public void setStrokeWidth(int strokeWidth) {
    // Unlike setBorderWidth, this treats the value as dp and scales it by display density, so 2 on
    // a density-3 screen gives 6 pixels. Redrawing is left to the caller.
    borderWidth = strokeWidth * getContext().getResources().getDisplayMetrics().density;
  }

  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
  }

  public void setSolidColor(int color) {
    this.solidColor = color;
  }

  /**
   * Binding helper that parses a colour string such as "#FF0000" with Color.parseColor. It does
   * nothing if the view or the string is null.
   */
  public static void setBgColor(CircularTextView view, String solidColor) {
    if (view != null && solidColor != null) {
      view.setSolidColor(Color.parseColor(solidColor));
    }
  }

  public static void setBgColorInt(CircularTextView view, int solidColor) {
    if (view != null) {
      view.setSolidColor(solidColor);
    }
  }

  public static void setStrokeColor(CircularTextView view, int strokeColor) {
    if (view != null) {
      view.setStrokeColor(strokeColor);
    }
  }
}
