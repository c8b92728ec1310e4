package com.instabug.library.internal.utils.memory;

/**
 * Exception notifying that the currently available device memory limit is reached.
 */
public final class MemoryLimitException extends Exception {

    /**
     * The description becomes the exception message.
     */
    public MemoryLimitException(String description) {
        super(description);
    }
}
