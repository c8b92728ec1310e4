package com.instabug.bganr;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves the BG ANR filesystem layout within a given session's cache directory.
 * Covers both [findAnrDirectory] (read path — locate existing, return null if absent) and
 * [ensureTraceBlFile] (write path — lazily create and return the artifact path).
 */
public final class AnrCacheDirectory implements FileCacheDirectory {

    public static final AnrFileFinder Companion = new AnrFileFinder(null);

    private final SessionCacheDirectory sessionDirectory;

    public AnrCacheDirectory(SessionCacheDirectory sessionDirectory) {
        Intrinsics.checkNotNullParameter(sessionDirectory, "parentDir");
        this.sessionDirectory = sessionDirectory;
    }

    @Override
    public void deleteFileDir() {
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    @Override
    public File getFileDirectory() {
        // No current session gives null. Otherwise the bg_anr path is returned whether or not it
        // exists on disk.
        File sessionDir = sessionDirectory.getCurrentSessionDirectory();
        if (sessionDir != null) {
            return AnrFileFinder.getAnrDirectory(Companion, sessionDir);
        }
        return null;
    }

    /**
     * The find methods only read existing entries and never create anything; only
     * ensureTraceBlFile writes to disk.
     */
    public static final class AnrFileFinder {

        private AnrFileFinder() {
        }

        public AnrFileFinder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final File getAnrDirectory(AnrFileFinder finder, File sessionDir) {
            return finder.buildAnrDirectory(sessionDir);
        }

        private final File buildAnrDirectory(File sessionDir) {
            // Only builds the path sessionDir/bg_anr; nothing is checked or created.
            return new File(new StringBuilder().append(sessionDir.getAbsolutePath()).append(File.separator).append("bg_anr").toString());
        }

        private static final boolean isAnrDirectory(File file) {
            // Only directories pass, because a regular file is rejected before its name is
            // examined.
            return file.isDirectory()
                    && Intrinsics.areEqual(file.getName(), "bg_anr");
        }

        private static final boolean isTraceBlFile(File file) {
            return Intrinsics.areEqual(file.getName(), "trace-bl.txt");
        }

        private static final boolean isTraceVldFile(File it) {
            return Intrinsics.areEqual(it.getName(), "trace-vld.txt");
        }

        /**
         * @param sessionDir the root of a session cache directory
         * @return the BG ANR directory inside [sessionDir], or null if it doesn't exist
         */
        public final File findAnrDirectory(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            // listFiles returns null when sessionDir is not a directory or cannot be read, and
            // that case yields null here.
            File[] files = sessionDir.listFiles(AnrFileFinder::isAnrDirectory);
            File[] fileArr = files;
            File file = fileArr != null ? ArraysKt.firstOrNull(
                    fileArr
            ) : null;
            return file;
        }

        /**
         * @param sessionDir the root of a session cache directory
         * @return the `trace-bl.txt` file inside the BG ANR directory under [sessionDir], or null
         * if either the directory or the file doesn't exist
         */
        public final File findTraceBlFile(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            // This looks up an existing directory instead of building the path, so a missing
            // bg_anr yields null without creating anything.
            File anrDir = findAnrDirectory(sessionDir);
            if (anrDir != null) {
                // A null listing, such as when anrDir cannot be read, falls through to null.
                File[] files = anrDir.listFiles(AnrFileFinder::isTraceBlFile);
                if (files != null) {
                    return ArraysKt.firstOrNull(files);
                }
            }
            return null;
        }

        /**
         * @param sessionDir the root of a session cache directory
         * @return the `trace-vld.txt` file inside the BG ANR directory under [sessionDir], or null
         * if either the directory or the file doesn't exist
         */
        public final File findTraceVldFile(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            // Same lookup as findTraceBlFile: a missing directory or an unreadable listing yields
            // null.
            File anrDir = findAnrDirectory(sessionDir);
            if (anrDir != null) {
                File[] files = anrDir.listFiles(AnrFileFinder::isTraceVldFile);
                if (files != null) {
                    return ArraysKt.firstOrNull(files);
                }
            }
            return null;
        }

        /**
         * Resolves the on-disk location of the `trace-bl.txt` artifact under the BG ANR directory
         * inside [sessionDir], creating the directory and the file itself when missing.
         *
         * @param sessionDir the root of a session cache directory
         * @return the handle to the `trace-bl.txt` artifact inside the BG ANR directory under [sessionDir]
         */
        public final File ensureTraceBlFile(File sessionDir) throws IOException {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File anrDir = buildAnrDirectory(sessionDir);
            // If mkdirs leaves no directory behind, createNewFile below throws IOException, which
            // propagates to the caller.
            File anrDirOrNull = anrDir.exists() ? anrDir : null;
            if (anrDirOrNull == null) {
                anrDir.mkdirs();
            }
            File traceBlFile = new File(
                    new StringBuilder()
                            .append(anrDir.getAbsolutePath())
                            .append(File.separator)
                            .append("trace-bl.txt")
                            .toString()
            );
            File traceBlFileOrNull = traceBlFile.exists() ? traceBlFile : null;
            if (traceBlFileOrNull == null) {
                // An existing file is returned with its contents untouched; createNewFile is
                // reached only when the file is missing.
                traceBlFile.createNewFile();
            }
            return traceBlFile;
        }
    }
}
