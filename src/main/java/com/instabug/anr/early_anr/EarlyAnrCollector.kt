package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.cache.AnrCacheWriter
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.model.AnrModel
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.ExitInfoFilter
import com.instabug.commons.ExitInfoRecord
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.crash.utils.AnrCacheManagerHelper
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils

/**
 * Collects ANRs recorded in the process exit info that were not migrated yet and caches them for sync.
 * The last migration time is advanced after every run, failures are reported and never thrown to the caller.
 */
internal class EarlyAnrCollector(
    private val configurationsProvider: AnrConfigurationsProvider,
    private val infoExtractor: ExitInfoExtractor
) : EarlyAnrHandler {

    private fun updateLastMigrationTime() {
        configurationsProvider.lastMigrationTime = TimeUtils.currentTimeMillis()
    }

    override fun captureEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>) {
        // Any exception from the block is captured by runCatching and handed to runOrReportError
        // with report = true, so nothing reaches the caller.
        runOrReportError(
            runCatching {
                infoExtractor
                    .takeIf { configurationsProvider.isAnrV2Enabled }
                    ?.takeIf { InstabugCore.isLastSDKStateEnabled(ctx) }
                    ?.let { filter ->
                        logDebug("ANRs-V2 -> getting exit info")
                        fetchExitInfos(filter, ctx)?.let { records ->
                            logDebug("ANRs-V2 -> filtering exit info list $records")
                            records.filter(ExitInfoFilter::isAnrExit)
                                .filter(ExitInfoFilter::isCapturableExit)
                                .filter { it.timestamp !in migratedAnrsTimestamps }
                                .mapNotNull { buildAnrModel(it, ctx) }
                                .forEach(AnrCacheWriter::write)
                        }
                    }
                // Runs even when the V2 flag or the last SDK state stops the chain, but is skipped
                // if an earlier step throws.
                updateLastMigrationTime()
            },
            message = "ANRs-V2 -> something went wrong while capturing early anr",
            report = true
        )
    }

    private fun fetchExitInfos(filter: ExitInfoExtractor, context: Context): List<ExitInfoRecord>? {
        // Away from the baseline, only exits since the last migration time are fetched; at the
        // baseline, only the latest five.
        return if (!isLastMigrationCurrent()) {
            filter.extract(context, configurationsProvider.lastMigrationTime)
                .records
        } else {
            filter.extractLatest(context, 5)
        }
    }

    /**
     * The trace stream provider is invoked once; a null result builds no model.
     */
    private fun buildAnrModel(e: ExitInfoRecord, context: Context): AnrModel? = e.traceStream.invoke()?.let {
        logDebug("ANRs-V2 -> found Anr $e and added for sync ")
        val state = State.getNonChangingState(context)
        AnrModel.Builder().build(context, it, state, IncidentMetadata.Factory.create())
    }

    /**
     * Returns `true` when the last migration time equals the migration baseline timestamp.
     *
     * In that case only the latest five exit info entries are fetched instead of the entries
     * recorded since the last migration time.
     */
    private fun isLastMigrationCurrent(): Boolean {
        val currentLastMigrationTime = configurationsProvider.lastMigrationTime
        // Going through Number accepts either an Int or a Long value; a non-numeric value throws
        // here and is caught by the caller's runCatching.
        val migrationBaseLine = (AnrCacheManagerHelper.getLastMigrationTimeStamp().second as Number).toLong()

        return (currentLastMigrationTime == migrationBaseLine).also {
            if (it) {
                logDebug("ANRs-V2 -> last migration time is $currentLastMigrationTime")
            }
        }
    }
}
