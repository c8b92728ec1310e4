package o;

import java.util.List;

/**
 * Lookups by id, key and name all return lists, so callers must handle zero or several matches.
 * (The contacts table of ContactDatabase; o.ContactDao is its implementation.)
 */
public interface ListingQuery {
    void deleteAll();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getAllContacts();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getContactsInRange(long start, long end);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getContactsById(long id);

    List<Long> insertAll(List<ActionMenuItemView$ActionMenuItemForwardingListener> items);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchAppUserContacts(String key);

    void updateSocialConnectionStatus(String key, String value);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchNonAppUserContacts(String name);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchContacts(String query);
}
