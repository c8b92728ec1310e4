package com.instabug.early_crash.configurations

/**
 * Early-crash settings: the cache limit, the effective enabled state (set writes the stored flag)
 * and the stored flag alone.
 */
interface EarlyCrashConfigs {
    val maxSize: Int
    var isEnabled: Boolean
    val isPersistenceEnabled: Boolean
}
