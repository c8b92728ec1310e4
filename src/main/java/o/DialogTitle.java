/*
 * Handler that stores none of its constructor arguments and ignores every handled value.
 */
package o;

public final class DialogTitle implements Handler {
    public DialogTitle(Provider provider, TintList tintList, WindowInsetsListener insetsListener) {
    }

    @Override
    public final void handle(Object obj) {
    }
}
