package o;

import java.util.List;

/**
 * Lookups by id, key and name all return lists, so callers must handle zero or several matches.
 */
public interface ListingQuery {
    void deleteAll();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getAllContacts();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getContactsInRange(long start, long end);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getContactsById(long id);

    List<Long> insertAll(List<ActionMenuItemView$ActionMenuItemForwardingListener> items);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchContacts(String key);

    void updateSocialConnectionStatus(String key, String value);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchAppUserContacts(String name);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchNonAppUserContacts(String query);
}
