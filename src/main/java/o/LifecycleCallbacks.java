/*
 * Lifecycle callbacks plus a result callback carrying two strings.
 */
package o;

public interface LifecycleCallbacks {
    void onDestroy();

    void onPause();

    void onResult(String str, String str2);

    void onResume();

    void onStart();

    void onStop();
}
