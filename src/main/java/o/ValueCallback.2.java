/*
 * Implements AppCompatRatingBar.values_2 but ignores both constructor arguments and does nothing
 * in valueOf.
 */
package o;

public final class ValueCallback implements AppCompatRatingBar.values_2 {
    public ValueCallback(createStaticLayoutForMeasuring.values value, FitWindowsLinearLayout linearLayout) {
    }

    @Override // o.AppCompatRatingBar.values_2
    public final void valueOf(Object obj) {
    }
}
