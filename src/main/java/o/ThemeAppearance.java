/*
 * Marker interface that adds no members to AppearanceProperty.
 */
package o;

public interface ThemeAppearance extends AppearanceProperty {
}
