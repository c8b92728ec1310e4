package com.instabug.apm.di;

/** Hands out a value on demand (the current app state, a clock reading, a use case, an executor). */
public interface AppStateProvider<T> {
    T invoke();
}
