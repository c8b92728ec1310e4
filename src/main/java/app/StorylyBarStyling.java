/*
 * Holds six layout settings for a story group list: an orientation, a section value, two edge
 * paddings and two optional paddings between items. The fields have no setters, so an instance
 * keeps its values, and equals, hashCode and toString cover all six. Builder starts from defaults
 * and build hands every field to the constructor. The size-aware getters fill in a dp-based gap
 * only where no between-item padding was given.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryGroupListOrientation;
import com.fentavio.storyly.StoryGroupSize;
import com.fentavio.storyly.util.DisplayUtils;

public final class StorylyBarStyling {
    /**
     * Null means unset; the getter then picks a default by group size.
     */
    private Integer horizontalPaddingBetweenItems;
    private int horizontalEdgePadding;
    private StoryGroupListOrientation orientation;
    private int verticalEdgePadding;
    private Integer verticalPaddingBetweenItems;
    private int section;

    /**
     * Returns the explicit value for every size when one is set. Otherwise Small falls back to
     * DisplayUtils.dpToPx(16) and every other size to DisplayUtils.dpToPx(8).
     */
    public final int getVerticalPaddingBetweenItems(StoryGroupSize storyGroupSize) {
        Intrinsics.checkNotNull(storyGroupSize, "size");
        // Only Small has its own case; every other StoryGroupSize constant takes the default
        // branch.
        switch (storyGroupSize) {
            case Small: {
                Number number = verticalPaddingBetweenItems;
                if (number == null) {
                    number = Integer.valueOf(DisplayUtils.dpToPx(Integer.valueOf(16)));
                }
                return number.intValue();
            }
            default: {
                Number number = verticalPaddingBetweenItems;
                if (number == null) {
                    number = Integer.valueOf(DisplayUtils.dpToPx(Integer.valueOf(8)));
                }
                return number.intValue();
            }
        }
    }

    public final int getHorizontalEdgePadding() {
        return horizontalEdgePadding;
    }

    public final StoryGroupListOrientation getOrientation() {
        return orientation;
    }

    /**
     * Follows the vertical getter's rule for this field: with nothing set, Small yields dpToPx(16)
     * and other sizes dpToPx(8), while a set value of 20 is returned as 20 for every size.
     */
    public final int getHorizontalPaddingBetweenItems(StoryGroupSize storyGroupSize) {
        Intrinsics.checkNotNull(storyGroupSize, "size");
        switch (storyGroupSize) {
            case Small: {
                Number number = horizontalPaddingBetweenItems;
                if (number == null) {
                    number = Integer.valueOf(DisplayUtils.dpToPx(Integer.valueOf(16)));
                }
                return number.intValue();
            }
            default: {
                Number number = horizontalPaddingBetweenItems;
                if (number == null) {
                    number = Integer.valueOf(DisplayUtils.dpToPx(Integer.valueOf(8)));
                }
                return number.intValue();
            }
        }
    }

    public final int getSection() {
        return section;
    }

    public final int getVerticalEdgePadding() {
        return verticalEdgePadding;
    }

    public StorylyBarStyling(StoryGroupListOrientation storyGroupListOrientation, int i, int i2, int i3, Integer num, Integer num2) {
        // Only orientation is checked; the nullable paddings keep null to mean use the size
        // default.
        Intrinsics.checkNotNull(storyGroupListOrientation, "orientation");
        this.orientation = storyGroupListOrientation;
        this.section = i;
        this.horizontalEdgePadding = i2;
        this.verticalEdgePadding = i3;
        this.horizontalPaddingBetweenItems = num;
        this.verticalPaddingBetweenItems = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorylyBarStyling)) {
            return false;
        }
        StorylyBarStyling other = (StorylyBarStyling) obj;
        // Orientation compares by identity, which suffices for an enum, while the Integer fields
        // use null-safe equality. An explicit padding equal to the fallback still differs from
        // null here.
        if (this.orientation != other.orientation || this.section != other.section || this.horizontalEdgePadding != other.horizontalEdgePadding || this.verticalEdgePadding != other.verticalEdgePadding || !Intrinsics.areEqual(this.horizontalPaddingBetweenItems, other.horizontalPaddingBetweenItems) || !Intrinsics.areEqual(this.verticalPaddingBetweenItems, other.verticalPaddingBetweenItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, with a null
        // Integer contributing 0. orientation is never null because the constructor checks it.
        int hashCode = ((((((((this.orientation.hashCode() * 31) + this.section) * 31) + this.horizontalEdgePadding) * 31) + this.verticalEdgePadding) * 31) + (this.horizontalPaddingBetweenItems == null ? 0 : this.horizontalPaddingBetweenItems.hashCode())) * 31;
        Integer num = this.verticalPaddingBetweenItems;
        int verticalHash = 0;
        if (num != null) {
            verticalHash = num.hashCode();
        }
        return hashCode + verticalHash;
    }

    @Override
    public final String toString() {
        return "StorylyBarStyling(orientation=" + this.orientation + ", section=" + this.section + ", horizontalEdgePadding=" + this.horizontalEdgePadding + ", verticalEdgePadding=" + this.verticalEdgePadding + ", horizontalPaddingBetweenItems=" + this.horizontalPaddingBetweenItems + ", verticalPaddingBetweenItems=" + this.verticalPaddingBetweenItems + ')';
    }

    public static final class Builder {
        private Integer horizontalPaddingBetweenItems;
        private Integer verticalPaddingBetweenItems;
        /**
         * Defaults: Horizontal orientation, section 1, no between-item padding, and edge paddings
         * set in the constructor.
         */
        private StoryGroupListOrientation orientation = StoryGroupListOrientation.Horizontal;
        private int section = 1;
        private int horizontalEdgePadding;
        private int verticalEdgePadding;

        public final StorylyBarStyling build() {
            return new StorylyBarStyling(this.orientation, this.section, this.horizontalEdgePadding, this.verticalEdgePadding, this.horizontalPaddingBetweenItems, this.verticalPaddingBetweenItems);
        }

        /**
         * Edge paddings default to DisplayUtils.dpToPx(4). Values given to the edge setters are
         * stored unchanged, without that conversion.
         */
        public Builder() {
            Integer defaultEdgePadding = 4;
            // dpToPx takes an Integer, so the default is boxed once and used for both edges.
            this.horizontalEdgePadding = DisplayUtils.dpToPx(defaultEdgePadding);
            this.verticalEdgePadding = DisplayUtils.dpToPx(defaultEdgePadding);
        }

        public final Builder setHorizontalPaddingBetweenItems(int padding) {
            // The int is autoboxed, and once set the field cannot be returned to null through this
            // builder.
            this.horizontalPaddingBetweenItems = padding;
            return this;
        }

        public final Builder setVerticalPaddingBetweenItems(int padding) {
            this.verticalPaddingBetweenItems = padding;
            return this;
        }

        public final Builder setHorizontalEdgePadding(int padding) {
            // Stored as given, without dp conversion, unlike the constructor default.
            this.horizontalEdgePadding = padding;
            return this;
        }

        public final Builder setVerticalEdgePadding(int padding) {
            this.verticalEdgePadding = padding;
            return this;
        }

        public final Builder setOrientation(StoryGroupListOrientation orientation) {
            // Rejects null at once rather than when build runs.
            Intrinsics.checkNotNull(orientation, "orientation");
            this.orientation = orientation;
            return this;
        }

        public final Builder setSection(int section) {
            // Any int is accepted, including zero or negative values.
            this.section = section;
            return this;
        }
    }
}
