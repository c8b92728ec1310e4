package common;

/**
 * Empty base named by common/FacadePart; no member of it is used.
 */
class FacadePartBase {
}
