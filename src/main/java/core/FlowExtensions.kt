package core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/** Waits [timeMillis] before each value is passed on. */
fun <T> Flow<T>.delayEach(timeMillis: Long): Flow<T> = onEach { delay(timeMillis) }

/** Waits [timeMillis] before the flow starts. */
fun <T> Flow<T>.delayStart(timeMillis: Long): Flow<T> = onStart { delay(timeMillis) }

/** Emits [fallback] when [predicate] accepts the thrown error, otherwise rethrows it. */
fun <T> Flow<T>.catchWithFallback(fallback: T, predicate: (Throwable) -> Boolean = { true }): Flow<T> =
    catch { e ->
        if (predicate(e)) {
            // The fallback comes after any values already passed on, and the flow then completes.
            emit(fallback)
        } else {
            // Errors the predicate rejects go downstream unchanged.
            throw e
        }
    }

/** Maps each value to a flow and emits all of its values. */
fun <T, R> Flow<T>.flatMapEach(transform: suspend (T) -> Flow<R>): Flow<R> =
    this.transform { value -> emitAll(transform(value)) }
