package o;

/**
 * Empty base named by o/GravityApplier; no member of it is used.
 */
public interface ApplierBase {
}
