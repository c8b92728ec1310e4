package o;

/**
 * Empty base named by o/AlphaComponent, o/ColorDrawableKt, o/checkPermission, o/computeBitmapSize; the first commit does not hold it and no member of it is used.
 */
public interface updateBounds$default {
}
