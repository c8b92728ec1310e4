/*
 * Handles one stored page of a sync: splits it into app users and others, adds it to the running
 * totals, and publishes progress to the presenter's replay subject and to React. It then either
 * finishes the sync or asks for the next page. The counters and the completion flag are shared by
 * all handlers of one sync, so each page builds on the ones before it.
 */
package o

import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import app.ContactSyncData as ContactSyncProgress
import common.EventTopic as ReactEvent
import common.ReactEventEmitter
import common.ReactEventEmitter as ReactEventData
import o.ContactsDBModel as SyncedContact
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref

class SyncProgressHandler(
    private val dream11ContactCount: Ref.IntRef,
    private val currentCount: Ref.IntRef,
    private val presenter: ContactSyncPresenter,
    private val isCompleted: Ref.BooleanRef,
    private val events: NewEvents,
    private val action: ContactSyncPresenter.SyncSubscriber,
    private val startTime: Long
) : (List<SyncedContact>) -> Unit {

    override fun invoke(list: List<SyncedContact>) {
        val nonDream11List = ArrayList<SyncedContact>()
        val dream11List = ArrayList<SyncedContact>()
        // Here a positive appUserId marks an app user; for example, a page of 50 rows with 5
        // positive ids adds 5 and 50, and after 100 earlier contacts the progress reports 150.
        list.forEach { contact ->
            if (contact.appUserId > 0) {
                dream11List.add(contact)
            } else {
                nonDream11List.add(contact)
            }
        }
        dream11ContactCount.element += dream11List.size
        currentCount.element += list.size
        // Each progress item carries only this page's split lists, together with the running
        // count.
        this@SyncProgressHandler.presenter.syncSubject?.onNext(
            ContactSyncProgress(
                nonDream11List,
                dream11List,
                currentCount.element
            )
        )
        val writableMap = WritableNativeMap()
        ReactEvent("CONTACT_SYNC_PROGRESS")
            .apply {
                writableMap.putArray(
                    "dream11Contacts",
                    ContactMapper.toReadableArray(dream11List)
                )
                writableMap.putArray(
                    "nonDream11Contacts",
                    ContactMapper.toReadableArray(nonDream11List)
                )
                writableMap.putInt(
                    "currentCount",
                    currentCount.element
                )
                // totalCount is the device contact count at this moment, or 0 without contacts
                // permission.
                writableMap.putInt(
                    "totalCount",
                    this@SyncProgressHandler.presenter.totalContactCount()
                )
                ReactEventEmitter.emitProgress(
                    this,
                    ReactEventData.Payload.Data(writableMap),
                    isCompleted.element
                )
            }
        // Finishing marks the sync completed, sets the synced flag, removes the progress event and
        // tells React the sync is complete. It then tracks duration, contact count and app-user
        // count, emits a final summary item and completes the subject.
        if (isCompleted.element) {
            presenter.syncStatus = ContactSyncStatus.SYNC_COMPLETED
            this@SyncProgressHandler.presenter.setSyncedFlag()
            ReactEventEmitter.removeEvent(ReactEvent("CONTACT_SYNC_PROGRESS"))


            ReactEventEmitter.emit(
                ReactEvent("CONTACT_SYNC_COMPLETE"),
                ReactEventData.Payload.Data()
            )
            val end = Date().time
            // Milliseconds are divided into whole seconds, so 12,345 ms gives 12.
            events.addProperty("timeSpent", (end - startTime) / 1000)
            events.addProperty("SizeOfPhonebook", currentCount.element)
            events.addProperty("contactsondream11", dream11ContactCount.element)
            this@SyncProgressHandler.presenter.trackEvent(events)
            this@SyncProgressHandler.presenter.syncSubject?.onNext(
                ContactSyncProgress(
                    null, null, this@SyncProgressHandler.presenter.totalContactCount(), 3
                )
            )
            this@SyncProgressHandler.presenter.syncSubject?.onComplete()
        }
        // Requests another page only when the sync is not finished, so the reader stays paced by
        // page handling.
        if (!isCompleted.element)
            action.requestNext(1L)

    }
}
