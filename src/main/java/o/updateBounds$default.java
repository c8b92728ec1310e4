package o;

/**
 * Empty base named by o/AlphaComponent, o/ColorDrawableKt, o/checkPermission, o/computeBitmapSize; no member of it is used.
 */
public interface updateBounds$default {
}
