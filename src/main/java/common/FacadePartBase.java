package common;

/**
 * Empty base named by common/FacadePart; the first commit does not hold it and no member of it is used.
 */
class FacadePartBase {
}
