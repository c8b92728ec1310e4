package o

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.content.ContextCompat
import com.app.dream11.dream11.DreamApplication
import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.functions.BiConsumer
import java.util.concurrent.Callable

/** One phone number of a device contact: the name, the number (normalized) and the photo URI. */
data class PhonebookContact(val name: String?, val phoneNumber: String, val dpUrl: String?)

/** Reads the device's phonebook (the contacts provider's phone rows) for the contact sync. */
object PhonebookReader {
    private val PROJECTION = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI)

    @JvmStatic
    fun hasContactsPermission(): Boolean = ContextCompat.checkSelfPermission(
        DreamApplication.getAppContext(), Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun contactCount(): Int = query()?.use { it.count } ?: 0

    /**
     * Pages of up to pageSize contacts, one per request, then an empty page and completion (the
     * empty page is what lets the sync finish after the last page is stored).
     */
    @JvmStatic
    fun readContacts(pageSize: Long): Flowable<List<PhonebookContact>> = Flowable.generate(
        Callable<Cursor> { query() ?: MatrixCursor(PROJECTION) },
        BiConsumer { cursor: Cursor, emitter: Emitter<List<PhonebookContact>> ->
            val page = ArrayList<PhonebookContact>()
            while (page.size < pageSize.coerceAtLeast(1) && cursor.moveToNext()) {
                val number = cursor.getString(1) ?: continue
                page.add(PhonebookContact(cursor.getString(0), normalizePhoneNumber(number), cursor.getString(2)))
            }
            emitter.onNext(page)
            if (page.isEmpty()) emitter.onComplete()
        },
        { cursor: Cursor -> cursor.close() }
    )

    /** The number's digits without a leading 0 or +91 country code (its last ten digits). */
    @JvmStatic
    fun normalizePhoneNumber(number: String): String = number.filter { it.isDigit() }.takeLast(10)

    private fun query(): Cursor? = DreamApplication.getAppContext().contentResolver
        .query(Phone.CONTENT_URI, PROJECTION, null, null, Phone.DISPLAY_NAME + " ASC")
}
