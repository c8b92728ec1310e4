package o;

/**
 * Empty base named by o/ExtendedRtlLocale; no member of it is used.
 */
public interface RtlLocaleBase {
}
