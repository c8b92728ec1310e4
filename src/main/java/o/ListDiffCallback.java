/*
 * Gives DiffUtil two string lists and compares entries by null-safe equality, both for identity
 * and for contents. As a result, a changed string shows up as a removal plus an insertion, never
 * as an update.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List<String> oldList;
    public final List<String> newList;
    public final ContentComparator contentComparator;

    public ListDiffCallback(List<String> oldList, List<String> newList, ContentComparator contentComparator) {
        this.oldList = oldList;
        this.newList = newList;
        this.contentComparator = contentComparator;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil passes only indices below the sizes that the two getters at the end report.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        String oldItem = this.oldList.get(oldItemPosition);
        String newItem = this.newList.get(newItemPosition);
        // The cast requires the comparator to be a StringContentComparator, or it throws
        // ClassCastException, and a null comparator fails checkNotNull. After that the comparator
        // is not used, and the result is the same as areItemsTheSame.
        Intrinsics.checkNotNull((StringContentComparator) this.contentComparator, "this");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
