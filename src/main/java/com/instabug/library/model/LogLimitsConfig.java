package com.instabug.library.model;

/** Size limits of the SDK's disk logs: the whole directory and one file. */
public final class LogLimitsConfig {
    private final long directorySizeLimit;
    private final long fileSizeLimit;

    public LogLimitsConfig(long directorySizeLimit, long fileSizeLimit) {
        this.directorySizeLimit = directorySizeLimit;
        this.fileSizeLimit = fileSizeLimit;
    }

    public long getDirectorySizeLimit() {
        return directorySizeLimit;
    }

    public long getFileSizeLimit() {
        return fileSizeLimit;
    }
}
