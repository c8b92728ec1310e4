package com.instabug.early_crash.model

import com.instabug.library.model.State

/**
 * One crash caught before the SDK started, as the saver builds it. Its id (the cache file name)
 * is its timestamp.
 */
class EarlyCrashModel(
    val timestamp: Long,
    val title: String?,
    val threadsDetails: String?,
    val state: State?,
) {
    val id: Long get() = timestamp
}
