package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.cache.a as AnrCacheWriter
import com.instabug.anr.configuration.b as AnrConfigurationsProvider
import com.instabug.anr.early_anr.b as EarlyAnrHandler
import com.instabug.anr.model.a as AnrModel
import com.instabug.commons.g as ExitInfoExtractor
import com.instabug.commons.h as ExitInfoFilter
import com.instabug.commons.f as ExitInfoRecord
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.crash.a as AnrCacheManagerHelper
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
        configurationsProvider.c(TimeUtils.currentTimeMillis())
    }

    override fun a(ctx: Context, migratedAnrsTimestamps: List<*>) {
        // Any exception from the block is captured by runCatching and handed to runOrReportError
        // with report = true, so nothing reaches the caller.
        (
            runCatching {
                infoExtractor
                    .takeIf { configurationsProvider.a() }
                    ?.takeIf { InstabugCore.isLastSDKStateEnabled(ctx) }
                    ?.let { filter ->
                        "ANRs-V2 -> getting exit info".logDebug()
                        fetchExitInfos(filter, ctx)?.let { records ->
                            "ANRs-V2 -> filtering exit info list $records".logDebug()
                            records.filter(ExitInfoFilter::a)
                                .filter(ExitInfoFilter::b)
                                .filter { it.c() !in migratedAnrsTimestamps }
                                .mapNotNull { buildAnrModel(it, ctx) }
                                .forEach { AnrCacheWriter.a(it) }
                        }
                    }
                // Runs even when the V2 flag or the last SDK state stops the chain, but is skipped
                // if an earlier step throws.
                updateLastMigrationTime()
            }
        ).runOrReportError("ANRs-V2 -> something went wrong while capturing early anr", true)
    }

    private fun fetchExitInfos(filter: ExitInfoExtractor, context: Context): List<ExitInfoRecord>? {
        // Away from the baseline, only exits since the last migration time are fetched; at the
        // baseline, only the latest five.
        return if (!isLastMigrationCurrent()) {
            filter.a(context, configurationsProvider.b())
                .b() as List<ExitInfoRecord>
        } else {
            filter.a(context, 5) as List<ExitInfoRecord>
        }
    }

    /**
     * The trace stream provider is invoked once; a null result builds no model.
     */
    private fun buildAnrModel(e: ExitInfoRecord, context: Context): AnrModel? = (e.d().invoke() as java.io.InputStream?)?.let {
        "ANRs-V2 -> found Anr $e and added for sync ".logDebug()
        val state = State.getNonChangingState(context)
        AnrModel.b().a(context, it, state, IncidentMetadata.Factory.create())
    }

    /**
     * Returns `true` when the last migration time equals the migration baseline timestamp.
     *
     * In that case only the latest five exit info entries are fetched instead of the entries
     * recorded since the last migration time.
     */
    private fun isLastMigrationCurrent(): Boolean {
        val currentLastMigrationTime = configurationsProvider.b()
        // Going through Number accepts either an Int or a Long value; a non-numeric value throws
        // here and is caught by the caller's runCatching.
        val migrationBaseLine = (AnrCacheManagerHelper.a.k().second as Number).toLong()

        return (currentLastMigrationTime == migrationBaseLine).also {
            if (it) {
                "ANRs-V2 -> last migration time is $currentLastMigrationTime".logDebug()
            }
        }
    }
}
