package com.instabug.early_crash.network

/** One sync job for cached early crashes; calling it starts the job. */
fun interface SyncTask {
    operator fun invoke()
}
