/*
 * Callback contract for reacting to a memory-trim signal, described by a MemoryTrimType.
 */
package app;

import com.facebook.common.memory.MemoryTrimType;

public interface MemoryTrimListener {
    void trim(MemoryTrimType memoryTrimType);
}
