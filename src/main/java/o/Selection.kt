package o

/**
 * Written for o/ObjectFactoryLambda, a `() -> Selection` that builds a new one
 * on every call. No file reads a member of it, so it declares none.
 */
class Selection
