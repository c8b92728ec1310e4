/*
 * Tab layout whose tab labels use a custom typeface. The attribute constructors resolve a font
 * name from index 1 of the CustomTabLayout styleable, defaulting to regular, and every constructor
 * loads the Typeface once into a field. addTab then walks the new tab's view and sets that
 * typeface on each TextView child. The one-argument constructor loads the font with a null name.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import util.AttrResources;
import util.FontCache;
import com.app.dream11Pro.R;

public class CustomTabLayout extends TabLayout {
  private Typeface typeface;
  String fontName;

  public CustomTabLayout(Context context) {
    super(context);
    loadTypeface();
  }

  public CustomTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTabLayout);

    fontName = a.getString(1);
    if (fontName == null || fontName.equalsIgnoreCase("null")) {
      fontName = context.getString(R.string.font_regular);
    }

    a.recycle();

    loadTypeface();
  }

  public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomTabLayout);

    fontName = a.getString(1);
    if (fontName == null || fontName.equalsIgnoreCase("null")) {
      fontName = context.getString(R.string.font_regular);
    }

    a.recycle();

    loadTypeface();
  }

  private void loadTypeface() {
    typeface = FontCache.getTypeface(getContext(), fontName);
  }

  /**
   * Relies on TabLayout's view hierarchy, where child 0 is the strip holding one view per tab,
   * indexed by tab position. super.addTab must run first so the tab view exists. Only direct
   * TextView children of the tab view change, and style 0 is Typeface.NORMAL.
   */
  @Override public void addTab(TabLayout.Tab tab) {
    super.addTab(tab);
    ViewGroup mainLayout = (ViewGroup) getChildAt(0);
    ViewGroup tabLayout = (ViewGroup) mainLayout.getChildAt(tab.getPosition());
    int count = tabLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = tabLayout.getChildAt(i);
      if (child instanceof TextView) {
        ((TextView) child).setTypeface(typeface, 0);
      }
    }
  }
}
