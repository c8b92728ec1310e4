/*
 * Finds an item by string. The bound on C makes each result a lookup of the same type, so searches
 * can chain.
 */
package app;

public interface NamedLookup<C extends NamedLookup.Bound<C>> {

    C find(String property);

    public interface Bound<C extends NamedLookup.Bound<C>> extends NamedLookup<C> {
    }
}
