/*
 * Immutable float rectangle: size holds width then height, and position holds x then y, each
 * unpacked by its getter. Equality and hashing use both pairs, so frames with equal numbers in the
 * same slots are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class FrameBounds {
    public final Pair<Float, Float> size;
    public final Pair<Float, Float> position;

    public FrameBounds(Pair<Float, Float> size, Pair<Float, Float> position) {
        // Kotlin's null checks reject a null pair here and name the parameter, so every getter can
        // dereference both pairs.
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(position, "position");
        this.size = size;
        this.position = position;
    }

    public final float getX() {
        return ((Number) this.position.getFirst()).floatValue();
    }

    public final float getY() {
        return ((Number) this.position.getSecond()).floatValue();
    }

    public final float getWidth() {
        return ((Number) this.size.getFirst()).floatValue();
    }

    public final float getHeight() {
        return ((Number) this.size.getSecond()).floatValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameBounds)) {
            return false;
        }
        FrameBounds that = (FrameBounds) other;
        if (!Intrinsics.areEqual(this.size, that.size)) {
            return false;
        }
        return Intrinsics.areEqual(this.position, that.position);
    }

    @Override
    public int hashCode() {
        // Combines the pair hashes as size * 31 + position, matching equals, which compares the
        // same two pairs.
        return (this.size.hashCode() * 31) + this.position.hashCode();
    }

    @Override
    public String toString() {
        // Prints Kotlin's pair form, for example SafeFrame(size=(100.0, 50.0), position=(0.0,
        // 0.0)).
        StringBuilder sb = new StringBuilder("SafeFrame(size=");
        sb.append(this.size);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(')');
        return sb.toString();
    }
}
