// Stand-in for the Sendbird Chat SDK's local-cache transaction helper (SDK not served), written for
// the tree's SqlcipherBaseChannelDaoImpl: runs the block in one transaction of the SQLCipher
// database (served net.zetetic:sqlcipher-android), committed when the block returns.
package com.sendbird.android.internal.caching

import net.zetetic.database.sqlcipher.SQLiteDatabase

internal inline fun <T> SQLiteDatabase.cipherTransaction(block: () -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
