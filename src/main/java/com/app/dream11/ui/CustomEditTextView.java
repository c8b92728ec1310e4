/*
 * Edit text that applies a custom typeface, can append a MaxLengthFilter to its input filters, and
 * reports a back press made while the keyboard is open. Both attribute-reading constructors
 * resolve the font the way the other custom views do (explicit name, then font-type enum, then
 * regular) and read a switch at index 0. They add the length filter before applying the font. The
 * listener is set through setKeyListener or the static binding helper, and onKeyPreIme calls it.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import util.AttrResources;
import util.FontCache;
import util.KeyboardBackListener;
import util.MaxLengthFilter;
import com.app.dream11Pro.R;

public class CustomEditTextView extends AppCompatEditText {
  /**
   * Called when the back key is released; null means no callback.
   */
  private KeyboardBackListener listener;
  String fontName;
  boolean limitLength = false;

  public CustomEditTextView(Context context) {
    super(context);
    applyFont();
  }

  public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomEditTextView);
    try {
      //if we set font name in xml of element directly, use that
      fontName = a.getString(1);
      if (fontName == null || fontName.equalsIgnoreCase("null")) {
        //otherwise check for font style in xml
        int fontType = a.getInt(2, 0);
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

      // Index 0 acts as a switch: only the value 1 turns on limitLength, and any other value
      // leaves the filter off.
      int maxLength = a.getInt(0, 0);

      limitLength = (maxLength == 1);
    } finally {
      // In this constructor the fallback runs in finally, before recycle, so it applies even if
      // reading the attributes threw.
      if (fontName == null || fontName.equalsIgnoreCase("null")) {
        //if no styles given at all, fall back to the default font
        fontName = context.getString(R.string.font_regular);
      }
      a.recycle();
    }

    // This runs after the super constructor, so a LengthFilter that the framework has already
    // installed is among the current filters and its limit can be reused.
    addLengthFilter();

    applyFont();
  }

  public CustomEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomEditTextView);
    try {
      //if we set font name in xml of element directly, use that
      fontName = a.getString(1);
      if (fontName == null || fontName.equalsIgnoreCase("null")) {
        //otherwise check for font style in xml
        int fontType = a.getInt(2, 0);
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

      int maxLength = a.getInt(0, 0);

      limitLength = (maxLength == 1);
    } finally {
      a.recycle();
    }

    if (fontName == null || fontName.equalsIgnoreCase("null")) {
      //if no styles given at all, fall back to the default font
      fontName = context.getString(R.string.font_regular);
    }

    addLengthFilter();

    applyFont();
  }

  /**
   * Errors from setTypeface are caught and printed, so a bad font does not abort construction.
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

  private void addLengthFilter() {
    if (limitLength) {
      try {
        // Copies the existing filters into an array one slot longer and remembers the limit of the
        // last LengthFilter found. The extra slot gets a MaxLengthFilter built from that limit,
        // which stays null if there is no LengthFilter. For example, [LengthFilter(10)] becomes
        // [LengthFilter(10), MaxLengthFilter(10)].
        InputFilter[] filterArrayWithLength = new InputFilter[getFilters().length + 1];
        int index = 0;
        Integer maxLength = null;
        for (InputFilter f : getFilters()) {
          filterArrayWithLength[index] = f;
          if (f instanceof InputFilter.LengthFilter) {
            maxLength = ((InputFilter.LengthFilter) f).getMax();
          }
          index++;
        }

        filterArrayWithLength[index] = new MaxLengthFilter(maxLength);
        setFilters(filterArrayWithLength);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * On back key release this notifies the listener and returns false, so the event goes on to
   * normal handling and the IME can still close. Other keys go to super.
   */
  @Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
      if (listener != null) {
        listener.onKeyboardBackClick();
      }
      return false;
    }
    return super.onKeyPreIme(keyCode, event);
  }

  /**
   * This overload is separate from TextView.setKeyListener(KeyListener) and takes the back-press
   * callback instead.
   */
  public void setKeyListener(KeyboardBackListener listener) {
    this.listener = listener;
  }

  public static void setOnEditTextListener(CustomEditTextView view, KeyboardBackListener listener) {
    if (view != null) {
      view.setKeyListener(listener);
    }
  }
}
