package o

/**
 * Written for the first commit's o/ObjectFactoryLambda, a `() -> Selection` that builds a new one
 * on every call. No file reads a member of it, so it declares none.
 */
class Selection
