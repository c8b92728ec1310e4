/*
 * No-op callback: the constructor ignores both arguments and valueOf does nothing.
 */
package o;

public final class AttachListener implements AppCompatRatingBar.values_2 {
    public AttachListener(LayoutMeasurer.Callback interceptor, ContentWidthSource cwv) {
    }

    @Override // o.AppCompatRatingBar.values_2
    public final void valueOf(Object obj) {
    }
}
