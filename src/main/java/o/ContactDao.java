/*
 * Reads and writes rows of the contacts table through a Room database, turning each row into a
 * ContactsDBModel and back. Writes (bulk insert, status update, delete-all) each run in their own
 * transaction and use statements that are compiled once and reused by acquiring and releasing them
 * around every call. Reads take a pooled query, bind parameters by position, run it through DBUtil
 * and map the cursor to a list by looking up twelve column indexes by name. Every instance method
 * first has the database check that it is not being called from a suspending transaction's
 * context. Every cursor, pooled query and shared statement is freed in a finally block, so an
 * exception leaves nothing open.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All four fields are set once in the constructor and shared by every call, which is why each
 * write must acquire its statement and then hand it back.
 */
public final class ContactDao implements ListingQuery {
    /**
     * The database every query and transaction runs on; the three helpers below are built against
     * this same instance.
     */
    private final RoomDatabase database;
    /**
     * Binds a ContactsDBModel into the INSERT OR REPLACE statement; only insertAll uses it.
     */
    private final EntityInsertionAdapter<ContactsDBModel> insertionAdapter;
    /**
     * Reusable UPDATE that sets the social connection status on rows matching a user guid.
     */
    private final SharedSQLiteStatement updateStatusStatement;
    /**
     * Reusable DELETE with no WHERE clause, so it empties the contacts table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Each helper compiles its statement against the database it is given, so they must share the
     * database that this class opens transactions on.
     */
    public ContactDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ContactInsertionAdapter(database);
        this.updateStatusStatement = new ContactStatusUpdate(database);
        this.deleteAllStatement = new ContactDeleteAll(database);
    }

    /**
     * Inserts the whole list in one transaction, so either every row is written or, if any insert
     * throws, none are kept. Returns one row id per input contact, in input order. Because the
     * statement is INSERT OR REPLACE, a row that clashes with an existing key replaces it instead
     * of failing. An empty list yields an empty id list.
     */
    @Override
    public List<Long> insertAll(List<ContactsDBModel> contacts) {
        // Room throws IllegalStateException here if the call comes from a context inherited from a
        // suspending transaction but is not inside that transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        List<Long> ids;
        try {
            ids = this.insertionAdapter.insertAndReturnIdsList(contacts);
            // Reached only after every row is inserted; if insertAndReturnIdsList throws, this is
            // skipped and endTransaction rolls all rows back.
            this.database.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always closed, committing only if it was marked
            // successful above.
            this.database.endTransaction();
        }

        return ids;
    }

    /**
     * Sets social_connection_status to status on every row whose user guid equals guid. Several
     * contacts sharing one guid are all updated, and a guid with no match changes nothing. A null
     * guid binds SQL NULL, and since NULL = NULL is not true in SQL, no row is updated.
     */
    @Override
    public void updateSocialConnectionStatus(String status, String guid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStatusStatement.acquire();

        // Slot 1 is the new status; a null status writes NULL into the column.
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }

        // Slot 2 is the guid compared in the WHERE clause.
        if (guid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, guid);
        }

        // Binding happens before the transaction opens; the statement then runs and is committed
        // as a single write.
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Hands the shared statement back even when the update throws; if it were not
            // released, later acquires would compile a fresh statement each time instead of
            // reusing this one.
            this.updateStatusStatement.release(statement);
        }
    }

    /**
     * Removes every row of the contacts table in one transaction; on an empty table it affects no
     * rows and still commits.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally for the same reuse reason as in updateSocialConnectionStatus.
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Returns every contact ordered by contact_name ascending; SQLite sorts NULL names before all
     * others. An empty table gives an empty list.
     */
    @Override
    public List<ContactsDBModel> getAllContacts() {
        String query = "select * from contacts ORDER BY contact_name";
        // Takes a query object from Room's pool with zero bind slots; it must be released only
        // after the cursor is closed, which the finally block does.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means the query cannot
        // be cancelled; the cursor stays open until it is closed below.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        List<ContactsDBModel> result;
        try {
            // Indexes are looked up by column name once, before the loop; a missing column throws
            // IllegalArgumentException rather than reading the wrong field.
            int indexContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int indexContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int indexAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int indexAppUserGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int indexLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int indexTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int indexAppUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int indexAppProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int indexIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int indexSocialStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");

            // Sized to the row count so the list does not have to grow while rows are added.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Contact id and user id are read with getInt and no isNull check, so a NULL in
                // either comes back as 0.
                int contactId = cursor.getInt(indexContactId);
                // Text columns are checked with isNull first so a NULL stays null in the model.
                String contactName = cursor.isNull(indexContactName) ? null : cursor.getString(indexContactName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String profilePic = cursor.isNull(indexProfilePic) ? null : cursor.getString(indexProfilePic);
                int appUserId = cursor.getInt(indexAppUserId);
                String appUserGuid = cursor.isNull(indexAppUserGuid) ? null : cursor.getString(indexAppUserGuid);
                // Loyalty level is the only numeric column kept nullable, hence Integer rather
                // than int.
                Integer loyaltyLevel = cursor.isNull(indexLoyaltyLevel) ? null : cursor.getInt(indexLoyaltyLevel);
                String teamName = cursor.isNull(indexTeamName) ? null : cursor.getString(indexTeamName);
                String appUserName = cursor.isNull(indexAppUserName) ? null : cursor.getString(indexAppUserName);
                String appProfilePic = cursor.isNull(indexAppProfilePic) ? null : cursor.getString(indexAppProfilePic);
                // The flag is stored as an integer; any non-zero value reads as true, so 1 gives
                // true and 0 gives false.
                boolean isFollowing = cursor.getInt(indexIsFollowing) != 0;
                String socialConnectionStatus = cursor.isNull(indexSocialStatus) ? null : cursor.getString(indexSocialStatus);

                // Argument order must match the ContactsDBModel constructor;
                // ContactInsertionAdapter.bindContact writes the same twelve values in the same
                // order.
                result.add(new ContactsDBModel(contactId, contactName, phoneNumber, profilePic, appUserId, appUserGuid, loyaltyLevel, teamName, appUserName, appProfilePic, isFollowing, socialConnectionStatus));
            }
        } finally {
            // The cursor is closed before the pooled query is released, and both run even if
            // mapping a row throws.
            cursor.close();
            roomQuery.release();
        }

        return result;
    }

    /**
     * Returns contacts whose contact_id lies between startId and endId inclusive, in ascending id
     * order; for example, 10 and 20 return any existing ids from 10 through 20. If startId is
     * greater than endId, BETWEEN matches nothing and the list is empty.
     */
    @Override
    public List<ContactsDBModel> getContactsInRange(long startId, long endId) {
        String query = "SELECT * FROM contacts  WHERE contact_id BETWEEN ? AND ? ORDER BY contact_id";
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 2);
        // Slot 1 is the lower bound and slot 2 the upper bound; swapping them yields an empty
        // result.
        roomQuery.bindLong(1, startId);
        roomQuery.bindLong(2, endId);
        this.database.assertNotSuspendingTransaction();
        // Runs the same way as in getAllContacts; the two bound ids are the only difference.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        List<ContactsDBModel> result;
        try {
            int indexContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int indexContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int indexAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int indexAppUserGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int indexLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int indexTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int indexAppUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int indexAppProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int indexIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int indexSocialStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");

            // Row mapping here repeats getAllContacts; a change to the table's columns has to be
            // made in every read method of this class.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int contactId = cursor.getInt(indexContactId);
                String contactName = cursor.isNull(indexContactName) ? null : cursor.getString(indexContactName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String profilePic = cursor.isNull(indexProfilePic) ? null : cursor.getString(indexProfilePic);
                int appUserId = cursor.getInt(indexAppUserId);
                String appUserGuid = cursor.isNull(indexAppUserGuid) ? null : cursor.getString(indexAppUserGuid);
                Integer loyaltyLevel = cursor.isNull(indexLoyaltyLevel) ? null : cursor.getInt(indexLoyaltyLevel);
                String teamName = cursor.isNull(indexTeamName) ? null : cursor.getString(indexTeamName);
                String appUserName = cursor.isNull(indexAppUserName) ? null : cursor.getString(indexAppUserName);
                String appProfilePic = cursor.isNull(indexAppProfilePic) ? null : cursor.getString(indexAppProfilePic);
                boolean isFollowing = cursor.getInt(indexIsFollowing) != 0;
                String socialConnectionStatus = cursor.isNull(indexSocialStatus) ? null : cursor.getString(indexSocialStatus);

                result.add(new ContactsDBModel(contactId, contactName, phoneNumber, profilePic, appUserId, appUserGuid, loyaltyLevel, teamName, appUserName, appProfilePic, isFollowing, socialConnectionStatus));
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }

        return result;
    }

    /**
     * Looks up contacts by exact contact_id and returns them as a list, which is empty when no row
     * has that id.
     */
    @Override
    public List<ContactsDBModel> getContactsById(long contactId) {
        String query = "SELECT * FROM contacts  WHERE contact_id = (?)";
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 1);
        // The single slot takes the id as a long.
        roomQuery.bindLong(1, contactId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        List<ContactsDBModel> result;
        try {
            int indexContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int indexContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int indexAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int indexAppUserGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int indexLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int indexTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int indexAppUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int indexAppProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int indexIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int indexSocialStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");

            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Named id here because the parameter already uses the name contactId.
                int id = cursor.getInt(indexContactId);
                String contactName = cursor.isNull(indexContactName) ? null : cursor.getString(indexContactName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String profilePic = cursor.isNull(indexProfilePic) ? null : cursor.getString(indexProfilePic);
                int appUserId = cursor.getInt(indexAppUserId);
                String appUserGuid = cursor.isNull(indexAppUserGuid) ? null : cursor.getString(indexAppUserGuid);
                Integer loyaltyLevel = cursor.isNull(indexLoyaltyLevel) ? null : cursor.getInt(indexLoyaltyLevel);
                String teamName = cursor.isNull(indexTeamName) ? null : cursor.getString(indexTeamName);
                String appUserName = cursor.isNull(indexAppUserName) ? null : cursor.getString(indexAppUserName);
                String appProfilePic = cursor.isNull(indexAppProfilePic) ? null : cursor.getString(indexAppProfilePic);
                boolean isFollowing = cursor.getInt(indexIsFollowing) != 0;
                String socialConnectionStatus = cursor.isNull(indexSocialStatus) ? null : cursor.getString(indexSocialStatus);

                result.add(new ContactsDBModel(id, contactName, phoneNumber, profilePic, appUserId, appUserGuid, loyaltyLevel, teamName, appUserName, appProfilePic, isFollowing, socialConnectionStatus));
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }

        return result;
    }

    // Matches name, phone number or team name; exact name first, then name prefix, then the rest
    @Override
    public List<ContactsDBModel> searchContacts(String searchText) {
        // Each LIKE wraps the term in % on both sides, so it matches anywhere in the value: a term
        // of "ra" matches "Rahul" and "Kiran". For the term "Ra", a contact named "Ra" ranks 1,
        // "Rahul" ranks 2 and "Kiran" ranks 3. A % or _ inside the term acts as a wildcard. A null
        // term makes every pattern NULL, so no row matches. Within one rank the query sets no
        // order.
        String query = "SELECT * FROM contacts  WHERE contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)";
        // Five slots: 1 to 3 feed the name, phone and team name filters, and 4 and 5 feed the
        // ranking; the count must equal the number of ? in the string.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 5);

        // Every slot gets the same term, or NULL when the term is null.
        if (searchText == null) roomQuery.bindNull(1);
        else roomQuery.bindString(1, searchText);

        if (searchText == null) roomQuery.bindNull(2);
        else roomQuery.bindString(2, searchText);

        if (searchText == null) roomQuery.bindNull(3);
        else roomQuery.bindString(3, searchText);

        if (searchText == null) roomQuery.bindNull(4);
        else roomQuery.bindString(4, searchText);

        if (searchText == null) roomQuery.bindNull(5);
        else roomQuery.bindString(5, searchText);

        this.database.assertNotSuspendingTransaction();
        // Rows come back in rank order, and the loop keeps that order in the list.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        List<ContactsDBModel> result;
        try {
            int indexContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int indexContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int indexAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int indexAppUserGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int indexLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int indexTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int indexAppUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int indexAppProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int indexIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int indexSocialStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");

            // Row mapping is the same as in getAllContacts.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int contactId = cursor.getInt(indexContactId);
                String contactName = cursor.isNull(indexContactName) ? null : cursor.getString(indexContactName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String profilePic = cursor.isNull(indexProfilePic) ? null : cursor.getString(indexProfilePic);
                int appUserId = cursor.getInt(indexAppUserId);
                String appUserGuid = cursor.isNull(indexAppUserGuid) ? null : cursor.getString(indexAppUserGuid);
                Integer loyaltyLevel = cursor.isNull(indexLoyaltyLevel) ? null : cursor.getInt(indexLoyaltyLevel);
                String teamName = cursor.isNull(indexTeamName) ? null : cursor.getString(indexTeamName);
                String appUserName = cursor.isNull(indexAppUserName) ? null : cursor.getString(indexAppUserName);
                String appProfilePic = cursor.isNull(indexAppProfilePic) ? null : cursor.getString(indexAppProfilePic);
                boolean isFollowing = cursor.getInt(indexIsFollowing) != 0;
                String socialConnectionStatus = cursor.isNull(indexSocialStatus) ? null : cursor.getString(indexSocialStatus);

                result.add(new ContactsDBModel(contactId, contactName, phoneNumber, profilePic, appUserId, appUserGuid, loyaltyLevel, teamName, appUserName, appProfilePic, isFollowing, socialConnectionStatus));
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }

        return result;
    }

    // Same search, limited to contacts linked to an app user (user id > 0)
    @Override
    public List<ContactsDBModel> searchAppUserContacts(String searchTerm) {
        // Same matching and ranking as searchContacts, but only for rows whose user id is above 0.
        // The parentheses matter: without them AND would bind tighter than OR, and the user id
        // test would apply only to the last phone match.
        String query = "SELECT * FROM contacts  WHERE (contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%') AND dream11_user_id > 0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)";
        // Six slots: 1 to 4 feed the four LIKE filters (name, phone, team name, phone), and 5 and
        // 6 feed the ranking.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 6);

        // All six slots take the same term, or NULL when it is null, which makes the query return
        // no rows.
        if (searchTerm == null) roomQuery.bindNull(1);
        else roomQuery.bindString(1, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(2);
        else roomQuery.bindString(2, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(3);
        else roomQuery.bindString(3, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(4);
        else roomQuery.bindString(4, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(5);
        else roomQuery.bindString(5, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(6);
        else roomQuery.bindString(6, searchTerm);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        List<ContactsDBModel> result;
        try {
            int indexContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int indexContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int indexAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int indexAppUserGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int indexLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int indexTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int indexAppUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int indexAppProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int indexIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int indexSocialStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");

            // Row mapping is the same as in getAllContacts.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int contactId = cursor.getInt(indexContactId);
                String contactName = cursor.isNull(indexContactName) ? null : cursor.getString(indexContactName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String profilePic = cursor.isNull(indexProfilePic) ? null : cursor.getString(indexProfilePic);
                int appUserId = cursor.getInt(indexAppUserId);
                String appUserGuid = cursor.isNull(indexAppUserGuid) ? null : cursor.getString(indexAppUserGuid);
                Integer loyaltyLevel = cursor.isNull(indexLoyaltyLevel) ? null : cursor.getInt(indexLoyaltyLevel);
                String teamName = cursor.isNull(indexTeamName) ? null : cursor.getString(indexTeamName);
                String appUserName = cursor.isNull(indexAppUserName) ? null : cursor.getString(indexAppUserName);
                String appProfilePic = cursor.isNull(indexAppProfilePic) ? null : cursor.getString(indexAppProfilePic);
                boolean isFollowing = cursor.getInt(indexIsFollowing) != 0;
                String socialConnectionStatus = cursor.isNull(indexSocialStatus) ? null : cursor.getString(indexSocialStatus);

                result.add(new ContactsDBModel(contactId, contactName, phoneNumber, profilePic, appUserId, appUserGuid, loyaltyLevel, teamName, appUserName, appProfilePic, isFollowing, socialConnectionStatus));
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }

        return result;
    }

    // Matches name or phone number among contacts not linked to an app user (user id = 0)
    @Override
    public List<ContactsDBModel> searchNonAppUserContacts(String searchTerm) {
        // Only rows whose user id is exactly 0 are searched, and team name is not matched here; a
        // NULL user id fails both this test and the one in searchAppUserContacts. The parentheses
        // keep the user id test applied to every LIKE.
        String query = "SELECT * FROM contacts WHERE (contact_name LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%') AND dream11_user_id=0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)";
        // Five slots: 1 to 3 feed the name, phone and phone filters, and 4 and 5 feed the ranking.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 5);

        // All five slots take the same term, or NULL when it is null, in which case nothing
        // matches.
        if (searchTerm == null) roomQuery.bindNull(1);
        else roomQuery.bindString(1, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(2);
        else roomQuery.bindString(2, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(3);
        else roomQuery.bindString(3, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(4);
        else roomQuery.bindString(4, searchTerm);

        if (searchTerm == null) roomQuery.bindNull(5);
        else roomQuery.bindString(5, searchTerm);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        List<ContactsDBModel> result;
        try {
            int indexContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int indexContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int indexAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int indexAppUserGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int indexLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int indexTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int indexAppUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int indexAppProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int indexIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int indexSocialStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");

            // Row mapping is the same as in getAllContacts.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int contactId = cursor.getInt(indexContactId);
                String contactName = cursor.isNull(indexContactName) ? null : cursor.getString(indexContactName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String profilePic = cursor.isNull(indexProfilePic) ? null : cursor.getString(indexProfilePic);
                int appUserId = cursor.getInt(indexAppUserId);
                String appUserGuid = cursor.isNull(indexAppUserGuid) ? null : cursor.getString(indexAppUserGuid);
                Integer loyaltyLevel = cursor.isNull(indexLoyaltyLevel) ? null : cursor.getInt(indexLoyaltyLevel);
                String teamName = cursor.isNull(indexTeamName) ? null : cursor.getString(indexTeamName);
                String appUserName = cursor.isNull(indexAppUserName) ? null : cursor.getString(indexAppUserName);
                String appProfilePic = cursor.isNull(indexAppProfilePic) ? null : cursor.getString(indexAppProfilePic);
                boolean isFollowing = cursor.getInt(indexIsFollowing) != 0;
                String socialConnectionStatus = cursor.isNull(indexSocialStatus) ? null : cursor.getString(indexSocialStatus);

                result.add(new ContactsDBModel(contactId, contactName, phoneNumber, profilePic, appUserId, appUserGuid, loyaltyLevel, teamName, appUserName, appProfilePic, isFollowing, socialConnectionStatus));
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }

        return result;
    }

    /**
     * Returns an empty list: this DAO declares no type converters.
     */
    public static List<Class<?>> getConverters() {
        return Collections.emptyList();
    }
}
