package com.app.dream11.chat

/** Chat connection changes, as RxNetworkConnectionHandler reports them. */
enum class ConnectionEvent {
    CONNECTION_SUCCESS,
    CONNECTION_ERROR,
    RECONNECTION_SUCCESS
}
