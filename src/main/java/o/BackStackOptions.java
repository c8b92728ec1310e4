/*
 * Holds per-transaction flags and optional overrides for a back-stack operation. The getters fall
 * back to shared defaults when no override is set.
 */
package o;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackStackOptions {

    /**
     * One cached thread pool is shared by every instance unless its executor field is replaced.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    boolean allowOptimization = true;
    boolean allowReordering = true;
    boolean allowTransitions = true;
    boolean allowSharedElements = true;
    boolean allowAnimations = true;

    ExecutorService executor = EXECUTOR;
    boolean committed;
    boolean isAnimated;
    boolean reordered;

    PostponedState postponedOverride;

    NestingState nestingOverride;
    List<StartPostponedListener> pendingListeners;

    BackStackOptions() {}

    PostponedState getPostponedState() {
        // A set override wins; otherwise the shared DEFAULT state is returned.
        return postponedOverride != null
                ? postponedOverride
                : PostponedState.DEFAULT.getInstance();
    }

    /**
     * Returns null when there is no override and the registry reports itself disabled, so callers
     * must handle null.
     */
    NestingState resolveNestingState() {
        if (nestingOverride != null) {
            return nestingOverride;
        }

        if (FragmentRegistry.isEnabled()) {
            return FragmentRegistry.getInstance().nestingState;
        }

        return null;
    }

}
