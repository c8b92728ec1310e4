/*
 * Storage contract for StoredItem objects: add several, look one up by id, clear all.
 */
package o;

public interface ItemStore {

    void addItems(StoredItem... items);

    StoredItem getItem(String requestItemId);

    void clear();
}
