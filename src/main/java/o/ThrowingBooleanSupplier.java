/*
 * Boolean-returning callback whose body may throw checked exceptions.
 */
package o;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
