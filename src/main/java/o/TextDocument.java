package o;

/**
 * The font size and line height are public and final; the text is reachable only through
 * matches().
 */
public class TextDocument {
  public final float fontSize;
  public final float lineHeight;
  private final String text;
  
  public TextDocument(final String text, final float fontSize, final float lineHeight) {
    this.text = text;
    this.lineHeight = lineHeight;
    this.fontSize = fontSize;
  }
  
  // Also matches when the stored text carries a trailing carriage return
  public boolean matches(final String s) {
    // Example: a stored "Title\r" matches "title". A null argument never matches.
    return this.text.equalsIgnoreCase(s) || (this.text.endsWith("\r") && this.text.substring(0, this.text.length() - 1).equalsIgnoreCase(s));
  }
}
