/*
 * Text view that applies a FontCache typeface and offers static binding helpers for font, relative
 * time and date headers; CircularTextView extends it. The one- and two-argument constructors chain
 * into the three-argument one. That constructor resolves the font from index 6 (explicit name),
 * else index 1 (1 regular, 2 bold, 3 semibold), else the regular font. A separate constructor
 * takes a font name directly and reads no attributes.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

import util.AttrResources;
import util.DateUtils;
import util.FontCache;
import util.ViewUtils;
import com.app.dream11Pro.R;

public class CustomTextView extends AppCompatTextView {

  protected String fontName;

  public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // This first call runs while fontName is still null, before any attributes are read. The call
    // at the end applies the resolved font.
    applyFont();
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTextView);
    try {
      //if we set font name in xml of element directly, use that
      fontName = a.getString(6);
      if (fontName == null || fontName.equalsIgnoreCase("null")) {
        //otherwise check for font style in xml
        int fontType = a.getInt(1, 0);
        switch (fontType) {
          case 1:
            fontName = context.getString(R.string.font_regular);
            break;
          case 2:
            fontName = context.getString(R.string.font_bold);
            break;
          case 3:
            fontName = context.getString(R.string.font_semibold);
            break;
        }
      }
    } finally {
      a.recycle();
    }

    if (fontName == null || fontName.equalsIgnoreCase("null")) {
      //if no styles given at all, fall back to the default font
      fontName = context.getString(R.string.font_regular);
    }
    applyFont();
  }

  public CustomTextView(Context context) {
    // Null attrs still go through the attribute path, so the regular-font fallback applies.
    this(context, (AttributeSet) null);
  }

  public CustomTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public CustomTextView(Context context, String fontName) {
    super(context);
    this.fontName = fontName;
    applyFont();
  }

  /**
   * A null or empty name leaves the current font unchanged.
   */
  public static void setTypeface(CustomTextView textView, String fontFileName) {
    if (textView != null && fontFileName != null && !fontFileName.isEmpty()) {
      textView.fontName = fontFileName;
      textView.applyFont();
    }
  }

  public static void setRelativeTime(CustomTextView view, Date date) {
    if (view != null && date != null) {
      // Passes the date's epoch milliseconds and the context to ViewUtils.getRelativeTime. A null
      // view or date does nothing.
      view.setText(ViewUtils.getRelativeTime(date.getTime(), view.getContext()));
    }
  }

  /**
   * Passes localized "today" and "yesterday" strings to DateUtils.formatDateHeader along with the
   * timestamp. Neither view nor date is checked, so both must be non-null.
   */
  public static void setDateHeader(CustomTextView view, Long date) {
    view.setText(DateUtils.formatDateHeader(date.longValue(),
        view.getContext().getString(R.string.today),
        view.getContext().getString(R.string.yesterday)));
  }

  private void applyFont() {
    if (!isInEditMode()) {
      try {
        setTypeface(FontCache.getTypeface(getContext(), fontName));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
