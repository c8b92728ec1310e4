/*
 * Immutable bundle of a string and nine text style values, all fixed at construction.
 */
package o;

final class StyledText {
    public final float fontSize;
    public final int fontStyle;
    public final float letterSpacing;
    public final float lineSpacing;
    public final int textColor;
    public final String text;
    public final int backgroundColor;
    public final float shadowRadius;
    public final int gravity;
    public final float wordSpacing;

    public StyledText(String text) {
        // Fills every style field with its type's most negative value: Integer.MIN_VALUE for ints
        // and the most negative finite float for floats.
        this(text, -3.4028235E38F, -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, Integer.MIN_VALUE, -3.4028235E38F, Integer.MIN_VALUE);
    }

    /**
     * Parameter order differs from field order; for example, the second argument is letterSpacing
     * and the sixth is fontSize.
     */
    public StyledText(String text, float letterSpacing, float wordSpacing, int fontStyle, int textColor, float fontSize, float lineSpacing, int backgroundColor, float shadowRadius, int gravity) {
        this.text = text;
        this.letterSpacing = letterSpacing;
        this.wordSpacing = wordSpacing;
        this.fontStyle = fontStyle;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.backgroundColor = backgroundColor;
        this.shadowRadius = shadowRadius;
        this.gravity = gravity;
    }
}
