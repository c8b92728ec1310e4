package o;

import java.util.List;

/**
 * Lookups by id, key and name all return lists, so callers must handle zero or several matches.
 */
public interface ListingQuery {
    void clear();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getAll();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getBetween(long start, long end);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getById(long id);

    List<Long> getIds(List<ActionMenuItemView$ActionMenuItemForwardingListener> items);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getByKey(String key);

    void put(String key, String value);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getByName(String name);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> search(String query);
}
