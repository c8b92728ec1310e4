package com.instabug.library.diagnostics.sdkEvents.configurations;

/** Whether SDK diagnostic events are collected and sent (server flag). */
public interface SdkEventsConfiguration {
    boolean isEnabled();
}
