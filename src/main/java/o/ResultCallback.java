/*
 * Generic interface with type parameters F and A that declares no methods of its own.
 */
package o;

public interface ResultCallback<F, A> {
}
