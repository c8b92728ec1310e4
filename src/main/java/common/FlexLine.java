package common;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    FlexLine() {
        // A new line starts with no item indices.
        indices = new ArrayList<>();
    }

    /**
     * @return the maximum cross size of all items.
     */
    public int getMaxCrossSize() {
        return maxCrossSize;
    }

    /**
     * @return the end value of this line.
     */
    public int getEnd() {
        return end;
    }

    /**
     * @return the end value of this line minus its start offset.
     */
    public int getLength() {
        // For example, end 300 and startOffset 20 give a length of 280.
        return end - startOffset;
    }

    /**
     * Extends the bounds of this line so that they include the given view,
     * its layout margins and the given extra values.
     *
     * @param view         The child view for which the bounds are used.
     * @param marginLeft   The margin value for the Left side that is applied to the given view
     * @param marginTop    The margin value for the Top side that is applied to the given view
     * @param marginRight  The margin value for the Right side that is applied to the given view
     * @param marginBottom The margin value for the Bottom side that is applied to the given view
     */
    public void updateBounds(View view, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // The view's layout params must implement FlexItem, or this throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // The bounds start at MAX_VALUE and MIN_VALUE, so the first call takes the view's values
        // outright and later calls can only widen them. For example, left 100, layout margin 8 and
        // marginLeft 4 give 88.
        left = Math.min(left, view.getLeft() - lp.leftMargin - marginLeft);
        top = Math.min(top, view.getTop() - lp.topMargin - marginTop);
        right = Math.max(right, view.getRight() + lp.rightMargin + marginRight);
        bottom = Math.max(bottom, view.getBottom() + lp.bottomMargin + marginBottom);
    }

    /**
     * Left position of this line.
     */
    public int left = Integer.MAX_VALUE;

    /**
     * Top position of this line.
     */
    public int top = Integer.MAX_VALUE;

    /**
     * Right position of this line.
     */
    public int right = Integer.MIN_VALUE;

    /**
     * Bottom position of this line
     */
    public int bottom = Integer.MIN_VALUE;

    /**
     * While calculating a flex line, aggregating the grow.
     */
    float totalFlexGrow;

    /**
     * While calculating a flex line, aggregating the shrink.
     */
    float totalFlexShrink;

    /**
     * Max cross size of items included in this line.
     */
    public int maxCrossSize;

    /**
     * The start value for the flex line.
     */
    public int start;

    /**
     * The end value for the flex line.
     */
    public int end;

    /**
     * Indices of flex items in this line.
     */
    List<Integer> indices;

    boolean isWrapped;

    /**
     * The space on the main axis for the flex line.
     */
    public int mainSize;

    /**
     * The space on the cross axis for the flex line.
     */
    public int crossSize;

    /**
     * An index of a first view in this line.
     */
    public int firstIndex;

    /**
     * An index of a last view in this line.
     */
    public int lastIndex;

    /**
     * Total count of items that this line includes.
     */
    int itemCount;

    /**
     * Offset subtracted from {@link #end} in {@link #getLength()}.
     */
    int startOffset;

    boolean hasAspectRatioItems;
}
