package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.ContactSyncData;
import com.app.dream11.model.NewEvents;
import common.PresenterFactory;
import common.SettingsStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/** The phonebook sync as the app hands it out (PresenterFactory), on the device's contacts and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncPresenterTest {

    /** The device's contacts provider: three phone rows. */
    public static class PhoneRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[] {"Asha", "+91 98765 43210", null});
            rows.addRow(new Object[] {"Ravi", "98765-43211", null});
            rows.addRow(new Object[] {"Meera", "09876543212", null});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static String edge(int id, String number, String team) {
        return "{\"__typename\":\"SearchUser\",\"id\":" + id + ",\"isCurrentUser\":false,\"mobileNumber\":\"" + number
                + "\",\"teamName\":\"" + team + "\",\"userGuid\":\"g" + id + "\",\"myConnectionStatus\":\"FOLLOWING\","
                + "\"userFullName\":\"" + team + " U\",\"artwork\":[]}";
    }

    private StandInServer server;

    /** The app keeps its first app's services (and their settings) for the process: both tests set the page size. */
    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        UncaughtHandler.install();
        Robolectric.setupContentProvider(PhoneRows.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        new SettingsStore(RuntimeEnvironment.getApplication()).putLong("phonebook_sync_page_size", 2L);
    }

    @Test
    public void aFailedPageEndsTheSyncUnsyncedAndLetsItStartOver() throws Exception {
        server.answer("PhonebookSyncMutation", 500, "{}");
        ContactSyncPresenter presenter = PresenterFactory.getInstance().getContactSyncPresenter();

        presenter.onEvent(new NewEvents("PhonebookSyncComplete"));

        assertTrue(presenter.getSyncSubject$app().timeout(20, TimeUnit.SECONDS).materialize().toList().blockingGet()
                .get(0).isOnError());
        assertFalse(presenter.isContactsSynced());
        assertFalse(presenter.isSyncing());
    }

    @Test
    public void aSecondEventWhileSyncingStartsNoSecondSync() throws Exception {
        server.answer("PhonebookSyncMutation", "{\"data\":{\"phoneBookSyncV1\":{\"__typename\":\"SearchUsers\",\"edges\":[]}}}");
        ContactSyncPresenter presenter = PresenterFactory.getInstance().getContactSyncPresenter();

        presenter.onEvent(new NewEvents("PhonebookSyncComplete"));
        presenter.onEvent(new NewEvents("PhonebookSyncComplete"));
        presenter.getSyncSubject$app().timeout(20, TimeUnit.SECONDS).toList().blockingGet();

        // One run: the pages [Asha, Ravi] and [Meera], each matched once.
        int sent = 0;
        for (StandInServer.Request r : server.requests()) {
            if ("PhonebookSyncMutation".equals(r.operationName)) sent++;
        }
        assertEquals(2, sent);
        assertEquals(3, presenter.allContacts().blockingFirst().getNonAppContacts().size());
    }

    @Test
    public void devicePagesAreMatchedStoredAndSplitByAppUsers() throws Exception {
        server.answer("PhonebookSyncMutation", "{\"data\":{\"phoneBookSyncV1\":{\"__typename\":\"SearchUsers\",\"edges\":["
                + edge(7, "+919876543210", "Kings") + "," + edge(9, "9876543212", "Stars") + "]}}}");
        ContactSyncPresenter presenter = PresenterFactory.getInstance().getContactSyncPresenter();

        presenter.onEvent(new NewEvents("PhonebookSyncComplete"));
        List<ContactSyncData> progress = presenter.getSyncSubject$app().timeout(20, TimeUnit.SECONDS).toList().blockingGet();

        // Pages of two: [Asha, Ravi], [Meera], then the empty last page; the final progress carries the device total.
        assertEquals(4, progress.size());
        assertEquals(1, progress.get(0).getAppContacts().size());
        assertTrue(progress.get(3).toString(), progress.get(3).toString().endsWith("syncProgress=3)"));
        List<String> sent = new ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            if ("PhonebookSyncMutation".equals(r.operationName)) sent.add(new JSONObject(r.body).getJSONObject("variables").getJSONArray("phoneNumber").toString());
        }
        assertEquals("[[\"9876543210\",\"9876543211\"], [\"9876543212\"]]", sent.toString());
        assertTrue(presenter.isContactsSynced());

        ContactSyncData stored = presenter.allContacts().blockingFirst();
        List<String> app = new ArrayList<>();
        for (ContactsDBModel c : stored.getAppContacts()) {
            app.add(c.getContactName() + ":" + c.getAppTeamName() + ":" + c.getSocialConnectionStatus());
        }
        assertEquals("[Asha:Kings:FOLLOWING, Meera:Stars:FOLLOWING]", app.toString());
        assertEquals("Ravi", stored.getNonAppContacts().get(0).getContactName());
    }
}
