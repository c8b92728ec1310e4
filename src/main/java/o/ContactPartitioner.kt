package o

import java.util.ArrayList

/**
 * Splits stored contacts by isDream11User. The result always has currentCount 0, and
 * SyncProgressHandler splits by id instead.
 */
object ContactPartitioner : (List<SyncedContact>) -> ContactSyncProgress {

    override fun invoke(
        it: List<SyncedContact>
    ): ContactSyncProgress {
        val nonDream11List = ArrayList<SyncedContact>()
        val dream11List = ArrayList<SyncedContact>()

        it.forEach { contact ->
            if (contact.isDream11User)
                dream11List.add(contact)
            else
                nonDream11List.add(contact)
        }
        return ContactSyncProgress(
            nonDream11Contacts = nonDream11List,
            dream11Contacts = dream11List,
            currentCount = 0
        )
    }
}
