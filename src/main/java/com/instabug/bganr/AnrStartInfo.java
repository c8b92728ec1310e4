/*
 * Describes an ANR start by a start time and an optional info timestamp, in one of two value
 * forms. InvalidStart holds only those two values, while MigratableStart adds a directory and a
 * background flag. Both define equality, hashing and toString over their fields, so two instances
 * with the same field values compare equal.
 */
package com.instabug.bganr;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public interface AnrStartInfo {

    /**
     * This is a primitive, so it is always present, unlike getInfoTimeStamp, which may return
     * null.
     */
    long getStartTime();

    Long getInfoTimeStamp();

    /**
     * Holds only the two shared values, with no directory.
     */
    final class InvalidStart implements AnrStartInfo {
        private final long startTime;
        private final Long infoTimeStamp;

        public InvalidStart(long startTime, Long infoTimeStamp) {
            this.startTime = startTime;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override
        public long getStartTime() {
            return startTime;
        }

        @Override
        public Long getInfoTimeStamp() {
            return infoTimeStamp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another InvalidStart can be equal, so a MigratableStart with the same times
            // never is.
            if (!(obj instanceof AnrStartInfo.InvalidStart)) {
                return false;
            }
            AnrStartInfo.InvalidStart other = (AnrStartInfo.InvalidStart) obj;
            if (getStartTime() != other.getStartTime()) {
                return false;
            }
            // Intrinsics.areEqual treats two null timestamps as equal and a null against a value
            // as unequal.
            return Intrinsics.areEqual(getInfoTimeStamp(), other.getInfoTimeStamp());
        }

        @Override
        public int hashCode() {
            // Combines the start time hash and the timestamp hash with multiplier 31, using 0 for
            // a null timestamp; for example, startTime 5 and a null timestamp give 5 * 31 + 0 =
            // 155.
            return Long.hashCode(getStartTime()) * 31 + (getInfoTimeStamp() == null ? 0 : getInfoTimeStamp().hashCode());
        }

        @Override
        public String toString() {
            // Produces text such as Invalid(startTime=5, infoTimeStamp=null), labelled Invalid
            // rather than with the class name.
            return new StringBuilder("Invalid(startTime=").append(getStartTime()).append(", infoTimeStamp=").append(getInfoTimeStamp())
                    .append(')').toString();
        }
    }

    /**
     * Adds a directory and a background flag to the shared start time and optional timestamp.
     */
    final class MigratableStart implements AnrStartInfo {
        private final File directory;
        private final long startTime;
        private final boolean isBackground;
        private final Long infoTimeStamp;

        public MigratableStart(File directory, long startTime, boolean isBackground, Long infoTimeStamp) {
            // The directory is required, while infoTimeStamp may be null.
            Intrinsics.checkNotNullParameter(directory, "directory");
            this.directory = directory;
            this.startTime = startTime;
            this.isBackground = isBackground;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override
        public long getStartTime() {
            return startTime;
        }

        @Override
        public Long getInfoTimeStamp() {
            return infoTimeStamp;
        }

        public final File getDirectory() {
            return directory;
        }

        public final boolean isBackground() {
            return isBackground;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnrStartInfo.MigratableStart)) {
                return false;
            }
            AnrStartInfo.MigratableStart other = (AnrStartInfo.MigratableStart) obj;
            // Fields are compared in declaration order, and the first mismatch returns false; File
            // equality follows java.io.File's path comparison.
            if (!Intrinsics.areEqual(directory, other.directory)) {
                return false;
            }
            if (getStartTime() != other.getStartTime()) {
                return false;
            }
            if (isBackground != other.isBackground) {
                return false;
            }
            return Intrinsics.areEqual(getInfoTimeStamp(), other.getInfoTimeStamp());
        }

        @Override
        public int hashCode() {
            int directoryHash = directory.hashCode();
            int startTimeHash = Long.hashCode(getStartTime());
            // The boolean contributes 1 or 0; for example, with directory hash d, startTime 5,
            // true and a null timestamp, the result is ((d*31+5)*31+1)*31.
            return ((directoryHash * 31 + startTimeHash) * 31 + (isBackground ? 1 : 0)) * 31
                    + (getInfoTimeStamp() == null ? 0 : getInfoTimeStamp().hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("Migratable(directory=").append(directory).append(", startTime=").append(getStartTime())
                    .append(", isBackground=").append(isBackground).append(", infoTimeStamp=").append(getInfoTimeStamp()).append(')').toString();
        }
    }
}
