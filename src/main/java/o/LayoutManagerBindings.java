package o;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Written for o/PanelMenuBinding (and o/ContactSyncListBinding), which set a
 * recycler's layout manager from the built o/LayoutManagerFactory's provider, as data binding's
 * "layoutManager" adapter: the provider builds a new manager for the view, and the view takes it.
 */
public final class LayoutManagerBindings {
    private LayoutManagerBindings() {
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagerFactory.LayoutManagerProvider provider) {
        recyclerView.setLayoutManager(provider.createLayoutManager(recyclerView));
    }
}
