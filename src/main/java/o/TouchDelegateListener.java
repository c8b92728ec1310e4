package o;

public interface TouchDelegateListener {
    /**
     * Single-method callback, so a lambda can implement it.
     */
    void onTouchDelegate(getTouchDelegateInfo info);
}
