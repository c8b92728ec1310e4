/*
 * Singleton with no state, reached only through INSTANCE.
 */
package o;

public final class Extras {
    public static final Extras INSTANCE = new Extras();

    private Extras() {
    }
}
