/*
 * Material text input field that can append a MaxLengthFilter to its input filters and moves the
 * cursor to the end whenever text is set. The attribute-reading constructors read index 0 of the
 * view's styleable, and only the value 1 turns on the extra filter. The filter is added once,
 * during construction.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import util.AttrResources;
import util.MaxLengthFilter;

public class CustomTextInputEditText extends TextInputEditText {
  boolean limitLength = false;

  public CustomTextInputEditText(Context context) {
    super(context);
  }

  public CustomTextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTextInputEditText);
    try {
      int maxLength = a.getInt(0, 0);
      limitLength = (maxLength == 1);
    } finally {
      a.recycle();
    }

    addLengthFilter();
  }

  public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTextInputEditText);
    try {
      int maxLength = a.getInt(0, 0);

      limitLength = (maxLength == 1);
    } finally {
      a.recycle();
    }

    addLengthFilter();
  }

  /**
   * Moves the cursor to the end of the new text, so setting "abc" leaves the selection at 3.
   * Errors are caught and printed, such as a null text failing on length() or a position past the
   * text the filters kept.
   */
  @Override public void setText(CharSequence text, TextView.BufferType type) {
    super.setText(text, type);
    try {
      setSelection(text.length());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Keeps the existing filters and puts a MaxLengthFilter in the added last slot. It takes the max
   * of the last LengthFilter found, or null if there is none.
   */
  private void addLengthFilter() {
    if (limitLength) {
      try {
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
}
