// Stand-in: the plugger SDK's DAO of its queued events (the SDK is not served), which the tree's
// app/PluggerEventDao (Room's generated implementation over the pluggerEvents table) implements:
// the four queries it overrides, suspending where that implementation takes a Continuation.
package app

interface EventDao {
    /** Stores the events (a stored row with the same id is replaced). */
    suspend fun insertAll(events: List<@JvmSuppressWildcards PluggerEvent>)

    /** Events of [eventType] whose id is not in [excludedIds], oldest first. */
    fun getEventsByTypeExcluding(eventType: String, excludedIds: ArrayList<String>): List<PluggerEvent>

    /** Deletes the events with these ids, type and status; answers how many went. */
    suspend fun deleteByIdsTypeAndStatus(ids: ArrayList<String>, eventType: String, status: Int): Int

    /** Deletes the events with these ids and type; answers how many went. */
    suspend fun deleteByIdsAndType(ids: ArrayList<String>, eventType: String): Int
}
