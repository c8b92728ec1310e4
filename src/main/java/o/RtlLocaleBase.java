package o;

/**
 * Empty base named by o/ExtendedRtlLocale; the first commit does not hold it and no member of it is used.
 */
public interface RtlLocaleBase {
}
