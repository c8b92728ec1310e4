package app;

/**
 * Empty base named by app/DefaultVariant; the first commit does not hold it and no member of it is used.
 */
abstract class BaseVariant {
}
