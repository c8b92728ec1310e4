package o;

/**
 * Written for its caller o/MmkvKeyValueStore, whose nested FlagEntry interface
 * returns it from guardedBy(). Nothing calls a member on it, so it is a plain interface.
 */
public interface GuardedBy {
}
