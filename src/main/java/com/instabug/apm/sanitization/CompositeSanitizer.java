package com.instabug.apm.sanitization;

import java.util.ArrayList;
import java.util.List;

/** Runs its sanitizers in order; an item dropped (null) by one is not handed to the next. */
public final class CompositeSanitizer<T> implements Sanitizer<T> {
    private final List<Sanitizer<T>> sanitizers = new ArrayList<>();

    public void addSanitizer(Sanitizer<T> sanitizer) {
        if (sanitizer != null) {
            sanitizers.add(sanitizer);
        }
    }

    @Override
    public T sanitize(T item) {
        T current = item;
        for (Sanitizer<T> sanitizer : sanitizers) {
            if (current == null) {
                return null;
            }
            current = sanitizer.sanitize(current);
        }
        return current;
    }
}
