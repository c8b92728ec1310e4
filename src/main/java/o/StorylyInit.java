/*
 * Immutable pairing of a Storyly id string with a StorylyConfig; equality and hashing use both
 * values.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StorylyConfig;

public final class StorylyInit {
    private final String storylyId;
    private final StorylyConfig config;

    public final StorylyConfig getConfig() {
        return this.config;
    }

    public final String getStorylyId() {
        return this.storylyId;
    }

    public StorylyInit(String str, StorylyConfig config) {
        // Both arguments must be non-null, otherwise the checks throw.
        Intrinsics.checkNotNullParameter((Object) str, "storylyId");
        Intrinsics.checkNotNullParameter((Object) config, "config");
        this.storylyId = str;
        this.config = config;
    }

    public StorylyInit(String str, StorylyConfig config, int n) {
        // Bit 2 of n replaces the passed config with a freshly built default. For example, n = 2
        // ignores config, while n = 0 keeps it, which must then be non-null. Other bits have no
        // effect.
        this(str, (n & 2) != 0 ? new StorylyConfig.Builder().build() : config);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorylyInit)) {
            return false;
        }
        StorylyInit storylyInit = (StorylyInit) obj;
        return Intrinsics.areEqual((Object) this.storylyId, (Object) storylyInit.storylyId) && Intrinsics.areEqual((Object) this.config, (Object) storylyInit.config);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; both fields are non-null by construction, so
        // this cannot throw.
        return (this.storylyId.hashCode() * 31) + this.config.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("StorylyInit(storylyId=").append(this.storylyId).append(", config=").append(this.config).append(')').toString();
    }
}
