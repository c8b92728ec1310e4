/*
 * Glide transition that never animates: transition always returns false, leaving the caller to
 * handle the resource itself. Both get and the factory hand out one shared instance, cast to the
 * caller's type.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoTransition<R> implements Transition<R> {
    static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    private static final TransitionFactory<?> FACTORY = new Factory<>();

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        // One factory serves every type; the cast works because neither the factory nor the
        // transition stores an R value.
        return (TransitionFactory<R>) FACTORY;
    }

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        return (Transition<R>) NO_TRANSITION;
    }

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        return false;
    }

    public static class Factory<R> implements TransitionFactory<R> {

        @Override
        @SuppressWarnings("unchecked")
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // Ignores the data source and the first-resource flag, so every load gets the same
            // no-op transition.
            return (Transition<R>) NO_TRANSITION;
        }
    }
}
