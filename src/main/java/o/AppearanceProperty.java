package o;

/**
 * Empty base named by o/ThemeAppearance, o/ThemeAppearanceDefault; the first commit does not hold it and no member of it is used.
 */
public interface AppearanceProperty {
}
