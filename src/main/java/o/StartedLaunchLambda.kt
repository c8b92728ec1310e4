package o

import kotlinx.coroutines.flow.SharingCommand

/**
 * Shares [upstream] into [shared] according to [started]: eager sharing collects at once, lazy sharing
 * waits for the first subscriber before collecting, and any other strategy follows its commands.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> WorkScope.StartedLaunchLambda(
    started: StartStrategy,
    upstream: DistinctValue<T>,
    shared: SharedEmitter<T>,
    initialValue: Any?
) {
    // Eager sharing starts collecting at once and never reads the subscription count.
    if (started === StartStrategy.EAGER) {
        upstream.collect(shared)
        return
    }
    when {
        // The lazy branch does not return, so it falls through to the single collect after the
        // when.
        started === StartStrategy.LAZY -> shared.subscriptionCount
            .FragmentViewBindingDelegateLambda { it > 0 }
        else -> {
            started.command(shared.subscriptionCount)
                .distinctChanges()
                .FragmentViewBindingsetter { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect(shared)
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // With no initial value the replay cache is cleared. Otherwise the
                            // initial value is emitted again, so later subscribers still see it.
                            if (initialValue === NO_VALUE) shared.resetReplayCache()
                            else shared.tryEmit(initialValue as T)
                        }
                        else -> {}
                    }
                }
            // Other strategies return here because their START command already collects, and the
            // trailing collect must not run a second time.
            return
        }
    }
    upstream.collect(shared)
}
