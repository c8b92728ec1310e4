package core;

/**
 * Empty base named by core/BuilderHolder; the first commit does not hold it and no member of it is used.
 */
public interface BuilderProvider<F> {
}
