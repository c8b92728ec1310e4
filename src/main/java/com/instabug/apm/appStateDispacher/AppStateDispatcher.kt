/*
 * Relays app state events from AppStateEventBus to registered listeners. subscribe binds once to a
 * stream filtered by event class. Each event is then handed to the executor, which gives every
 * listener the event paired with the previously dispatched event and afterwards records the new
 * event as current. Listeners are held weakly, and each add/register and remove/unregister pair
 * does the same thing.
 */
package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.instabugeventbus.operators.DistinctBy
import com.instabug.library.core.eventbus.instabugeventbus.operators.distinctBy
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * a Dispatcher class that gets configured to dispatchData [AppStateDispatch] to [AppStateListener]s
 *
 * */
internal class AppStateDispatcher(private val executor: Executor) {

    /**
     * Events are keyed by their class, so two events of the same class count as duplicates
     * regardless of their contents. A null event maps to a null key.
     */
    private val distinctEvents: DistinctBy<AppStateEvent?, *> = AppStateEventBus.distinctBy(
        { it?.let { event -> event::class } }
    )
    /**
     * The WeakHashMap backing means a listener nobody else references can be collected and
     * silently drops out without removeListener.
     */
    private val listeners: MutableSet<AppStateListener> = Collections.synchronizedSet(
        Collections.newSetFromMap(
            WeakHashMap()
        )
    )

    private var currentEvent: AppStateEvent? = null
    private var subscription: IBGDisposable? = null

    fun addListener(listener: AppStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AppStateListener) {
        unregisterListener(listener)
    }

    fun registerListener(listener: AppStateListener) {
        addListener(listener)
    }
    
    fun unregisterListener(listener: AppStateListener) {
        listeners.remove(listener)
    }

    /**
     * bind the [AppStateEventBus] with this object to pass new events to all [AppStateListener]s
     * */
    fun subscribe() {
        // prevent binding several times
        if (subscription == null) {
            // Null events from the bus are ignored and never reach the executor.
            subscription = distinctEvents.subscribe { event -> event?.let(::dispatchAndUpdateCurrentState) }
        }
    }

    private fun dispatchAndUpdateCurrentState(event: AppStateEvent) {
        executor.execute {
            notifyListeners(event)
        }
    }

    private fun notifyListeners(event: AppStateEvent) {

        // A synchronizedSet must be locked on itself while iterating. Otherwise a concurrent add
        // or remove could throw ConcurrentModificationException.
        synchronized(listeners) { // safe for parallel execution changing the set data
            for (listener in listeners) {
                // The current state is read before updateCurrentState runs, so listeners see the
                // previous event. For example, a foreground event arriving after a background one
                // is delivered as (foreground, background).
                listener.onAppStateEvent(AppStateDispatch(event, getCurrentState()))
            }
        }

        // This must run after notifying so that the pair listeners receive is (new, previous) and
        // not (new, new).
        updateCurrentState(event)
    }


    private fun updateCurrentState(event: AppStateEvent) {
        synchronized(this) {
            currentEvent = event
        }
    }

    fun getCurrentState(): AppStateEvent? {
        // Locking on this matches updateCurrentState, so callers on any thread see the value
        // written on the executor thread.
        synchronized(this) {
            return currentEvent
        }
    }

}
