package o;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Written for o/ArrayTypeDescriptor (a copy of kotlinx-serialization's
 * ArrayClassDesc), whose base, the internal ListLikeDescriptor, has a private constructor (Kotlin
 * callers use a synthetic one). Only what the copy uses: the constructor (element descriptor and the
 * marker argument) and the type name it overrides.
 */
public abstract class TypeDescriptor {
    private final SerialDescriptor elementDescriptor;

    protected TypeDescriptor(SerialDescriptor elementDescriptor, byte marker) {
        this.elementDescriptor = elementDescriptor;
    }

    public abstract String getTypeName();
}
