/*
 * Splits stored contacts into those with an app user id and those without, keeping input order,
 * and wraps both lists with a progress count of 0 for allContacts.
 */
package o

import java.util.ArrayList
import app.ContactSyncData as ContactSyncProgress
import o.ContactsDBModel as SyncedContact

object ContactPartitioner : (List<SyncedContact>) -> ContactSyncProgress {

    override fun invoke(
        it: List<SyncedContact>
    ): ContactSyncProgress {
        val nonDream11List = ArrayList<SyncedContact>()
        val dream11List = ArrayList<SyncedContact>()

        it.forEach { contact ->
            if (contact.hasAppUserId())
                dream11List.add(contact)
            else
                nonDream11List.add(contact)
        }
        return ContactSyncProgress(
            nonDream11List,
            dream11List,
            0
        )
    }
}
