/*
 * Contract for testing a string against a held ValueSet.
 */
package o;

public interface ValueMatcher {
    boolean matches(String value);

    ValueSet getValues();
}
