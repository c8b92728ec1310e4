package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCacheWriter
import com.instabug.anr.model.AnrModel
import com.instabug.bganr.AnrStartInfo.InvalidStart
import com.instabug.bganr.AnrStartInfo.MigratableStart
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.ExitInfoRecord
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.getOldSpanDir
import com.instabug.commons.isForeground
import com.instabug.commons.isValid
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.matchesTrace
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.ObjectInputStream
import kotlin.Pair

internal class AnrSessionMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: SpansCacheDirectory,
    private val configurationsProvider: BgAnrFeatureGate,
) : AnrMigrator {

    /**
     * Migrates valid Background ANRs found in old session directories.
     *
     * - Sessions are processed from the newest start time to the oldest.
     * - Falls back to a [MigrationResult] without incidents when migration fails.
     */
    override fun migrate(context: Context): MigrationResult {
        val dirs = crashesCacheDir.getOldSessionsDirectories()

        return runCatching {
            val startTimes = mutableListOf<Long>()
            // The sequence is lazy, so each session is validated only after the newer one before
            // it has updated this bound. Exit records the newer session already claimed are then
            // skipped.
            var latest = Long.MAX_VALUE
            val anrs = dirs.asSequence()
                .map { it.toDirAndStartTime() }
                .onEach { it.markAsMigratedIfNoStartTime() }
                .filterNot { it.second == null }
                .sortedByDescending { it.second }
                .onEach { logVerbose("ANRs-V2 -> Processing session ${it.first.name}") }
                .map { context.validateSession(it, latest) }
                .onEach { latest = it.startTime }
                .onEach { info -> info.infoTimeStamp?.let { startTimes.add(it) } }
                .filterIsInstance<MigratableStart>()
                .mapNotNull { context.createAnrIncident(it) }
                .toList()
            // Every old directory name is returned, including sessions that produced no incident.
            // startTimes holds the exit-record timestamps found during validation.
            MigrationResult(anrs, dirs.map { it.name }, startTimes)
        }.getOrReportError(
            fallback = MigrationResult(emptyList(), dirs.map { it.name }, emptyList()),
            message = "Failed to migrate Background ANRs",
            false,
        )
    }

    /**
     * Whether a foreground incident can be migrated while ANR reporting is enabled.
     */
    private fun Boolean.canMigrate(): Boolean =
        !this && configurationsProvider.isAnrEnabled()

    private fun File.toDirAndStartTime() = runCatching {
        // The start-time file is named "<millis>-sst", so "1700000000000-sst" gives 1700000000000.
        // Any other name yields null, and the session is then marked as migrated.
        this to CrashesCacheDir.getSessionStartTimeFile(this)?.name?.removeSuffix("-sst")?.toLongOrNull()
    }.getOrReportError(
        fallback = this to null,
        message = "ANRs-V2 -> Couldn't extract session start time",
    )

    /**
     * The current snapshot file is preferred, and the old one is read only if the current one is
     * missing.
     */
    private fun File.getStateSnapshotFile(): File? =
        StateSnapshotCaptor.getSnapshotFile(this).takeIf { it.exists() }
            ?: StateSnapshotCaptor.getOldSnapshotFile(this).takeIf { it.exists() }

    // If session has no start time, there's no need to push it through validation process
    private fun Pair<File, Long?>.markAsMigratedIfNoStartTime() {
        runCatching {
            val (dir, timestamp) = this
            if (timestamp != null) return

            AnrCacheDirectory.findBaselineFile(dir)?.rename("trace-mig.txt")
            logVerbose("ANRs-V2 -> Session ${dir.name} marked as migrated (no start time available)")
        }.runOrReportError(
            message = "ANRs-V2 -> Couldn't mark timeless session as migrated",
        )
    }

    private fun Context.validateSession(
        input: Pair<File, Long?>,
        latestAnrTimestamp: Long,
    ): AnrStartInfo {
        val (directory, sessionTimestamp) = input
        val baseline = runCatching { AnrCacheDirectory.findBaselineFile(directory) }
            .getOrReportError(
                fallback = null,
                message = "ANRs-V2 -> Error while searching for baseline file",
            )

        // sessionTimestamp cannot be null here because timeless sessions were filtered out before
        // validation.
        if (baseline == null) return InvalidStart(
            sessionStartTime = requireNotNull(sessionTimestamp),
            infoTimeStamp = null,
        )

        var inferredTime: Long? = null

        return runCatching {
            val start = requireNotNull(sessionTimestamp)
            val info = exitInfoExtractor.extract(this, start)

            // Only records strictly older than the previous, newer session's start time count. The
            // first session is compared against Long.MAX_VALUE, so any of its records qualifies.
            val reasonableInfo = info.records.lastOrNull { it.timestamp < latestAnrTimestamp }

            logVerbose("ANRs-V2 -> Reasonable Info for session ${directory.name} ${info.records}")
            logVerbose("ANRs-V2 -> Prominent info for session ${directory.name} $reasonableInfo")

            val prominentInfo = reasonableInfo?.takeIf {
                it.isValid() && it.matchesTrace(baseline)
            }
            inferredTime = prominentInfo?.timestamp

            if (prominentInfo != null) {
                logVerbose("ANRs-V2 -> An incident detected for session ${directory.name}")
                // A matched session becomes "trace-vld.txt", and createAnrIncident later looks for
                // the validated file.
                baseline.rename("trace-vld.txt")

                return@runCatching prominentInfo.toStartInfo(input)
            }

            logVerbose("ANRs-V2 -> No incidents detected for session ${directory.name}")
            baseline.rename("trace-mig.txt")

            InvalidStart(start, inferredTime)
        }.runOrReportError(
            message = "ANRs-V2 -> Couldn't validate session"
        ).onFailure { baseline.rename("trace-mig.txt") }.getOrElse { InvalidStart(
            sessionStartTime = requireNotNull(sessionTimestamp),
            infoTimeStamp = inferredTime,
        ) }
    }

    private fun ExitInfoRecord.toStartInfo(dirAndTime: Pair<File, Long?>): MigratableStart {
        return MigratableStart(
            directory = dirAndTime.first,
            sessionTimestamp = requireNotNull(dirAndTime.second),
            isBackground = !isForeground(),
            infoTimeStamp = timestamp,
        )
    }

    /**
     * This overwrites the baseline file with the record's trace, so after a match the baseline
     * holds the system trace.
     */
    private fun ExitInfoRecord.matchesTrace(baseline: File): Boolean =
        matchesTrace { stream -> baseline.outputStream().use { out -> stream.copyTo(out) } }


    private fun Context.createAnrIncident(
        migratableStart: MigratableStart,
    ): AnrModel? {
        val directory = migratableStart.directory
        val isBackground = migratableStart.isBackground
        val trace = runCatching { AnrCacheDirectory.findValidatedFile(directory) }.getOrReportError(
            fallback = null,
            message = "ANRs-V2 -> Error while searching for validated trace file",
        ) ?: return null

        // Background incidents need the feature gate and foreground incidents need ANR reporting.
        // The incident is dropped only when neither applies.
        if (!isBackground.isEligible() && !isBackground.canMigrate()) return null

        return runCatching {
            val state = directory.readState()
            state.modifyWithHubData()
            val screenshots = state?.let(reproScreenshotsDir::getOldSpanDir)

            AnrModel.Builder().build(
                this,
                trace.inputStream(),
                state,
                IncidentMetadata.Factory.create(),
                directory.name,
                screenshots,
                isBackground,
            )?.also {
                it.type = 1
                // The trace is renamed before the write, so a failed write still leaves the
                // session marked as migrated and it is not reported twice.
                trace.rename("trace-mig.txt")

                it.version = "v2"
                AnrCacheWriter.write(it)

                logVerbose("ANRs-V2 -> Session ${directory.name} migrated")
            }
        }.onFailure {
            // Build failures also mark the trace as migrated, so the same session is not retried.
            trace.rename("trace-mig.txt")
        }.getOrReportError(
            fallback = null,
            message = "ANRs-V2 -> Error while creating Anr incident.",
        )
    }

    /**
     * Whether a background incident can be migrated while the feature is enabled.
     */
    private fun Boolean.isEligible(): Boolean {
        return this && configurationsProvider.isEnabled()
    }

    /**
     * This returns null when there is no snapshot or it cannot be deserialized. In that case no
     * screenshots directory is looked up either.
     */
    private fun File.readState(): State? {
        val stateFile = getStateSnapshotFile() ?: return null

        return runCatching {
            ObjectInputStream(stateFile.inputStream()).use { it.readObject() as? State }
        }.getOrReportError(
            fallback = null,
            message = "Error while reading serialized file.",
        )
    }

}
