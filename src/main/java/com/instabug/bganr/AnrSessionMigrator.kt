/*
 * Turns trace files left in older session cache directories into stored ANR incidents. migrate
 * reads each directory's start time from its -sst file and sets aside sessions that have none. It
 * validates the rest newest first against records from the exit-info extractor, bounding each
 * session by the start time returned for the newer session just handled. Validation renames a
 * session's baseline trace to trace-vld.txt or trace-mig.txt. createAnrIncident looks up the trace
 * through findTraceVldFile and renames it to trace-mig.txt once an incident is built or building
 * fails.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.a as AnrCacheWriter
import com.instabug.anr.model.a as AnrModel
import com.instabug.bganr.AnrStartInfo.InvalidStart
import com.instabug.bganr.AnrStartInfo.MigratableStart
import com.instabug.commons.g as ExitInfoExtractor
import com.instabug.commons.f as ExitInfoRecord
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.getOldSpanDir
import com.instabug.commons.h.b as isForeground
import com.instabug.commons.h.a as isValid
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.h.a as matchesTrace
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.ObjectInputStream
import kotlin.Pair

/**
 * Holds the session cache, the exit-info extractor, the screenshots span directory and the feature
 * gate; latest and startTimes are local to each migrate call, so no state carries over between
 * calls.
 */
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
        // Every old directory name goes into the result, whether or not it yields an incident,
        // both on success and in the failure default.
        val dirs = crashesCacheDir.oldSessionsDirectories

        return runCatching {
            val startTimes = mutableListOf<Long>()
            // The sequence is lazy, so each element passes through validateSession and the onEach
            // after it before the next element is validated. Example: with sessions at 300, 200
            // and 100, the first is checked against Long.MAX_VALUE; if it returns startTime 300,
            // the session at 200 only considers records whose c() is below 300.
            var latest = Long.MAX_VALUE
            // sortedByDescending consumes the whole upstream sequence first, so every timeless
            // session is marked before any validation starts.
            val anrs = dirs.asSequence()
                .map { it.toDirAndStartTime() }
                .onEach { it.markAsMigratedIfNoStartTime() }
                .filterNot { it.second == null }
                .sortedByDescending { it.second }
                .onEach { "ANRs-V2 -> Processing session ${it.first.name}".logVerbose() }
                .map { context.validateSession(it, latest) }
                .onEach { latest = it.startTime }
                .onEach { info -> info.infoTimeStamp?.let { startTimes.add(it) } }
                .filterIsInstance<MigratableStart>()
                .mapNotNull { context.createAnrIncident(it) }
                .toList()
            MigrationResult(anrs, dirs.map { it.name }, startTimes)
        }.getOrReportError(
            MigrationResult(emptyList<Any>(), dirs.map { it.name }, emptyList<Any>()),
            "Failed to migrate Background ANRs",
            false,
        )
    }

    /**
     * Whether a foreground incident can be migrated while ANR reporting is enabled.
     */
    private fun Boolean.canMigrate(): Boolean =
        !this && configurationsProvider.isAnrEnabled()

    /**
     * Pairs the directory with the number before the -sst suffix of its first matching file, so
     * 1700-sst gives 1700; a missing file, a non-numeric prefix or a listing error gives null.
     */
    private fun File.toDirAndStartTime() = runCatching {
        this to listFiles { file -> file.name.endsWith("-sst") }?.firstOrNull()?.name?.removeSuffix("-sst")?.toLongOrNull()
    }.getOrReportError(
        default = this to null,
        message = "ANRs-V2 -> Couldn't extract session start time",
    )

    /**
     * The SDK picks the session's snapshot file (old or current, serialized or JSON), and reads it
     * in readState whichever form it has.
     */
    private fun File.getStateSnapshotFile(): File? =
        StateSnapshotCaptor.getStateSnapshotFile(this)

    // If session has no start time, there's no need to push it through validation process
    private fun Pair<File, Long?>.markAsMigratedIfNoStartTime() {
        runCatching {
            val (dir, timestamp) = this
            // This return leaves the whole function because runCatching is inline, so sessions
            // with a start time are left untouched here.
            if (timestamp != null) return

            AnrCacheDirectory.Companion.findTraceBlFile(dir)?.rename("trace-mig.txt")
            "ANRs-V2 -> Session ${dir.name} marked as migrated (no start time available)".logVerbose()
        }.runOrReportError(
            message = "ANRs-V2 -> Couldn't mark timeless session as migrated",
        )
    }

    private fun Context.validateSession(
        input: Pair<File, Long?>,
        latestAnrTimestamp: Long,
    ): AnrStartInfo {
        val (directory, sessionTimestamp) = input
        val baseline = runCatching { AnrCacheDirectory.Companion.findTraceBlFile(directory) }
            .getOrReportError(
                default = null,
                message = "ANRs-V2 -> Error while searching for baseline file",
            )

        // sessionTimestamp is non-null here because migrate drops timeless pairs before calling; a
        // session without a baseline trace is invalid and has no inferred time.
        if (baseline == null) return InvalidStart(
            requireNotNull(sessionTimestamp),
            null,
        )

        // Declared outside runCatching so the fallback InvalidStart can still carry a value found
        // before an exception.
        var inferredTime: Long? = null

        return runCatching {
            val start = requireNotNull(sessionTimestamp)
            val info = exitInfoExtractor.a(this, start)

            // Keeps the last record whose c() is below the bound set by the newer session; an
            // empty list or no such record gives null.
            val reasonableInfo = (info.b() as List<ExitInfoRecord>).lastOrNull { it.c() < latestAnrTimestamp }

            "ANRs-V2 -> Reasonable Info for session ${directory.name} ${info.b()}".logVerbose()
            "ANRs-V2 -> Prominent info for session ${directory.name} $reasonableInfo".logVerbose()

            // Both checks must pass; matchesTrace also writes into the baseline file.
            val prominentInfo = reasonableInfo?.takeIf {
                isValid(it) && it.matchesTrace(baseline)
            }
            inferredTime = prominentInfo?.c()

            if (prominentInfo != null) {
                "ANRs-V2 -> An incident detected for session ${directory.name}".logVerbose()
                // The new name lets createAnrIncident find this trace through findTraceVldFile.
                baseline.rename("trace-vld.txt")

                return@runCatching prominentInfo.toStartInfo(input)
            }

            "ANRs-V2 -> No incidents detected for session ${directory.name}".logVerbose()
            baseline.rename("trace-mig.txt")

            // On any exception, the error is reported, the baseline is renamed to trace-mig.txt
            // and an InvalidStart is returned with whatever inferredTime had been set.
            InvalidStart(start, inferredTime)
        }.runOrReportError(
            message = "ANRs-V2 -> Couldn't validate session"
        ).onFailure { baseline.rename("trace-mig.txt") }.getOrElse { InvalidStart(
            requireNotNull(sessionTimestamp),
            inferredTime,
        ) }
    }

    /**
     * Throws if the pair has no time, which the earlier filtering rules out; the background flag
     * is the negation of isForeground on this record.
     */
    private fun ExitInfoRecord.toStartInfo(dirAndTime: Pair<File, Long?>): MigratableStart {
        return MigratableStart(
            dirAndTime.first,
            requireNotNull(dirAndTime.second),
            !isForeground(this),
            c(),
        )
    }

    /**
     * The callback copies the supplied stream into the baseline file and replaces its previous
     * contents.
     */
    private fun ExitInfoRecord.matchesTrace(baseline: File): Boolean =
        matchesTrace(this) { stream -> baseline.outputStream().use { out -> (stream as java.io.InputStream).copyTo(out) } }


    private fun Context.createAnrIncident(
        migratableStart: MigratableStart,
    ): AnrModel? {
        val directory = migratableStart.directory
        val isBackground = migratableStart.isBackground
        val trace = runCatching { AnrCacheDirectory.Companion.findTraceVldFile(directory) }.getOrReportError(
            default = null,
            message = "ANRs-V2 -> Error while searching for validated trace file",
        ) ?: return null

        // Background incidents pass when the feature is enabled, and foreground ones when ANR
        // reporting is enabled. Otherwise null is returned and the trace keeps its trace-vld.txt
        // name.
        if (!isBackground.isEligible() && !isBackground.canMigrate()) return null

        return runCatching {
            val state = directory.readState()
            state.modifyWithHubData()
            // Screenshots are only looked up when a state was read.
            val screenshots = state?.let(reproScreenshotsDir::getOldSpanDir)

            AnrModel.b().a(
                this,
                trace.inputStream(),
                state,
                IncidentMetadata.Factory.create(),
                directory.name,
                screenshots,
                isBackground,
            )?.also {
                // These steps run only when the builder returns a model; a null model leaves the
                // trace named trace-vld.txt.
                it.a(1)
                trace.rename("trace-mig.txt")

                it.a("v2")
                AnrCacheWriter.a(it)

                "ANRs-V2 -> Session ${directory.name} migrated".logVerbose()
            }
        }.onFailure {
            // A failure while building or storing renames the trace just as success does, and
            // getOrReportError turns the failure into null.
            trace.rename("trace-mig.txt")
        }.getOrReportError(
            default = null,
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
     * Returns null when no snapshot file is found; a read failure is reported and also yields
     * null.
     */
    private fun File.readState(): State? {
        val stateFile = getStateSnapshotFile() ?: return null

        return runCatching {
            StateSnapshotCaptor.getStateSnapshot(this)
        }.getOrReportError(
            default = null,
            message = "Error while reading serialized file.",
        )
    }

}
