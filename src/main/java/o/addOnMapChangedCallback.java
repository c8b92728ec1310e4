package o;

/**
 * A change described by a mask and a value.
 */
public interface addOnMapChangedCallback {
    /**
     * Returns the mask describing this change.
     */
    public int getMask();
    /**
     * Returns the value of this change.
     */
    public int getValue();
}
