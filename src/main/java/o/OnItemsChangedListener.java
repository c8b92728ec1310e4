/*
 * Callback interface with one method that receives a list of ItemState values.
 */
package o;

import java.util.List;

public interface OnItemsChangedListener {
    void onItemsChanged(List<ItemState> list);
}
