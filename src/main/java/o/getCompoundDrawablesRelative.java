package o;

public abstract class getCompoundDrawablesRelative<T, R> {
    public abstract Object apply(T t, AbsSavedState<? super R> absSavedState);

    private getCompoundDrawablesRelative() {
    }

    /**
     * The byte argument is ignored; this is the only public constructor.
     */
    public getCompoundDrawablesRelative(byte b) {
        this();
    }
}
