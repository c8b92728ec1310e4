package o;

/**
 * Empty base named by o/PreDrawAware; no member of it is used.
 */
public interface RtlLocale {
}
