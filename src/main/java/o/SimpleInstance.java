package o;

/**
 * Written for its caller o/MultiplyExactProvider: the instance its factory builds
 * with the no-argument constructor. The caller uses no member of it.
 */
public final class SimpleInstance {
}
