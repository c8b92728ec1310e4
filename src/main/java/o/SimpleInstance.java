package o;

/**
 * Written for the first commit's caller o/MultiplyExactProvider: the instance its factory builds
 * with the no-argument constructor. The caller uses no member of it.
 */
public final class SimpleInstance {
}
