/*
 * Shows one list adapter with extra adapters placed before and after it, by nesting them in a
 * single MergeAdapter in the order: first group, wrapped adapter, last group. Every count, layout,
 * sticky, span and bind query is answered by that merged adapter. An observer registered in the
 * constructor re-announces the merged adapter's change events from this adapter. addFirst, addLast
 * and removeLast change only the two groups, and the wrapped adapter stays fixed in the middle.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class ConcatenatedAdapter extends BaseAdapter {
    private MergeAdapter firstAdapters = new MergeAdapter();
    private MergeAdapter merged = new MergeAdapter();
    private MergeAdapter secondAdapters = new MergeAdapter();
    private BaseAdapter wrapped;

    @Override
    public int getCount() {
        return this.merged.getCount();
    }

    @Override
    public int getItemLayoutType(int i) {
        return this.merged.getItemLayoutType(i);
    }

    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int i) {
        return this.merged.getStickyLevel(i);
    }

    @Override
    public boolean shouldShowSticky(int i) {
        return this.merged.shouldShowSticky(i);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder viewHolder, int i) {
        this.merged.onBindVH(viewHolder, i);
    }

    @Override
    public int getMSubSpanSize(int i, int i2) {
        return this.merged.getMSubSpanSize(i, i2);
    }

    public ConcatenatedAdapter(BaseAdapter baseAdapter) {
        this.wrapped = baseAdapter;
        // The order of these calls sets the positions: items of the first group come before the
        // wrapped adapter's items, and items of the last group come after them.
        this.merged.addAdapter(this.firstAdapters);
        this.merged.addAdapter(baseAdapter);
        this.merged.addAdapter(this.secondAdapters);
        // Change events from any nested adapter reach observers of this adapter only through this
        // observer, with positions already in merged order.
        this.merged.registerAdapterDataObserver(createObserver());
    }

    public BaseAdapter getWrapped() {
        return this.wrapped;
    }

    public void addFirst(BaseAdapter baseAdapter) {
        this.firstAdapters.addAdapter(baseAdapter);
    }

    public void addLast(BaseAdapter baseAdapter) {
        this.secondAdapters.addAdapter(baseAdapter);
    }

    public void removeLast(BaseAdapter baseAdapter) {
        this.secondAdapters.removeAdapter(baseAdapter);
    }

    /**
     * Counts only the trailing group, not the leading group or the wrapped adapter.
     */
    public int getLastItemCount() {
        return this.secondAdapters.getItemCount();
    }

    private RecyclerView.AdapterDataObserver createObserver() {
        return new ConcatenatedAdapterObserver(this);
    }
}
