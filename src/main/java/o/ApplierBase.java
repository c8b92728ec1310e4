package o;

/**
 * Empty base named by o/GravityApplier; the first commit does not hold it and no member of it is used.
 */
public interface ApplierBase {
}
