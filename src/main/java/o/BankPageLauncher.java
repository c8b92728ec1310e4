/*
 * Declares a single method that opens a bank page from an Activity.
 */
package o;

import android.app.Activity;

public interface BankPageLauncher {
    void openBankPage(Activity activity, String first, String second, String third, int value);
}
