package internal;

/**
 * Empty base named by internal/AttachedToLayoutParams; no member of it is used.
 */
public interface WindowInsetsHolder {
}
