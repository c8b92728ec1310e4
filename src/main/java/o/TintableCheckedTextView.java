package o;

/**
 * Empty base named by o/TintedCheckedTextView; the first commit does not hold it and no member of it is used.
 */
abstract class TintableCheckedTextView {
}
