package com.instabug.bganr

import android.content.Context

/**
 * Moves the ANRs the system recorded for previous sessions into those sessions' incidents (written
 * from its callers: BgAnrServiceLocator.createBgAnrWorker and BackgroundAnrPlugin; 14.3.0 holds
 * it as the scrambled bganr.j).
 */
internal fun interface AnrMigrator {
    fun migrate(context: Context): MigrationResult
}
