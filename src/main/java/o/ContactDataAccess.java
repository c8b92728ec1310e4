package o;

import java.util.List;

/** The contacts table of ContactDatabase (ContactDao is its implementation). */
public interface ContactDataAccess {
    List<Long> insertAll(List<ActionMenuItemView$ActionMenuItemForwardingListener> contacts);

    void updateSocialConnectionStatus(String status, String guid);

    void deleteAll();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getAllContacts();

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getContactsInRange(long startId, long endId);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> getContactsById(long contactId);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchContacts(String searchText);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchAppUserContacts(String searchTerm);

    List<ActionMenuItemView$ActionMenuItemForwardingListener> searchNonAppUserContacts(String searchTerm);
}
