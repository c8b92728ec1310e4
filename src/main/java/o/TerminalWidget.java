/*
 * Declares a widget that performs a charge from an activity, two strings, a code and a list of
 * items. Defaults.chargeDefaults forwards to charge after applying default-argument masking.
 */
package o;

import android.app.Activity;

import java.util.ArrayList;

public interface TerminalWidget extends WidgetComponent
{
    void charge(final Activity activity, final String first, final String second, final int code, final ArrayList<String> items);
    
    public static final class Defaults
    {
        // Applies default arguments: bit 0x10 of the mask leaves the list null
        public static void chargeDefaults(final TerminalWidget terminalWidget, final Activity activity, final String first, final String second, final int code, final ArrayList items, final int mask, final Object handler) {
            // A non-null handler means a super call was requested, and this path rejects it.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: charge");
            }
            terminalWidget.charge(activity, first, second, code, (mask & 0x10) != 0x0 ? null : items);
        }
    }
}
