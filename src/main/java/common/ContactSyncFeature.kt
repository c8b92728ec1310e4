package common

/** Whether the phonebook has been synced (o.ContactSyncPresenter); the chat list offers the sync until it has. */
interface ContactSyncFeature {
    fun isContactsSynced(): Boolean
}
