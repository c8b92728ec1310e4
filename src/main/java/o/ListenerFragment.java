/*
 * Fragment base that keeps a set of change listeners in insertion order; the same listener can be
 * registered only once.
 */
package o;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends androidx.fragment.app.Fragment {
    public final LinkedHashSet<ChangeListener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(ChangeListener<S> listener) {
        // Returns false when the listener is already present.
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
