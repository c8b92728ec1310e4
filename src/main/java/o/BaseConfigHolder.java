package o;

/**
 * Empty base named by o/ConfigHolder; no member of it is used.
 */
abstract class BaseConfigHolder {
}
