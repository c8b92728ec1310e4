/*
 * Abstract session type extending ViewStubBindingAdapter: subclasses create handles from keys,
 * bind listeners, close, and expose a result.
 */
package app;

import o.DatePickerBindingAdapter$DateChangedListener;
import o.ViewStubBindingAdapter;

public abstract class BindingSession extends ViewStubBindingAdapter {
    public abstract Handle create(ViewStubBindingAdapter.valueOf key);

    public abstract void bind(DatePickerBindingAdapter$DateChangedListener<?> listener);

    public abstract void close();

    public abstract Object getResult();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void reset() {
    }
}
