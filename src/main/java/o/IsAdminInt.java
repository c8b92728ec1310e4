/*
 * Immutable int wrapper whose equality, hash and text form come only from the wrapped value.
 */
package o;

public final class IsAdminInt
{
    private final int value;
    
    public IsAdminInt(final int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof IsAdminInt && this.value == ((IsAdminInt)o).value);
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so equal wrappers hash alike without boxing.
        return Integer.hashCode(this.value);
    }
    
    @Override
    public String toString() {
        return "_Is_Admin_Int_(value=" + this.value + ')';
    }
}
