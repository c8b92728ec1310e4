/*
 * Supplies RecyclerView layout managers on demand. create captures an orientation and a reverse
 * flag and returns a provider. Each createLayoutManager call on that provider builds a new
 * LinearLayoutManager from the given RecyclerView's context with those settings.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerFactory {
    public static final LayoutManagerProvider create(int orientation, boolean reverseLayout) {
        return Creator.create(orientation, reverseLayout);
    }

    public interface LayoutManagerProvider {
        RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView);
    }

    public static final class Creator {

        public static LayoutManagerProvider create(final int orientation, final boolean reverseLayout) {
            return new LayoutManagerProvider() {
                @Override
                public RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    // Builds a new manager on each call, since a layout manager can be attached to
                    // only one RecyclerView at a time.
                    return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
                }
            };
        }
    }
}
