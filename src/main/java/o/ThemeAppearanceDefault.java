/*
 * Marker interface that adds no members to AppearanceProperty.
 */
package o;

public interface ThemeAppearanceDefault extends AppearanceProperty {
}
