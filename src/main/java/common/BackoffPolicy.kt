package common

/**
 * Written for common/SubscriptionLifecycleManager and shared/LiveSubscriptionsImpl,
 * which take one: the wait before a subscription retry or reconnect, by how many were made before
 * (0 for the first).
 */
interface BackoffPolicy {
    fun getDelayMillis(attempt: Int): Long
}
