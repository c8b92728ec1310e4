/*
 * Immutable viewer settings created through the nested Builder and converted to and from a Bundle.
 * The Builder holds mutable values, and build passes it to the protected constructor. That
 * constructor copies each value and snapshots the override map and category set into immutable
 * collections. toBundle writes every field under a short key from keyFor. fromBundle reads the
 * same keys back through Builder(Bundle), using DEFAULT's values for absent scalars and empty
 * collections for absent arrays. equals and hashCode cover every field, and an instance of another
 * class is never equal.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Util;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ViewerParameters implements BundleConvertible {
    /**
     * Built from the no-argument Builder. Builder(Bundle) falls back to these values, so a key
     * missing from the Bundle yields, for example, Integer.MAX_VALUE for maxStoryCount and 0 for
     * storyIconSize.
     */
    public static final ViewerParameters DEFAULT = new Builder().build();
    public final int animationDelay;
    public final int animationDuration;
    public final int cacheSize;
    public final ImmutableSet<Integer> categoryIds;
    public final ImmutableList<String> excludedTags;
    /**
     * Keyed by each override's track group. toBundle stores only the values, and Builder(Bundle)
     * rebuilds each key from the value's mediaTrackGroup.
     */
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> imageUris;
    public final ImmutableList<String> includedTags;
    public final boolean isAutoPlay;
    public final boolean isCacheEnabled;
    public final boolean isFullscreen;
    public final boolean isPreloadEnabled;
    public final ImmutableList<String> languages;
    public final int maxStoryCount;
    public final int screenHeight;
    public final int screenWidth;
    public final int storyBorder;
    public final int storyCount;
    public final ImmutableList<String> storyFilters;
    public final int storyIconSize;
    public final int storyMargin;
    public final int storyOrder;
    public final int storyPadding;
    public final int storyPageLimit;
    public final int storyPageMargin;
    public final int storyPreloadCount;
    public final int storyTitleSize;

    static {
        BundleConvertible.Creator<ViewerParameters> factory = ViewerParameters::fromBundle;
    }

    /**
     * Missing keys take DEFAULT's values and missing arrays become empty, so an empty Bundle
     * yields an instance equal to DEFAULT.
     */
    public static ViewerParameters fromBundle(Bundle bundle) {
        return new Builder(bundle).build();
    }

    /**
     * Scalars and the already immutable lists are taken as they are. The builder's HashMap and
     * HashSet are copied, so later changes to the builder do not reach this instance.
     */
    protected ViewerParameters(Builder builder) {
        this.maxStoryCount = builder.maxStoryCount;
        this.storyPageLimit = builder.storyPageLimit;
        this.storyPadding = Builder.getStoryPadding(builder);
        this.storyMargin = builder.storyMargin;
        this.storyIconSize = builder.storyIconSize;
        this.storyTitleSize = Builder.getStoryTitleSize(builder);
        this.storyPageMargin = builder.storyPageMargin;
        this.storyBorder = Builder.getStoryBorder(builder);
        this.screenWidth = Builder.getScreenWidth(builder);
        this.screenHeight = builder.screenHeight;
        this.isFullscreen = Builder.isFullscreen(builder);
        this.excludedTags = builder.excludedTags;
        this.cacheSize = builder.cacheSize;
        this.languages = Builder.getLanguages(builder);
        this.storyCount = builder.storyCount;
        this.animationDuration = Builder.getAnimationDuration(builder);
        this.animationDelay = Builder.getAnimationDelay(builder);
        this.includedTags = Builder.getIncludedTags(builder);
        this.storyFilters = Builder.getStoryFilters(builder);
        this.storyPreloadCount = Builder.getStoryPreloadCount(builder);
        this.storyOrder = builder.storyOrder;
        this.isCacheEnabled = Builder.isCacheEnabled(builder);
        this.isAutoPlay = builder.isAutoPlay;
        this.isPreloadEnabled = builder.isPreloadEnabled;
        this.imageUris = ImmutableMap.copyOf(builder.imageUris);
        this.categoryIds = ImmutableSet.copyOf(builder.categoryIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because classes are compared with getClass, an instance never equals one of a subclass,
        // even when every field value matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ViewerParameters other = (ViewerParameters) obj;
        return this.maxStoryCount == other.maxStoryCount && this.storyPageLimit == other.storyPageLimit && this.storyPadding == other.storyPadding && this.storyMargin == other.storyMargin && this.storyIconSize == other.storyIconSize && this.storyTitleSize == other.storyTitleSize && this.storyPageMargin == other.storyPageMargin && this.storyBorder == other.storyBorder && this.isFullscreen == other.isFullscreen && this.screenWidth == other.screenWidth && this.screenHeight == other.screenHeight && this.excludedTags.equals(other.excludedTags) && this.cacheSize == other.cacheSize && this.languages.equals(other.languages) && this.storyCount == other.storyCount && this.animationDuration == other.animationDuration && this.animationDelay == other.animationDelay && this.includedTags.equals(other.includedTags) && this.storyFilters.equals(other.storyFilters) && this.storyPreloadCount == other.storyPreloadCount && this.storyOrder == other.storyOrder && this.isCacheEnabled == other.isCacheEnabled && this.isAutoPlay == other.isAutoPlay && this.isPreloadEnabled == other.isPreloadEnabled && this.imageUris.equals(other.imageUris) && this.categoryIds.equals(other.categoryIds);
    }

    @Override
    public int hashCode() {
        // Folds every field used by equals with the multiplier 31, counting booleans as 1 or 0, so
        // equal instances hash alike; int overflow simply wraps around.
        return (((((((((((((((((((((((((this.maxStoryCount + 31) * 31 + this.storyPageLimit) * 31 + this.storyPadding) * 31
                + this.storyMargin) * 31 + this.storyIconSize) * 31 + this.storyTitleSize) * 31 + this.storyPageMargin) * 31
                + this.storyBorder) * 31 + (this.isFullscreen ? 1 : 0)) * 31 + this.screenWidth) * 31 + this.screenHeight) * 31
                + this.excludedTags.hashCode()) * 31 + this.cacheSize) * 31 + this.languages.hashCode()) * 31
                + this.storyCount) * 31 + this.animationDuration) * 31 + this.animationDelay) * 31
                + this.includedTags.hashCode()) * 31 + this.storyFilters.hashCode()) * 31 + this.storyPreloadCount) * 31
                + this.storyOrder) * 31 + (this.isCacheEnabled ? 1 : 0)) * 31 + (this.isAutoPlay ? 1 : 0)) * 31
                + (this.isPreloadEnabled ? 1 : 0)) * 31 + this.imageUris.hashCode()) * 31 + this.categoryIds.hashCode();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each field gets its own key from keyFor, and Builder(Bundle) reads the same numbers. A
        // field's number must therefore change in both places together, or values land in the
        // wrong field or fall back to DEFAULT.
        bundle.putInt(keyFor(6), this.maxStoryCount);
        bundle.putInt(keyFor(7), this.storyPageLimit);
        bundle.putInt(keyFor(8), this.storyPadding);
        bundle.putInt(keyFor(9), this.storyMargin);
        bundle.putInt(keyFor(10), this.storyIconSize);
        bundle.putInt(keyFor(11), this.storyTitleSize);
        bundle.putInt(keyFor(12), this.storyPageMargin);
        bundle.putInt(keyFor(13), this.storyBorder);
        bundle.putInt(keyFor(14), this.screenWidth);
        bundle.putInt(keyFor(15), this.screenHeight);
        bundle.putBoolean(keyFor(16), this.isFullscreen);
        // Lists are written as String arrays; an empty list writes an empty array, which reads
        // back as an empty list.
        bundle.putStringArray(keyFor(17), this.excludedTags.toArray(new String[0]));
        bundle.putInt(keyFor(25), this.cacheSize);
        bundle.putStringArray(keyFor(1), this.languages.toArray(new String[0]));
        bundle.putInt(keyFor(2), this.storyCount);
        bundle.putInt(keyFor(18), this.animationDuration);
        bundle.putInt(keyFor(19), this.animationDelay);
        bundle.putStringArray(keyFor(20), this.includedTags.toArray(new String[0]));
        bundle.putStringArray(keyFor(3), this.storyFilters.toArray(new String[0]));
        bundle.putInt(keyFor(4), this.storyPreloadCount);
        bundle.putInt(keyFor(26), this.storyOrder);
        bundle.putBoolean(keyFor(5), this.isCacheEnabled);
        bundle.putBoolean(keyFor(21), this.isAutoPlay);
        bundle.putBoolean(keyFor(22), this.isPreloadEnabled);
        // Written as a list of per-override Bundles through TrackSelectionOverride.toBundle; the
        // map keys themselves are not stored.
        bundle.putParcelableArrayList(keyFor(23), BundleCollectionUtil.toBundleArrayList(this.imageUris.values(), TrackSelectionOverride::toBundle));
        // The int array loses the set's iteration order, which does no harm because the reader
        // puts the IDs back into a HashSet.
        bundle.putIntArray(keyFor(24), Ints.toArray(this.categoryIds));
        return bundle;
    }

    /**
     * Renders the number in base 36 to keep keys short: keyFor(5) is "5", keyFor(10) is "a" and
     * keyFor(26) is "q".
     */
    protected static String keyFor(int i) {
        return Integer.toString(i, 36);
    }

    /**
     * Mutable holder that each construction path fills before build. Its setters return this so
     * calls can be chained.
     */
    public static class Builder {
        private int maxStoryCount;
        private int storyPageLimit;
        private int storyPadding;
        private int storyMargin;
        private int screenWidth;
        private int screenHeight;
        private boolean isFullscreen;
        private ImmutableList<String> excludedTags;
        private int cacheSize;
        private ImmutableList<String> languages;
        private int storyCount;
        private int animationDuration;
        private int animationDelay;
        private ImmutableList<String> includedTags;
        private ImmutableList<String> storyFilters;
        private int storyPreloadCount;
        private int storyOrder;
        private boolean isCacheEnabled;
        private boolean isAutoPlay;
        private boolean isPreloadEnabled;
        private HashMap<TrackGroup, TrackSelectionOverride> imageUris;
        private HashSet<Integer> categoryIds;
        private int storyIconSize;
        private int storyTitleSize;
        private int storyPageMargin;
        private int storyBorder;

        /**
         * Static accessors that the ViewerParameters constructor uses to read some of these
         * private fields.
         */
        static boolean isFullscreen(Builder builder) {
            return builder.isFullscreen;
        }

        static ImmutableList getIncludedTags(Builder builder) {
            return builder.includedTags;
        }

        static int getStoryPadding(Builder builder) {
            return builder.storyPadding;
        }

        static int getStoryPreloadCount(Builder builder) {
            return builder.storyPreloadCount;
        }

        static ImmutableList getStoryFilters(Builder builder) {
            return builder.storyFilters;
        }

        static boolean isCacheEnabled(Builder builder) {
            return builder.isCacheEnabled;
        }

        static int getAnimationDelay(Builder builder) {
            return builder.animationDelay;
        }

        static int getAnimationDuration(Builder builder) {
            return builder.animationDuration;
        }

        static ImmutableList getLanguages(Builder builder) {
            return builder.languages;
        }

        static int getStoryTitleSize(Builder builder) {
            return builder.storyTitleSize;
        }

        static int getScreenWidth(Builder builder) {
            return builder.screenWidth;
        }

        static int getStoryBorder(Builder builder) {
            return builder.storyBorder;
        }

        /**
         * Seeds the values DEFAULT is built from. isFullscreen starts true and the other flags
         * false. storyIconSize, storyTitleSize, storyPageMargin and storyBorder are never assigned
         * here, so they stay 0.
         */
        @Deprecated
        public Builder() {
            this.maxStoryCount = Integer.MAX_VALUE;
            this.storyPageLimit = Integer.MAX_VALUE;
            this.storyPadding = Integer.MAX_VALUE;
            this.storyMargin = Integer.MAX_VALUE;
            this.screenWidth = Integer.MAX_VALUE;
            this.screenHeight = Integer.MAX_VALUE;
            this.isFullscreen = true;
            this.excludedTags = ImmutableList.of();
            this.cacheSize = 0;
            this.languages = ImmutableList.of();
            this.storyCount = 0;
            this.animationDuration = Integer.MAX_VALUE;
            this.animationDelay = Integer.MAX_VALUE;
            this.includedTags = ImmutableList.of();
            this.storyFilters = ImmutableList.of();
            this.storyPreloadCount = 0;
            this.storyOrder = 0;
            this.isCacheEnabled = false;
            this.isAutoPlay = false;
            this.isPreloadEnabled = false;
            this.imageUris = new HashMap<>();
            this.categoryIds = new HashSet<>();
        }

        /**
         * Starts from the defaults, then applies the system captioning settings, then the current
         * display size with fullscreen set to true. A later setScreenSize call replaces the size.
         */
        public Builder(Context context) {
            this();
            withCaptioning(context);
            setScreenSize(context, true);
        }

        /**
         * Copies an existing instance so it can be changed and rebuilt. It skips the default
         * constructor because copyFrom assigns every field.
         */
        protected Builder(ViewerParameters parameters) {
            copyFrom(parameters);
        }

        /**
         * Reverse of toBundle: each key from keyFor is read with DEFAULT's value as the fallback,
         * and an absent string or int array becomes empty.
         */
        protected Builder(Bundle bundle) {
            this.maxStoryCount = bundle.getInt(ViewerParameters.keyFor(6), ViewerParameters.DEFAULT.maxStoryCount);
            this.storyPageLimit = bundle.getInt(ViewerParameters.keyFor(7), ViewerParameters.DEFAULT.storyPageLimit);
            this.storyPadding = bundle.getInt(ViewerParameters.keyFor(8), ViewerParameters.DEFAULT.storyPadding);
            this.storyMargin = bundle.getInt(ViewerParameters.keyFor(9), ViewerParameters.DEFAULT.storyMargin);
            this.storyIconSize = bundle.getInt(ViewerParameters.keyFor(10), ViewerParameters.DEFAULT.storyIconSize);
            this.storyTitleSize = bundle.getInt(ViewerParameters.keyFor(11), ViewerParameters.DEFAULT.storyTitleSize);
            this.storyPageMargin = bundle.getInt(ViewerParameters.keyFor(12), ViewerParameters.DEFAULT.storyPageMargin);
            this.storyBorder = bundle.getInt(ViewerParameters.keyFor(13), ViewerParameters.DEFAULT.storyBorder);
            this.screenWidth = bundle.getInt(ViewerParameters.keyFor(14), ViewerParameters.DEFAULT.screenWidth);
            this.screenHeight = bundle.getInt(ViewerParameters.keyFor(15), ViewerParameters.DEFAULT.screenHeight);
            this.isFullscreen = bundle.getBoolean(ViewerParameters.keyFor(16), ViewerParameters.DEFAULT.isFullscreen);
            // excludedTags and includedTags are copied as given, whereas languages and
            // storyFilters pass through toImmutableList, which normalizes each code.
            this.excludedTags = ImmutableList.copyOf(MoreObjects.firstNonNull(bundle.getStringArray(ViewerParameters.keyFor(17)), new String[0]));
            this.cacheSize = bundle.getInt(ViewerParameters.keyFor(25), ViewerParameters.DEFAULT.cacheSize);
            this.languages = toImmutableList(MoreObjects.firstNonNull(bundle.getStringArray(ViewerParameters.keyFor(1)), new String[0]));
            this.storyCount = bundle.getInt(ViewerParameters.keyFor(2), ViewerParameters.DEFAULT.storyCount);
            this.animationDuration = bundle.getInt(ViewerParameters.keyFor(18), ViewerParameters.DEFAULT.animationDuration);
            this.animationDelay = bundle.getInt(ViewerParameters.keyFor(19), ViewerParameters.DEFAULT.animationDelay);
            this.includedTags = ImmutableList.copyOf(MoreObjects.firstNonNull(bundle.getStringArray(ViewerParameters.keyFor(20)), new String[0]));
            this.storyFilters = toImmutableList(MoreObjects.firstNonNull(bundle.getStringArray(ViewerParameters.keyFor(3)), new String[0]));
            this.storyPreloadCount = bundle.getInt(ViewerParameters.keyFor(4), ViewerParameters.DEFAULT.storyPreloadCount);
            this.storyOrder = bundle.getInt(ViewerParameters.keyFor(26), ViewerParameters.DEFAULT.storyOrder);
            this.isCacheEnabled = bundle.getBoolean(ViewerParameters.keyFor(5), ViewerParameters.DEFAULT.isCacheEnabled);
            this.isAutoPlay = bundle.getBoolean(ViewerParameters.keyFor(21), ViewerParameters.DEFAULT.isAutoPlay);
            this.isPreloadEnabled = bundle.getBoolean(ViewerParameters.keyFor(22), ViewerParameters.DEFAULT.isPreloadEnabled);
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(ViewerParameters.keyFor(23));
            // A null list means no overrides were stored; otherwise each Bundle is turned back
            // into a TrackSelectionOverride.
            List entries = parcelableArrayList == null ? ImmutableList.of() : BundleCollectionUtil.fromBundleList(TrackSelectionOverride::fromBundle, parcelableArrayList);
            this.imageUris = new HashMap<>();
            for (int i = 0; i < entries.size(); i++) {
                TrackSelectionOverride entry = (TrackSelectionOverride) entries.get(i);
                // The key is the override's own track group, so when two overrides share a group
                // only the later one is kept.
                this.imageUris.put(entry.mediaTrackGroup, entry);
            }
            // Duplicate IDs in the array collapse into a single entry in the set.
            int[] ids = MoreObjects.firstNonNull(bundle.getIntArray(ViewerParameters.keyFor(24)), new int[0]);
            this.categoryIds = new HashSet<>();
            for (int id : ids) {
                this.categoryIds.add(id);
            }
        }

        /**
         * The lists are shared because they are immutable. The set and map are copied into new
         * mutable ones, so later builder edits never touch the source instance.
         */
        private void copyFrom(ViewerParameters parameters) {
            this.maxStoryCount = parameters.maxStoryCount;
            this.storyPageLimit = parameters.storyPageLimit;
            this.storyPadding = parameters.storyPadding;
            this.storyMargin = parameters.storyMargin;
            this.storyIconSize = parameters.storyIconSize;
            this.storyTitleSize = parameters.storyTitleSize;
            this.storyPageMargin = parameters.storyPageMargin;
            this.storyBorder = parameters.storyBorder;
            this.screenWidth = parameters.screenWidth;
            this.screenHeight = parameters.screenHeight;
            this.isFullscreen = parameters.isFullscreen;
            this.excludedTags = parameters.excludedTags;
            this.cacheSize = parameters.cacheSize;
            this.languages = parameters.languages;
            this.storyCount = parameters.storyCount;
            this.animationDuration = parameters.animationDuration;
            this.animationDelay = parameters.animationDelay;
            this.includedTags = parameters.includedTags;
            this.storyFilters = parameters.storyFilters;
            this.storyPreloadCount = parameters.storyPreloadCount;
            this.storyOrder = parameters.storyOrder;
            this.isCacheEnabled = parameters.isCacheEnabled;
            this.isAutoPlay = parameters.isAutoPlay;
            this.isPreloadEnabled = parameters.isPreloadEnabled;
            this.categoryIds = new HashSet<>(parameters.categoryIds);
            this.imageUris = new HashMap<>(parameters.imageUris);
        }

        /**
         * Replaces every field with the given instance's values and returns this for chaining.
         */
        protected Builder fromTint(ViewerParameters parameters) {
            copyFrom(parameters);
            return this;
        }

        /**
         * Takes the width and height from Util.getCurrentDisplayModeSize for the context's display
         * and delegates to the int overload.
         */
        public Builder setScreenSize(Context context, boolean isFullscreen) {
            Point displaySize = Util.getCurrentDisplayModeSize(context);
            return setScreenSize(displaySize.x, displaySize.y, isFullscreen);
        }

        public Builder setScreenSize(int width, int height, boolean isFullscreen) {
            this.screenWidth = width;
            this.screenHeight = height;
            this.isFullscreen = isFullscreen;
            return this;
        }

        /**
         * Captioning is read only on SDK 19 and later; on older devices the builder is returned
         * unchanged.
         */
        public Builder withCaptioning(Context context) {
            if (Util.SDK_INT >= 19) {
                applyCaptioning(context);
            }
            return this;
        }

        public Builder setPreloadEnabled(boolean isPreloadEnabled) {
            this.isPreloadEnabled = isPreloadEnabled;
            return this;
        }

        /**
         * Each call makes a new, independent instance. The builder stays usable, and later edits
         * affect only later builds.
         */
        public ViewerParameters build() {
            return new ViewerParameters(this);
        }

        private void applyCaptioning(Context context) {
            // Below SDK 23, a thread without a Looper skips captioning entirely and leaves the
            // builder unchanged.
            if (Util.SDK_INT < 23 && Looper.myLooper() == null) {
                return;
            }
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
            // A missing service or captioning that is turned off also leaves every field as it
            // was.
            if (captioningManager == null || !captioningManager.isEnabled()) {
                return;
            }
            // Reached only with captioning enabled. The fixed value replaces whatever
            // storyPreloadCount held, even when no locale follows.
            this.storyPreloadCount = 1088;
            Locale locale = captioningManager.getLocale();
            if (locale == null) {
                return;
            }
            // With a locale, storyFilters becomes a one-element list holding that locale's
            // language tag, replacing any earlier filters. Without a locale, the earlier filters
            // stay.
            this.storyFilters = ImmutableList.of(Util.getLocaleLanguageTag(locale));
        }

        /**
         * Normalizes each code with Util.normalizeLanguageCode and keeps the input order. A null
         * array or a null element makes checkNotNull throw.
         */
        private static ImmutableList<String> toImmutableList(String[] values) {
            ImmutableList.Builder<String> builder = ImmutableList.builder();
            for (String value : Assertions.checkNotNull(values)) {
                builder.add(Util.normalizeLanguageCode(Assertions.checkNotNull(value)));
            }
            return builder.build();
        }
    }
}
