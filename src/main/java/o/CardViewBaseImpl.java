/*
 * Contract for a check that reports through isValid whether it passes.
 */
package o;

public interface CardViewBaseImpl<T> {

    boolean isValid();
}
