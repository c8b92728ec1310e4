package common

/** Identifies one load of a screen for performance tracking. */
data class PerformanceParams(val loadInstanceId: String, val source: String, val screenName: String)
