package com.instabug.apm.networkinterception.repository;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

/** Holds the network-log listener the app registered. */
public interface NetworkInterceptionRepository {
    NetworkLogListener getNetworkLogListener();

    void setNetworkLogListener(NetworkLogListener listener);
}
