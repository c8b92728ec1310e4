/*
 * Describes one glyph by its character, font family and style, together with its shapes and width;
 * its hash mixes those three keys.
 */
package o;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public class GlyphInfo {
  private final char character;
  private final String fontFamily;
  private final List<ShapeGroup> shapes;
  private final String style;
  private final double width;
  
  public GlyphInfo(final List<ShapeGroup> shapes, final char character, final double width, final String fontFamily, final String style) {
    this.shapes = shapes;
    this.character = character;
    this.width = width;
    this.fontFamily = fontFamily;
    this.style = style;
  }
  
  /**
   * Static, so a key can be computed without an instance: ((character * 31) + style hash) * 31 +
   * family hash, with int overflow wrapping. A null style or family throws NullPointerException.
   */
  public static int hash(final char character, final String style, final String fontFamily) {
    return ((character + 0) * 31 + style.hashCode()) * 31 + fontFamily.hashCode();
  }
  
  public List<ShapeGroup> getShapes() {
    return this.shapes;
  }
  
  public double getWidth() {
    return this.width;
  }
  
  @Override
  public int hashCode() {
    return hash(this.character, this.style, this.fontFamily);
  }
}
