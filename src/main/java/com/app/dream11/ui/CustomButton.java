/*
 * Button that applies a custom typeface from FontCache. The two-argument constructor takes the
 * explicit font attribute if set, else the font-type enum (1 regular, 2 bold, 3 semibold), else
 * the regular font. The other two constructors apply fontName as it stands, which is null there.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import util.AttrResources;
import util.FontCache;
import com.app.dream11Pro.R;

public class CustomButton extends AppCompatButton {

  String fontName;

  public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyFont();
  }

  public CustomButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomButton);
    try {
      //if we set font name in xml of element directly, use that
      fontName = a.getString(0);
      // The literal string "null" counts as absent, the same as a real null.
      if (fontName == null || fontName.equalsIgnoreCase("null")) {
        //otherwise check for font style in xml
        int fontType = a.getInt(1, 0);
        // Any type other than 1 to 3, including the default 0, leaves fontName null so the
        // fallback below sets the regular font.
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

  public CustomButton(Context context) {
    super(context);
    applyFont();
  }

  private void applyFont() {
    // Font loading is skipped in the layout editor preview.
    if (!isInEditMode()) {
      setTypeface(FontCache.getTypeface(getContext(), fontName));
    }
  }
}
