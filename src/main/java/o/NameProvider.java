/*
 * Single-method contract for an object that reports a name as a string.
 */
package o;

public interface NameProvider {
    String getName();
}
