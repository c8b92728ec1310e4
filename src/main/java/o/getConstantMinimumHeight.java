/*
 * Listener contract with five no-argument hooks, plus onUpdate, which receives a getChildCount.
 */
package o;

public interface getConstantMinimumHeight {
    void getInitSettings();

    void getSignupData();

    void isLogoutPending();

    void onPause();

    void onStart();

    void onUpdate(getChildCount update);
}
