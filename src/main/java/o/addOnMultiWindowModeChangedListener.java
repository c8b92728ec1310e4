package o;

/**
 * A {@code addOnMultiWindowModeChangedListener} transforms elements of a specific input type into some specific output type.
 */
public interface addOnMultiWindowModeChangedListener<F, T> {

    /**
     * Returns the result of applying this function to the given {@code input}.
     *
     * @param input the input to the function
     * @return the result of applying this function to {@code input}
     */
    T apply(F input);

    /** Indicates whether another object is equal to this function. */
    @Override
    boolean equals(Object object);
}
