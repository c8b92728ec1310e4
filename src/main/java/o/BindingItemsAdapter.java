package o;

import java.util.List;

/**
 * Written for its caller o/ListBindingAdapter (a data-binding list adapter, like
 * me.tatarka's BindingCollectionAdapter): an adapter that is handed the list of items it shows and
 * gives back the item at a position.
 */
public interface BindingItemsAdapter<T> {
    void setItems(List<T> items);

    T getItem(int position);
}
