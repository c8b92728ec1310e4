package o;

/**
 * Empty base named by o/ConfigHolder; the first commit does not hold it and no member of it is used.
 */
abstract class BaseConfigHolder {
}
