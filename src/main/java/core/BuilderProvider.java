package core;

/**
 * Empty base named by core/BuilderHolder; no member of it is used.
 */
public interface BuilderProvider<F> {
}
