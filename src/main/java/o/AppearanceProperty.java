package o;

/**
 * Empty base named by o/ThemeAppearance, o/ThemeAppearanceDefault; no member of it is used.
 */
public interface AppearanceProperty {
}
