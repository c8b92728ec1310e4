/*
 * Holds a font weight and an italic flag taken from Typeface style bits and applies them to a
 * Typeface. Below API 28, a weight of 700 or more becomes a bold style; on newer APIs the exact
 * weight is passed.
 */
package o;

import android.graphics.Typeface;
import android.os.Build;

class FontWeightStyle {
  private final int weight;
  private final boolean italic;

  public FontWeightStyle(int textStyle) {
    // A style of -1 is treated as no style bits.
    if (textStyle == -1) {
      textStyle = 0;
    }

    this.italic = (textStyle & 2) != 0;
    this.weight = (textStyle & 1) != 0 ? 700 : 400;
  }

  public FontWeightStyle(int textStyle, int weight) {
    if (textStyle == -1) {
      textStyle = 0;
    }

    this.italic = (textStyle & 2) != 0;
    if (weight == -1) {
      weight = (textStyle & 1) != 0 ? 700 : 400;
    }

    this.weight = weight;
  }

  public int getTypefaceStyle() {
    return this.weight < 700 ? (this.italic ? 2 : 0) : (this.italic ? 3 : 1);
  }

  public Typeface applyTo(Typeface original) {
    return Build.VERSION.SDK_INT < 28
        ? Typeface.create(original, this.getTypefaceStyle())
        : Typeface.create(original, this.weight, this.italic);
  }
}
