package app;

/**
 * Empty base named by app/DefaultVariant; no member of it is used.
 */
abstract class BaseVariant {
}
