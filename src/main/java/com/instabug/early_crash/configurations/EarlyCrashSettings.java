/*
 * Exposes early crash capture settings backed by EarlyCrashPreferences, with a fixed maximum size
 * of 100 whatever is stored.
 */
package com.instabug.early_crash.configurations;

import com.instabug.crash.utils.CrashReportingUtility;

import org.jetbrains.annotations.NotNull;

public final class EarlyCrashSettings implements EarlyCrashConfigs{
    private final EarlyCrashPreferences persistence;

    public EarlyCrashSettings(@NotNull EarlyCrashPreferences persistence) {

        this.persistence = persistence;
    }

    @Override
    public int getMaxSize() {
        return 100;
    }

    @Override
    public void setEnabled(boolean z) {
        persistence.setEarlyCaptureEnabled(z);
    }

    @Override
    public boolean isEnabled() {
        // Requires both the stored flag and crash reporting, so setEnabled(true) alone can still
        // leave this false, while isPersistenceEnabled reports only the stored flag.
        return isPersistenceEnabled() && CrashReportingUtility.isCrashReportingEnabled();
    }

    @Override
    public boolean isPersistenceEnabled() {
        return persistence.isEarlyCaptureEnabled();
    }
}
