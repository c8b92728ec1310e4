package com.instabug.library.logging.disklogs;

import android.text.format.DateUtils;

import com.instabug.library.internal.resolver.ConfigResolver;
import com.instabug.library.model.LogLimitsConfig;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Static helpers for a log directory whose files are named with a millisecond timestamp followed
 * by ".txt".
 */
public final class DiskLogsUtils {

    private DiskLogsUtils() {
    }

    public static final DiskLogsUtils INSTANCE = new DiskLogsUtils();

    /**
     * Deletes the oldest log file in the given directory.
     *
     * @param dir the directory containing log files
     */
    public static void deleteOldestFile(File dir) {
        // A null directory or a failed listing leaves nothing to delete.
        File[] files = (dir != null) ? dir.listFiles() : null;
        if (files == null || files.length == 0) return;

        List<File> logFiles = CollectionsKt.mutableListOf(Arrays.copyOf(files, files.length));
        // After the ascending sort, index 0 is the least recently modified file; the result of
        // delete is ignored.
        FileUtils.sortByLastModifiedAsc(logFiles);

        logFiles.get(0).delete();
    }

    /**
     * Checks if the size of the directory reaches the configured limit.
     *
     * @param logsDir the directory to check
     * @return true if the directory size reaches or exceeds the configured limit
     */
    public static boolean isSizeExceeded(File logsDir) {
        if (logsDir == null) {
            return false;
        }

        LogLimitsConfig config = ConfigResolver.getInstance().getLogLimitsConfig();
        // With no config the limit falls back to 20000, and reaching it counts as exceeded.
        long maxSize = (config != null) ? config.getDirectorySizeLimit() : 20000L;

        return FileUtils.getSize(logsDir) >= maxSize;
    }

    /**
     * Checks if a log file reaches the configured maximum size.
     *
     * @param logFile the log file to check
     * @return true if file size reaches or exceeds the configured limit
     */
    public static boolean isLogFileTooLarge(File logFile) {
        LogLimitsConfig config = ConfigResolver.getInstance().getLogLimitsConfig();
        // With no config the limit falls back to 5000; equal size already counts as too large.
        long maxFileSizeInKb = (config != null) ? config.getFileSizeLimit() : 5000L;

        long actualFileSizeKb = FileUtils.getSize(logFile);
        return actualFileSizeKb >= maxFileSizeInKb;
    }

    /**
     * Parses the filename of a log file to extract its timestamp in milliseconds.
     * Filenames are expected to be timestamps appended with ".txt".
     *
     * @param logFile the log file to parse
     * @return the timestamp in milliseconds, or -1 if parsing fails
     */
    public static long parseLogFileTimestamp(File logFile) {
        try {
            if (logFile == null) return -1;

            String filename = logFile.getName();
            // Only a ".txt" suffix is removed, so "1700000000000.txt" parses to 1700000000000, and
            // any non-numeric name gives -1.
            if (StringsKt.endsWith(filename, ".txt", false)) {
                filename = StringsKt.replace(filename, ".txt", "", false);
            }

            return Long.parseLong(filename);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Retrieves the latest log file from the given directory or creates a new one if none exists
     * or the latest one is not from today.
     *
     * @param logsDir the directory containing log files
     * @return the latest log file, or null if the directory is null
     * @throws IOException if creating a new file fails
     */
    public static File getLatestLogFile(File logsDir) throws IOException {
        if (logsDir == null) {
            return null;
        }

        File[] files = logsDir.listFiles();
        if (files == null || files.length == 0) {
            return createNewLogFile(logsDir);
        }

        List<File> logFiles = CollectionsKt.mutableListOf(Arrays.copyOf(files, files.length));
        FileUtils.sortByLastModifiedAsc(logFiles);

        int latestIndex = CollectionsKt.getLastIndex(logFiles);
        File latestFile = logFiles.get(latestIndex);

        // A newest file whose name does not parse gives -1, so a new file is created instead of
        // appending to it.
        return isFileFromToday(latestFile) ? latestFile : createNewLogFile(logsDir);
    }

    /**
     * Checks if a log file was created today by parsing its timestamp.
     *
     * @param logFile the log file to check
     * @return true if the log file is from today, false otherwise
     */
    public static boolean isFileFromToday(File logFile) {
        if (logFile == null) return false;
        long fileTimestamp = parseLogFileTimestamp(logFile);
        // A failed parse gives -1, which never counts as today.
        return DateUtils.isToday(fileTimestamp);
    }

    /**
     * Creates a new log file in the given directory with the current timestamp as its name.
     *
     * @param logsDir the directory where the new file will be created
     * @return the new file, or null if the directory is null or the file could not be created
     * @throws IOException if the file could not be created
     */
    public static File createNewLogFile(File logsDir) throws IOException {
        if (logsDir == null) {
            return null;
        }

        // The name comes from the current time in milliseconds, so two calls in the same
        // millisecond map to the same path, and that file is reused.
        String newFilePath = logsDir.getAbsolutePath() + "/" + TimeUtils.currentTimeMillis() + ".txt";
        File newLogFile = new File(newFilePath);

        if (!newLogFile.exists()) {
            // Null is returned if createNewFile reports false, for example when the file was
            // created between the two checks.
            return newLogFile.createNewFile() ? newLogFile : null;
        }

        return newLogFile;
    }
}
