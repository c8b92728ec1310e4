package com.app.dream11.chat

import com.sendbird.android.handler.ConnectionHandler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Turns the chat SDK's connection callbacks into a stream of ConnectionEvents. */
class RxNetworkConnectionHandler : ConnectionHandler {
    private val subject: PublishSubject<ConnectionEvent> = PublishSubject.create()

    fun getSubject(): Observable<ConnectionEvent> = subject

    fun emitEvent(event: ConnectionEvent) {
        subject.onNext(event)
    }

    override fun onConnected(userId: String) {}

    override fun onDisconnected(userId: String) {}

    override fun onReconnectStarted() {}

    override fun onReconnectSucceeded() {
        emitEvent(ConnectionEvent.RECONNECTION_SUCCESS)
    }

    override fun onReconnectFailed() {
        emitEvent(ConnectionEvent.CONNECTION_ERROR)
    }
}
