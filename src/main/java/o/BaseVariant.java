package o;

/**
 * Empty base named by o/DefaultVariant; no member of it is used.
 */
public abstract class BaseVariant {
}
