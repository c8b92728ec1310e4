/*
 * Keeps sections in an observable list ordered by their compareTo, each with its own list of
 * items, and reports counts and the first or last item across them. getOrCreateSection finds a
 * section by key or creates one and inserts it where findInsertIndex says. removeItem removes an
 * item from a section and drops the section from the list once it reports complete. getSections
 * returns the live ObservableArrayList itself, so observers see every add and remove.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.Iterator;
import java.util.List;

public final class SectionedList<K extends Comparable<? super K>, V extends Comparable<? super V>> {
    private final ObservableList<Section<K, V>> sections = new ObservableArrayList<>();

    public final boolean allSectionsComplete() {
        // An empty list has no incomplete section, so this returns true.
        for (Section<K, V> cl : this.sections) {
            if (!cl.isComplete()) {
                return false;
            }
        }
        return true;
    }

    public final ObservableList<Section<K, V>> getSections() {
        return this.sections;
    }

    public final int countItems() {
        int i = 0;
        for (Section<K, V> cl : this.sections) {
            // Sums the sizes of every section's item list; with no sections the total is 0.
            i += cl.getItems().size();
        }
        return i;
    }

    public final int size() {
        return this.sections.size();
    }

    public final void clear() {
        this.sections.clear();
    }

    public final V firstItem() {
        Section cl = (Section) CollectionsKt.firstOrNull(this.sections);
        // Gives null both when there are no sections and when the first section has no items.
        if (cl != null) {
            List<V> list = cl.getItems();
            if (list != null) {
                return (V) CollectionsKt.firstOrNull(list);
            }
        }
        return null;
    }

    /** The last item of the last section, or null when there is none. */
    public final V lastItem() {
        Section<K, V> section = CollectionsKt.lastOrNull(this.sections);
        return section != null ? CollectionsKt.lastOrNull(section.getItems()) : null;
    }

    public final int findInsertIndex(Section<K, V> section) {
        Intrinsics.checkNotNullParameter(section, "section");
        // -1 marks an empty list, which insertSection turns into a plain add.
        if (this.sections.isEmpty()) {
            return -1;
        }
        ObservableList<Section<K, V>> observableList = this.sections;
        int i = 0;
        if (observableList.get(0).compareTo(section) > 0) {
            return 0;
        }
        int size = this.sections.size();
        // Looks for an adjacent pair that brackets the new section; with sections ordered 1, 3, 5,
        // inserting 4 fails at i=0 (3 is not above 4) and returns 2 at i=1, putting it between 3
        // and 5.
        for (; i < size - 1; i++) {
            if (this.sections.get(i).compareTo(section) < 0) {
                ObservableList<Section<K, V>> observableList2 = this.sections;
                int i2 = i + 1;
                if (observableList2.get(i2).compareTo(section) > 0) {
                    return i2;
                }
            }
        }
        // No bracketing pair was found, so the section goes after the last one.
        return this.sections.size();
    }

    private final void insertSection(Section<K, V> section) {
        // Index lookup and add run in one synchronized block, so another insertSection on the same
        // instance cannot change the list between them.
        synchronized (this) {
            int findInsertIndex = findInsertIndex(section);
            if (findInsertIndex == -1) {
                this.sections.add(section);
            } else {
                this.sections.add(findInsertIndex, section);
            }
        }
    }

    public final void removeItem(Section<K, V> section, V v) {
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(v, "item");
        section.removeItem(v);
        // The section leaves the list only when it reports isComplete after this removal; removing
        // a section that is not in the list just returns false.
        if (section.isComplete()) {
            this.sections.remove(section);
        }
    }

    public final Section<K, V> getOrCreateSection(K k) {
        Object obj;
        Intrinsics.checkNotNullParameter(k, "sectionKey");
        Iterator<Section<K, V>> it = this.sections.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Linear scan matching keys by equals; the first matching section wins.
            if (((Section) obj).getKey().equals(k)) {
                break;
            }
        }
        Section cl = (Section) obj;
        if (cl != null) {
            Intrinsics.checkNotNullExpressionValue(cl, "it");
            return cl;
        }
        // A new section for the key is put in sorted position, then returned to the caller.
        Section cl2 = new Section(k);
        insertSection(cl2);
        return cl2;
    }
}
