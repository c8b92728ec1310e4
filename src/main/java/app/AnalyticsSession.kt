package app

/**
 * The payments SDK's analytics session, which its trackers take before each event (written from
 * app/WalletAnalytics.java, which only takes the instance; the events go to AnalyticsManager).
 */
object AnalyticsSession
