package com.instabug.apm.di;

/** Supplies an instance on each call (may be null when the feature is not set up). */
public interface Provider<T> {
    T invoke();
}
