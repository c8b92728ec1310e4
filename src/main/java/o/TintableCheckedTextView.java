package o;

/**
 * Empty base named by o/TintedCheckedTextView; no member of it is used.
 */
abstract class TintableCheckedTextView {
}
