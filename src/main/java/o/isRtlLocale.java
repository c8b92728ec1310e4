package o;

/**
 * Empty base named by o/CharSequenceKt; no member of it is used.
 */
public interface isRtlLocale {
}
