/*
 * An interface with one query that reports whether touch input is enabled.
 */
package o;

public interface TouchGate {
    boolean isTouchEnabled();
}
