/*
 * TabLayout that applies one font to the text of each tab added through addTab(Tab). When the
 * layout is inflated, the font name comes from styled attributes. The constructor resolves it once
 * to a Typeface through FontCache, and addTab then sets that Typeface on each TextView in the
 * tab's view.
 */
package com.app.dream11.chat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import util.FontCache;
import util.AttrResources;
import com.app.dream11Pro.R;

public class CustomTabLayout extends TabLayout {

  private Typeface mTypeface;

  String font;

  public CustomTabLayout(Context context) {
    super(context);
    // font has not been assigned at this point, so FontCache receives null.
    this.mTypeface = FontCache.getTypeface(getContext(), font);
  }

  public CustomTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTabLayout);

    try {
      this.font = obtainStyledAttributes.getString(1);
      // A literal "null" string is treated the same as a missing attribute.
      if (this.font == null || this.font.equalsIgnoreCase("null")) {
        // no explicit font: pick the font string resource from the style attribute
        final int anInt = obtainStyledAttributes.getInt(0, 0);
        // A style value of 1 gives regular, 2 gives bold and 3 gives semibold. For example, 2 sets
        // font_bold, while 0 or any other value leaves font null.
        if (anInt != 1) {
          if (anInt != 2) {
            if (anInt == 3) {
              this.font = context.getString(R.string.font_semibold);
            }
          } else {
            this.font = context.getString(R.string.font_bold);
          }
        } else {
          this.font = context.getString(R.string.font_regular);
        }
      }
    }finally {
      // Recycled in finally so that the TypedArray is returned even if reading an attribute
      // throws.
      obtainStyledAttributes.recycle();
    }

    // Falls back to regular when neither attribute produced a font, as happens with a style value
    // of 0.
    if (this.font == null || this.font.equalsIgnoreCase("null")) {
      this.font = context.getString(R.string.font_regular);
    }

    this.mTypeface = FontCache.getTypeface(getContext(), this.font);
  }

  @Override
  public void addTab(final Tab tab) {
    super.addTab(tab);
    // Takes the tab's view as the child at tab.getPosition() inside the layout's first child,
    // which holds one view per tab.
    ViewGroup viewGroup = (ViewGroup) ((ViewGroup) this.getChildAt(0)).getChildAt(tab.getPosition());
    final int childCount = viewGroup.getChildCount();

    for (int i = 0; i < childCount; ++i) {
      final View child = viewGroup.getChildAt(i);
      if (child instanceof TextView) {
        TextView textView = (TextView) child;
        textView.setTypeface(this.mTypeface);
      }
    }
  }
}
