/*
 * Drives phonebook contact sync: pages of device contacts are read, their numbers are sent to the
 * server to find which belong to app users, and the results are stored in the local contact
 * database and reported as progress. onEvent makes a fresh replay subject and calls startSync,
 * whose SyncSubscriber pulls one page at a time. For each page, SyncProgressHandler publishes the
 * stored rows and requests the next page until completion is seen. A preference flag records a
 * finished sync, and logout or follow-status messages from the message pool wipe or patch the
 * stored data.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import o.UserDataManager as BasePresenter
import common.ContactSyncFeature
import common.EventTopic as ReactEvent
import common.IServiceProvider
import common.ReactEventEmitter
import common.ReactEventEmitter as ReactEventData
import com.apollographql.apollo.api.Response
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DefaultSubscriber
import shared.FollowUnFollowStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.ReplaySubject
import kotlin.jvm.internal.Ref
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import o.ContactsDBModel as SyncedContact
import app.ContactSyncData as ContactSyncProgress
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.HashMap

class ContactSyncPresenter @Inject constructor(
    provider: IServiceProvider,
    dataProvider: IAppDataProvider,
    messagePool: Publisher<NotifyMessage>,
) :
    BasePresenter(dataProvider, provider), Publisher.Subscriber<NotifyMessage>, ContactSyncFeature {

    /**
     * Set to SYNCING by startSync, to SYNC_COMPLETED by SyncProgressHandler, to SYNC_ERROR by
     * SyncSubscriber and back to WAITING_FOR_SYNC on logout; onEvent and startSync do nothing
     * while it is SYNCING.
     */
    internal var syncStatus: ContactSyncStatus = ContactSyncStatus.WAITING_FOR_SYNC
    /**
     * Replays every progress item to subscribers that join late; a new subject is made for each
     * sync in onEvent and is completed when that sync finishes or fails, and it is null before the
     * first sync.
     */
    internal var syncSubject: ReplaySubject<ContactSyncProgress>? = null
    private var syncDisposable: Disposable? = null

    /**
     * Registering here means onMessage receives these two notify types from the pool passed to the
     * constructor.
     */
    init {
        messagePool.subscribe(NotifyType.UPDATE_FOLLOW_STATUS, this)
        messagePool.subscribe(NotifyType.LOG_OUT, this)
    }


    /**
     * Cleared before a new sync reads any page and on logout, so isSynced reports false while
     * stored contacts are being rebuilt or after they have been wiped.
     */
    private fun clearSyncedFlag() {
        dataProvider.getDevice().database.prefs.put(
            PREF_IS_SYNCED, false
        )
    }


    /**
     * Called by SyncProgressHandler only after it has seen the completion flag.
     */
    internal fun setSyncedFlag() {
        dataProvider.getDevice().database.prefs
            .put(PREF_IS_SYNCED, true)
    }


    override fun isContactsSynced(): Boolean = isSynced()

    /**
     * False is the default, so a device that never finished a sync reports not synced.
     */
    fun isSynced(): Boolean {
        return dataProvider.getDevice().database.prefs
            .getBoolean(PREF_IS_SYNCED, false)
    }

    /**
     * A second event during a running sync is ignored, so the current subject keeps receiving the
     * rest of that sync's progress.
     */
    fun onEvent(event: NewEvents) {
        if (!isSyncing()) {
            syncSubject = ReplaySubject.create()
            startSync(event)
        }
    }

    fun isSyncing(): Boolean {
        return syncStatus == ContactSyncStatus.SYNCING
    }

    /**
     * Loads every stored row on the io scheduler and splits it with ContactPartitioner.
     */
    fun allContacts(): Observable<ContactSyncProgress> {
        return Observable.fromCallable { getContactDao().getAllContacts() }
            .subscribeOn(Schedulers.io())
            .map { ContactPartitioner(it) }
    }

    private fun startSync(events: NewEvents) {
        if (isSyncing())
            return
        syncStatus = ContactSyncStatus.SYNCING
        syncDisposable?.dispose()
        // These mutable cells are shared by the doOnComplete hook, SyncSubscriber and every
        // SyncProgressHandler it creates, so counts and completion build up across all pages of
        // one sync.
        val isCompleted = Ref.BooleanRef()
        val dream11ContactCount = Ref.IntRef()
        val currentCount = Ref.IntRef()
        val size = pageSize()
        // Start time in milliseconds; SyncProgressHandler turns the elapsed time into seconds for
        // the tracking event.
        val startTime = Date().time
        // Because subscribeOn comes after doOnSubscribe, the flag and database are wiped on the io
        // thread just before the first page is read; reader completion only sets isCompleted, and
        // the finishing work happens in SyncProgressHandler once it sees that flag.
        PhonebookReader.readContacts(size)
            .doOnSubscribe { _ ->
                syncStatus = ContactSyncStatus.SYNCING
                clearSyncedFlag()
                clearContactDatabase()
            }
            .doOnComplete { ->
                isCompleted.element = true
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                SyncSubscriber(
                    isCompleted = isCompleted,
                    presenter = this,
                    dream11ContactCount = dream11ContactCount,
                    currentCount = currentCount,
                    events = events,
                    startTime = startTime
                )
            )
    }

    /**
     * Turns one page of phonebook entries into stored rows: the numbers go to the V1 or V2 sync
     * mutation, the matched rows are inserted and then read back from the database, and the result
     * is a Flowable with LATEST backpressure. An empty page skips the server and database and
     * yields a single empty list.
     */
    private fun syncWithServer(list: List<PhonebookContact>): Flowable<List<SyncedContact>> {
        if (list.isEmpty()) return Flowable.just(
            emptyList<SyncedContact>()
        )
        // The V2 switch is read from app services for every page, so a change to
        // isPhonebookSyncV2Enabled can take effect partway through a sync.
        return Observable.just(list)
            .map { PhoneNumberExtractor(it) }
            .flatMap { numbers: List<String> ->
                if (serviceProvider.appServices.getBoolean("isPhonebookSyncV2Enabled")) {
                    phonebookV2(it = numbers, list = list)
                } else {
                    phonebookV1(it = numbers, list = list)
                }
            }
            .flatMap { phoneBookList: List<SyncedContact> ->
                // Store the page, then read the stored rows back by their inserted ids
                val insertedIds = getContactDao().insertAll(phoneBookList)
                Observable.just(
                    when {
                        // With two or more ids, the rows between the first and last inserted id
                        // are fetched (for example ids 41 to 90 for a page of 50); one id is
                        // fetched directly, and no ids give an empty list.
                        insertedIds.size >= 2 -> getContactDao().getContactsInRange(
                            insertedIds.first(),
                            insertedIds.last()
                        )
                        insertedIds.size == 1 -> getContactDao().getContactsById(insertedIds.first())
                        else -> emptyList<SyncedContact>()
                    }
                )
            }.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The V2 response carries its matches as a JSON array string; a null or empty string gives an
     * empty list, so nothing from that page is stored or counted.
     */
    private fun phonebookV2(
        list: List<PhonebookContact>,
        it: List<String>
    ): Observable<List<SyncedContact>> {
        return serviceProvider.apiServices.socialApiService.phonebookSyncV2(it)
            .flatMap { response: Response<PhoneBookSyncV2Mutation.Data> ->
                val adjson = response.data?.phoneBookSyncV2
                if (!adjson.isNullOrEmpty()) {
                    val likeArgs = JSONArray(
                        adjson
                    )
                    Observable.just(
                        parsePhonebook(
                            likeArgs,
                            list
                        )
                    )
                } else Observable.just(emptyList<SyncedContact>())
            }
    }

    /**
     * V1 returns typed edges; if the phoneBookSyncV1 block is missing, the result is an empty list
     * and nothing from the page is stored.
     */
    private fun phonebookV1(
        list: List<PhonebookContact>,
        it: List<String>
    ): Observable<List<SyncedContact>> {
        return serviceProvider.apiServices.socialApiService.phonebookSync(it)
            .flatMap { response: Response<PhonebookSyncMutation.Data> ->
                Observable.just<List<SyncedContact>>(
                    response.data?.phoneBookSyncV1?.let { dp ->
                        buildFromV1(
                            v = dp,
                            list = list
                        )
                    } ?: emptyList()
                )
            }
    }

    /**
     * Returns 0 without contacts permission instead of reading the phonebook; the value is sent as
     * totalCount in progress events.
     */
    fun totalContactCount(): Int {
        return if (PhonebookReader.hasContactsPermission()) {
            PhonebookReader.contactCount()
        } else {
            0
        }
    }

    /**
     * Indexes the response objects by mobileNumber, where a later object with the same number
     * replaces an earlier one, then builds one row per local contact in input order. A contact
     * whose exact phoneNumber has no entry keeps the constructor values. If a matched entry lacks
     * a key read below, org.json throws, which fails that page's server call and with it the sync.
     */
    private fun parsePhonebook(
        array: JSONArray,
        list: List<PhonebookContact>
    ): List<SyncedContact> {
        val mapOfPhonebookMap = HashMap<String, JSONObject>()
        for (key in 0 until array.length()) {
            mapOfPhonebookMap[(array.get(key) as JSONObject)
                .getString("mobileNumber")] = (array.get(key) as JSONObject)
        }
        return list.map {
            val contact = mapOfPhonebookMap[it.phoneNumber]
            return@map SyncedContact(0, it.name, it.phoneNumber, it.dpUrl, 0, null, null, null, null, null, false, "", 0xFF0).apply {
                contact?.let { jsonObject ->
                    appGUserId = jsonObject.getString("userGuid")
                    // artwork must be a JSON object holding a src string.
                    appProfilePic = (jsonObject.get("artwork") as JSONObject).getString("src")
                    setSocialConnectionStatusText(jsonObject.getString("myConnectionStatus"))
                    appUserId = jsonObject.getInt("id")
                    appTeamName = jsonObject.getString("teamName")
                }
            }
        }
    }

    /**
     * Indexes edges by normalized mobile number, skipping null edges and edges without a number,
     * and a later duplicate replaces an earlier one; the lookup uses each contact's phoneNumber
     * unchanged, and unmatched contacts keep the constructor values.
     */
    private fun buildFromV1(
        v: PhonebookSyncMutation.PhoneBookSyncV1,
        list: List<PhonebookContact>
    ): List<SyncedContact> {
        val mapOfUser = HashMap<String, PhonebookSyncMutation.Edge>()
        for (contactII in v.edges) {
            if (contactII != null) {
                val mobileNumber = contactII.mobileNumber
                if (mobileNumber != null) {
                    mapOfUser[PhonebookReader.normalizePhoneNumber(mobileNumber)] = contactII
                }
            }
        }
        return list.map {
            val item = SyncedContact(0, it.name, it.phoneNumber, it.dpUrl, 0, null, null, null, null, null, false, "", 0xFF0)
            val phoneBookItem = mapOfUser[it.phoneNumber]
            item.apply {
                phoneBookItem?.let {
                    appTeamName = phoneBookItem.teamName
                    appUserId = phoneBookItem.id
                    appGUserId = phoneBookItem.userGuid
                    setSocialConnectionStatus(phoneBookItem.myConnectionStatus)
                    appUserFullName = phoneBookItem.userFullName
                    // Uses the first artwork's src, or null when the artwork list is empty.
                    appProfilePic = phoneBookItem.artwork.firstOrNull()?.src
                }
            }
        }
    }

    /**
     * Page size from remote app services, passed to PhonebookReader.readContacts.
     */
    fun pageSize(): Long {
        return serviceProvider.appServices.getLong("phonebook_sync_page_size")
    }

    /**
     * Pulls the phonebook one page at a time: onStart requests a single page, and
     * SyncProgressHandler calls requestNext only after the previous page has been stored and
     * reported, so pages are handled one after another.
     */
    class SyncSubscriber(
        private val isCompleted: Ref.BooleanRef,
        private val presenter: ContactSyncPresenter,
        private val dream11ContactCount: Ref.IntRef,
        private val currentCount: Ref.IntRef,
        private val events: NewEvents,
        private val startTime: Long
    ) : DefaultSubscriber<List<PhonebookContact>>() {
        override fun onNext(t: List<PhonebookContact>?) {
            t?.let { contacts ->
                if (contacts.isEmpty()) {
                    isCompleted.element = true
                }
                val progressHandler = SyncProgressHandler(
                    dream11ContactCount,
                    currentCount,
                    presenter,
                    isCompleted,
                    events,
                    this,
                    startTime
                )
                // The server call is subscribed separately. If it fails, CONTACT_SYNC_ERROR is
                // emitted to React with the ErrorModel message and code where available, and then
                // this subscriber's own error handling runs.
                presenter.syncWithServer(contacts)
                    .subscribe({ progressHandler(it) }) {
                        ReactEvent("CONTACT_SYNC_ERROR").apply {
                            val writableMap = WritableNativeMap()
                            if (it is ErrorModel) {
                                writableMap.putString("message", it.error.message)
                                writableMap.putString("code", it.error.code)
                            } else {
                                writableMap.putString("message", it.message)
                            }
                            ReactEventEmitter.emit(this, ReactEventData.Payload.Data(writableMap))
                        }
                        onError(it)
                    }
            }
        }

        /**
         * Marks the sync failed, then errors and completes the progress subject when a throwable
         * is given, and hands the throwable to SyncFailureLogger through BlockRunner.
         */
        override fun onError(t: Throwable?) {
            t?.printStackTrace()
            presenter.syncStatus = ContactSyncStatus.SYNC_ERROR
            t?.let {
                presenter.syncSubject?.onError(it)
                presenter.syncSubject?.onComplete()
            }
            BlockRunner.runBlock(SyncFailureLogger(t, presenter))
        }

        /**
         * Only records completion; the sync finishes when a page handler later sees this flag.
         */
        override fun onComplete() {
            isCompleted.element = true
        }

        // Ask for the first page once subscribed
        override fun onStart() {
            request(1L)
        }

        // Ask the phonebook source for more pages
        fun requestNext(count: Long) {
            request(count)
        }
    }


    /**
     * Both branches touch the database, so they run on the io scheduler instead of on the caller's
     * thread.
     */
    override fun onMessage(message: NotifyMessage) {
        when (message.notifyType) {
            NotifyType.LOG_OUT -> {
                Schedulers.io().scheduleDirect {
                    clearSyncedFlag()
                    clearContactDatabase()
                    // Resetting the status here means onEvent can start a fresh sync afterwards.
                    this.syncStatus = ContactSyncStatus.WAITING_FOR_SYNC
                }
            }
            NotifyType.UPDATE_FOLLOW_STATUS -> {
                // Only FollowUnFollowStatus messages carry a guid and status; the status is
                // converted to its string form and passed with the guid to the DAO update.
                if (message is FollowUnFollowStatus) {
                    Schedulers.io().scheduleDirect {
                        val status =
                            SocialHelper.getUserConnectionStatusString(message.data.socialConnectionStatus)
                        updateConnectionStatus(status, message.data.userGuid)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The DAO comes from the ContactDatabase singleton, so these static helpers and every
     * presenter instance work on the same database.
     */
    companion object {
        const val PREF_IS_SYNCED = "pref_is_synced"

        private fun getContactDao(): ListingQuery {
            return ContactDatabase.getInstance().contactDao()
        }

        private fun clearContactDatabase() {
            getContactDao().deleteAll()
        }

        @JvmStatic
        fun searchAll(searchQuery: String): List<SyncedContact> {
            return getContactDao().searchContacts(searchQuery)
        }

        @JvmStatic
        fun searchDream11(searchQuery: String): List<SyncedContact> {
            return getContactDao().searchAppUserContacts(searchQuery)
        }

        @JvmStatic
        fun searchNonDream11(searchQuery: String): List<SyncedContact> {
            return getContactDao().searchNonAppUserContacts(searchQuery)
        }

        @JvmStatic
        fun updateConnectionStatus(socialConnectionStatus: String, userGUid: String) {
            getContactDao().updateSocialConnectionStatus(socialConnectionStatus, userGUid)
        }
    }
}
