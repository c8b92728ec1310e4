/*
 * A base RecyclerView holder whose subclasses must bind an item and reset their views.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class SnapshotViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(Object obj);

    public abstract void reset();

    public SnapshotViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * The default returns false for any callback and never calls it; subclasses override this to
     * opt into loading.
     */
    public boolean shouldLoad(LoadCallback<LoadResult> onLoad) {
        Intrinsics.checkNotNullParameter(onLoad, "onLoad");
        return false;
    }
}
