/*
 * Supplies DiffUtil with the sizes of two item lists and its per-position answers: two positions
 * hold the same item when the items are equal, and the same contents when the comparator says so.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class AppRootDiffCallback extends DiffUtil.Callback {
    public final List<Item> oldItems;
    public final List<Item> newItems;
    public final ItemComparator comparator;

    public AppRootDiffCallback(List<Item> oldItems, List<Item> newItems, ItemComparator comparator) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.comparator = comparator;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The comparator field must be an ItemContentComparator or this cast throws; DiffUtil asks
        // this only for pairs already matched by areItemsTheSame.
        return ((ItemContentComparator) this.comparator).areContentsTheSame(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }
}
