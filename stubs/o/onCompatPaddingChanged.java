// Stand-in for CleverTap push templates' log (PTLog; the push templates library is not served),
// under the name its checker copies in the tree (o/CardViewImpl, o/CardViewDelegate) call when a
// check fails: the notification is then not shown, and the failure goes to the verbose log.
package o;

import android.util.Log;

public final class onCompatPaddingChanged {
    private onCompatPaddingChanged() {
    }

    public static void onValidationFailed() {
        Log.v("PTLog", "Template check failed. Not showing notification");
    }
}
