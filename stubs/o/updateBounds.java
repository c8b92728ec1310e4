// Stand-in for CleverTap push templates' Checker (com.clevertap.android.pushtemplates.checkers;
// the push templates library is not served), under the name its checker copies in the tree use
// (o/CardViewImpl, the list-equal-size checker, and o/CardViewDelegate, the int-size checker):
// a check of one value that carries the message logged when it fails.
package o;

public abstract class updateBounds<T> {
    protected final String errorMsg;

    protected updateBounds(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public abstract boolean isValid();
}
