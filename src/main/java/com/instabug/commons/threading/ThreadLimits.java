package com.instabug.commons.threading;

/** Pool and queue sizes for the crash SDK's thread pools. */
public interface ThreadLimits {
    int getCorePoolSize();

    int getMaxPoolSize();

    int getQueueSize();
}
