/*
 * Gets the old and new DiffItem lists when the items change.
 */
package o;

import java.util.List;

public interface ItemsDiffListener {

    void onItemsChanged(List<DiffItem> itemsOld, List<DiffItem> itemsNew);
}
