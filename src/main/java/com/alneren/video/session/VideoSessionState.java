package com.alneren.video.session;

/** Life cycle of a playback session. */
public enum VideoSessionState {
    CREATED, LOADING, LOADED, STARTED, PLAYING, PAUSED, RESUMED, SUSPENDED, FINISHED, ERROR
}
