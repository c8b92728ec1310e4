/*
 * Text view that uses a custom typeface and draws a horizontal line across its vertical middle in
 * a configurable colour. The font name comes from index 6 of the CustomTextView styleable and
 * falls back to the regular font. The line colour is a resource id read from the view's own
 * styleable, defaulting to strike_default. onDraw builds a new Paint on every frame, so changing
 * strikeColorRes before the next draw is enough to change the colour.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import util.AttrResources;
import util.FontCache;
import com.app.dream11Pro.R;

public class CustomStrikeTextView extends AppCompatTextView {
  String fontName;
  /**
   * Holds a colour resource id, not a colour value; onDraw resolves it with getColor.
   */
  int strikeColorRes;

  public CustomStrikeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTextView);
    //if we set font name in xml of element directly, use that
    fontName = a.getString(6);
    if (fontName == null || fontName.equalsIgnoreCase("null")) {
      fontName = context.getString(R.string.font_regular);
    }

    // If reading this second styleable throws, the exception is printed and construction
    // continues.
    try {
      TypedArray b =
          context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomStrikeTextView);
      strikeColorRes = b.getResourceId(0, R.color.strike_default);
      b.recycle();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    a.recycle();
    applyFont();
  }

  public CustomStrikeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTextView);
    //if we set font name in xml of element directly, use that
    fontName = a.getString(6);
    if (fontName == null || fontName.equalsIgnoreCase("null")) {
      fontName = context.getString(R.string.font_regular);
    }

    try {
      TypedArray b =
          context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomStrikeTextView);
      strikeColorRes = b.getResourceId(0, R.color.strike_default);
      b.recycle();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    a.recycle();
    applyFont();
  }

  public CustomStrikeTextView(Context context) {
    super(context);
    // With no attributes the default strike colour is set directly, and fontName stays null.
    strikeColorRes = R.color.strike_default;
    applyFont();
  }

  /**
   * super draws the text first, then a line runs from x=20 to the full measured width at half the
   * measured height. On a 200x40 view it goes from (20, 20) to (200, 20), over the text.
   */
  @Override protected void onDraw(Canvas canvas) {
    Paint p = new Paint();
    p.setColor(getResources().getColor(strikeColorRes));
    p.setStyle(Paint.Style.FILL);

    // Strike-through and FILL affect only text drawn with this paint. The visible line comes from
    // drawLine, using the 5-pixel stroke width.
    p.setStrikeThruText(true);
    p.setStrokeWidth(5);
    p.setFlags(Paint.ANTI_ALIAS_FLAG);

    // let the TextView draw its text first
    super.onDraw(canvas);
    getWidth();
    getHeight();
    // draw the strike line across the vertical middle of the view
    canvas.drawLine(20, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, p);
  }

  /**
   * Skipped in the editor preview; typeface errors are printed rather than thrown.
   */
  private void applyFont() {
    if (!isInEditMode()) {
      Typeface typeface = FontCache.getTypeface(getContext(), fontName);
      try {
        setTypeface(typeface);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
