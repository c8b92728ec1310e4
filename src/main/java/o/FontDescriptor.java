/*
 * Describes a font by family, file name and style, all three fixed by the constructor, plus a
 * typeface field read through getTypeface.
 */
package o;

import android.graphics.Typeface;

public class FontDescriptor {
  private final String family;
  private final String fileName;
  private final String style;
  private Typeface typeface;
  
  public FontDescriptor(final String family, final String fileName, final String style) {
    this.family = family;
    this.fileName = fileName;
    this.style = style;
  }
  
  public String getFamily() {
    return this.family;
  }
  
  public String getFileName() {
    return this.fileName;
  }
  
  public String getStyle() {
    return this.style;
  }
  
  public Typeface getTypeface() {
    return this.typeface;
  }
}
