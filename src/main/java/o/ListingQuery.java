package o;

import java.util.List;

/**
 * Lookups by id, key and name all return lists, so callers must handle zero or several matches.
 * (The contacts table of ContactDatabase; o.ContactDao is its implementation.)
 */
public interface ListingQuery {
    void deleteAll();

    List<ContactsDBModel> getAllContacts();

    List<ContactsDBModel> getContactsInRange(long start, long end);

    List<ContactsDBModel> getContactsById(long id);

    List<Long> insertAll(List<ContactsDBModel> items);

    List<ContactsDBModel> searchAppUserContacts(String key);

    void updateSocialConnectionStatus(String key, String value);

    List<ContactsDBModel> searchNonAppUserContacts(String name);

    List<ContactsDBModel> searchContacts(String query);
}
