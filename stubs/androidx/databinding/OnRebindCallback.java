// Stand-in for androidx.databinding:databinding-runtime (not served): told around each rebind of a
// binding it was added to; a false onPreBind cancels that rebind (bindingcollectionadapter's
// RecyclerView adapter defers item rebinds while the list computes its layout).
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
