/*
 * Runs the producer side of a shared flow, emitting upstream values into shared whenever the
 * SharingStarted strategy allows it. Lazily suspends until subscriptionCount first exceeds zero
 * and then collects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE

/**
 * Shares [upstream] into [shared] according to [started]: eager sharing collects at once, lazy sharing
 * waits for the first subscriber before collecting, and any other strategy follows its commands.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> CoroutineScope.StartedLaunchLambda(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: Any?
) {
    if (started === SharingStarted.Eagerly) {
        upstream.collect(shared)
        return
    }
    when {
        started === SharingStarted.Lazily -> shared.subscriptionCount
            .first { it > 0 }
        else -> {
            // collectLatest cancels a running upstream collection whenever a new command arrives,
            // so any STOP command ends it. distinctUntilChanged drops repeated commands.
            started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect(shared)
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // NO_VALUE means there is no initial value, so the replay cache is
                            // cleared. Otherwise the initial value is emitted again.
                            if (initialValue === NO_VALUE) shared.resetReplayCache()
                            else shared.tryEmit(initialValue as T)
                        }
                        else -> {}
                    }
                }
            return
        }
    }
    // Reached only on the Lazily path, after the first subscriber appears.
    upstream.collect(shared)
}
