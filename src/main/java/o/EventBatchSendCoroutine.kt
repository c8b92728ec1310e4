/*
 * Sends one batch of events through the repository. Each id stays in the mediator's shared
 * inTransitIds set only while its send is in flight, so an event already being sent is not sent
 * again. A Success whose status is exactly "Success" marks the events FILTERED. Network and API
 * errors pass the batch to scheduleRetry.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.CoroutineScope

/**
 * Events already in transit are skipped and the rest are marked in transit before sending. Every
 * result below then releases the ids of the filtered batch.
 */
internal suspend fun eventBatchSend(change: CoroutineScope, eventBatch: EventBatchInternal, outer: EventsMediator) {
    // Drop events that are already in transit and mark the rest as in transit
    val filteredBatch = EventBatchInternal(eventBatch.events.filter { event ->
        if (outer.inTransitIds.contains(event.eventId)) {
            PluggerLog.d("EventsMediator", "DUPLICATE: inTransitEventIds to network: ${event.eventId}")
            false
        } else {
            // The check and the add run per event in list order, so a batch holding the same id
            // twice keeps only the first copy and drops the second.
            outer.inTransitIds.add(event.eventId)
            true
        }
    })

    PluggerLog.d(
        "EventsMediator",
        "postEvents to network ${EventsMediator.formatIds(filteredBatch.events)}"
    )
    // The batch is sent even if filtering left it empty.
    when (val result = outer.eventsRepository.sendBatch(filteredBatch)) {
                is SendResult.Success -> {
                    val isSuccessFail = result.status

                    for (eventId in filteredBatch.events) {
                        outer.inTransitIds.remove(eventId.eventId)
                    }
                    PluggerLog.d(
                        "EventsMediator",
                        "inTransitEventIds to network after API response ${outer.inTransitIds.toString()}"
                    )

                    PluggerLog.i("EventsMediator::BatchSent", "Batch Sent Successfully, batch ids: ${EventsMediator.formatIds(filteredBatch.events)}")
                    // Any other status still frees the ids, but the events are neither marked nor
                    // retried.
                    if(isSuccessFail == "Success") {
                        // Mark the sent events as FILTERED
                        val eventIds = eventBatch.events.map { it.eventId }
                        outer.eventsRepository.updateEventStatus(
                            change,
                            eventIds,
                            "FILTERED"
                        )
                    }
                }
                is SendResult.NetworkError -> {
                    for (eventId in filteredBatch.events) {
                        outer.inTransitIds.remove(eventId.eventId)
                    }
                    PluggerLog.i("EventsMediator::BatchFailed", "Batch failed, NETWORK ERROR batch ids: ${EventsMediator.formatIds(filteredBatch.events)}")
                    // The retry gets the original eventBatch, including events skipped above as in
                    // transit.
                    outer.scheduleRetry(eventBatch)
                }
                is SendResult.ApiException -> {
                    for (eventId in filteredBatch.events) {
                        outer.inTransitIds.remove(eventId.eventId)
                    }
                    PluggerLog.i("EventsMediator::BatchFailed", "Batch failed, API EXCEPTION $result , batch ids: ${EventsMediator.formatIds(filteredBatch.events)}")
                    outer.scheduleRetry(eventBatch)
                }
            }
}
