/*
 * A single-method function that turns an A into an R.
 */
package o;

public interface Mapper<A, R> {
    R apply(A t);
}
