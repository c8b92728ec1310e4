package com.app.dream11.model;

/** The server's answer to /timestamp: its current time in epoch millis. */
public class ServerTimeResponse {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
