/*
 * Each override first runs the base callback and then issues the matching notify call on the
 * stored adapter, passing on the same start position, count, move positions and payload.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

// Forwards every change of the merged adapter to the outer adapter.
class ConcatenatedAdapterObserver extends RecyclerView.AdapterDataObserver {

    /**
     * The adapter that re-announces changes; ConcatenatedAdapter passes itself.
     */
    final BaseAdapter adapter;

    ConcatenatedAdapterObserver(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
        super.onItemRangeChanged(i, i2);
        this.adapter.notifyItemRangeChanged(i, i2);
    }

    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        // The payload is forwarded unchanged, so a partial rebind keeps the data it needs.
        super.onItemRangeChanged(i, i2, obj);
        this.adapter.notifyItemRangeChanged(i, i2, obj);
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        super.onItemRangeInserted(i, i2);
        this.adapter.notifyItemRangeInserted(i, i2);
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        this.adapter.notifyItemRangeRemoved(i, i2);
    }

    @Override
    public void onItemRangeMoved(int i, int i2, int i3) {
        super.onItemRangeMoved(i, i2, i3);
        this.adapter.notifyItemMoved(i, i2);
    }
}
