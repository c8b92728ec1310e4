/*
 * Mutable holder serving the stored Activity through ActivityProvider; getActivity returns null
 * until setActivity is called.
 */
package o;

import android.app.Activity;

public class ActivityHolder implements ActivityProvider {
    private Activity activity;

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
