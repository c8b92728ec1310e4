package com.app.dream11.social.contactsync.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import o.ContactsDBModel;
import o.ListingQuery;

/** The contact-sync store, opened as ContactSyncPresenter opens it (ContactDatabase.getInstance()). */
@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {

    private static List<String> names(List<ContactsDBModel> rows) {
        List<String> out = new ArrayList<>();
        for (ContactsDBModel row : rows) {
            out.add(row.getContactName() + ":" + row.getSocialConnectionStatus());
        }
        return out;
    }

    @Test
    public void versionOneFileIsMigratedThenSearchedAndUpdated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A version-1 file left by an older app: no loyalty level, only the is_following flag.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("contacts_db"), null);
        old.execSQL("CREATE TABLE contacts (contact_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contact_name TEXT, phone_number TEXT, profile_pic TEXT, dream11_user_id INTEGER NOT NULL, dream11_user_guid TEXT, dream11_user_team_name TEXT, dream11_user_name TEXT, dream11_profile_pic TEXT, is_following INTEGER NOT NULL)");
        old.execSQL("CREATE UNIQUE INDEX index_contacts_phone_number ON contacts (phone_number)");
        old.execSQL("INSERT INTO contacts (contact_name, phone_number, dream11_user_id, dream11_user_guid, is_following) VALUES ('Asha', '900', 7, 'g7', 1), ('Ravi', '901', 0, NULL, 0)");
        old.setVersion(1);
        old.close();

        // Room refuses the main thread; the presenter reads on a worker too.
        Executors.newSingleThreadExecutor().submit(() -> check(ContactDatabase.Companion.getInstance().contactDao())).get();
    }

    private static void check(ListingQuery dao) {
        assertEquals(Arrays.asList("Asha:FOLLOWING", "Ravi:FOLLOW"), names(dao.getAllContacts()));

        List<Long> ids = dao.insertAll(Arrays.asList(
                new ContactsDBModel(0, "Anand", "902", null, 9, "g9", 3, "Kings", "Anand K", null, false, "NOT_CONNECTED")));
        assertEquals(1, ids.size());
        assertEquals(Arrays.asList("Anand:NOT_CONNECTED"), names(dao.getContactsById(ids.get(0))));

        // Exact name first, then prefix matches; app users and others are searched apart.
        assertEquals(Arrays.asList("Asha:FOLLOWING", "Anand:NOT_CONNECTED"), names(dao.searchAppUserContacts("a")));
        assertEquals(Arrays.asList("Anand:NOT_CONNECTED"), names(dao.searchContacts("Kings")));
        assertEquals(Arrays.asList("Ravi:FOLLOW"), names(dao.searchNonAppUserContacts("90")));

        dao.updateSocialConnectionStatus("BOTH", "g9");
        assertEquals(Arrays.asList("Anand:BOTH"), names(dao.getContactsById(ids.get(0))));

        dao.deleteAll();
        assertEquals(0, dao.getAllContacts().size());
    }
}
