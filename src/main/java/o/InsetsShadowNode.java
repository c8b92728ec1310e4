/*
 * Lays out a view with safe-area insets added on top of the padding or margin set through props.
 * The prop setters record each raw value (NaN when absent or not a number), pass it to the base
 * node and flag a relayout, which onBeforeLayout then handles. setLocalData applies a new edge
 * config at once. When the config switches between padding and margin mode, the old side is first
 * reset to its plain prop values.
 */
package o;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.Spacing;
import com.facebook.react.uimanager.ViewProps;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.th3rdwave.safeareacontext.SafeAreaViewEdges;
import com.th3rdwave.safeareacontext.SafeAreaViewMode;

import common.ViewInsets;

import java.util.AbstractCollection;

public class InsetsShadowNode extends LayoutShadowNode {
    /**
     * Set by the prop setters and cleared when insets are reapplied, so onBeforeLayout recomputes
     * only after a prop change.
     */
    private boolean needsLayout = false;

    private EdgeConfig edgeConfig;
    /**
     * Raw prop values in DIP, indexed by Spacing type. NaN marks a side with no numeric prop.
     */
    private float[] paddingValues = new float[ViewProps.PADDING_MARGIN_SPACING_TYPES.length];
    private float[] marginValues = new float[ViewProps.PADDING_MARGIN_SPACING_TYPES.length];

    public InsetsShadowNode() {
        // Starting as NaN lets every side fall back to the broader value until a prop sets it.
        for (int i = 0; i < ViewProps.PADDING_MARGIN_SPACING_TYPES.length; i++) {
            paddingValues[i] = Float.NaN;
            marginValues[i] = Float.NaN;
        }
    }

    /**
     * Resolves each side from the most specific prop down: the side itself, then horizontal or
     * vertical, then all, then zero.
     */
    private void applyEdgeInsets() {
        if (edgeConfig == null) {
            return;
        }

        float[] spacings = edgeConfig.getMode() == SafeAreaViewMode.PADDING ? paddingValues : marginValues;

        float paddingAll = 0f;
        float paddingHorizontal = 0f;
        float paddingVertical = 0f;
        float paddingStartEnd = 0f;

        if (!Float.isNaN(spacings[Spacing.ALL])) {
            paddingAll = spacings[Spacing.ALL];
            paddingHorizontal = paddingAll;
            paddingVertical = paddingAll;
            paddingStartEnd = paddingAll;
        }

        if (!Float.isNaN(spacings[Spacing.HORIZONTAL])) {
            paddingHorizontal = spacings[Spacing.HORIZONTAL];
        }

        if (!Float.isNaN(spacings[Spacing.VERTICAL])) {
            // Top falls back to the same value as bottom. With all=4 and vertical=10, top and
            // bottom become 10 while left and right stay 4.
            paddingStartEnd = spacings[Spacing.VERTICAL];
            paddingVertical = paddingStartEnd;
        }

        float paddingLeft = !Float.isNaN(spacings[Spacing.LEFT]) ? spacings[Spacing.LEFT] : paddingHorizontal;
        float paddingRight = !Float.isNaN(spacings[Spacing.RIGHT]) ? spacings[Spacing.RIGHT] : paddingHorizontal;
        float paddingBottom = !Float.isNaN(spacings[Spacing.BOTTOM]) ? spacings[Spacing.BOTTOM] : paddingVertical;
        float paddingTop = !Float.isNaN(spacings[Spacing.TOP]) ? spacings[Spacing.TOP] : paddingStartEnd;

        // Prop values are in DIP, so they are converted to pixels before the insets are added.
        paddingLeft = PixelUtil.toPixelFromDIP(paddingLeft);
        paddingRight = PixelUtil.toPixelFromDIP(paddingRight);
        paddingBottom = PixelUtil.toPixelFromDIP(paddingBottom);
        paddingTop = PixelUtil.toPixelFromDIP(paddingTop);

        AbstractCollection edges = edgeConfig.getEdges();
        ViewInsets edgeInsets = edgeConfig.getInsets();

        // Only edges listed in the config get their inset; the others add zero. For example, with
        // edges {TOP}, inset top 24 and paddingTop 8 dp at density 2, the top padding becomes 24 +
        // 16 = 40 px.
        float additionalTopPadding = edges.contains(SafeAreaViewEdges.TOP) ? edgeInsets.top : 0;
        float additionalRightPadding = edges.contains(SafeAreaViewEdges.RIGHT) ? edgeInsets.right : 0;
        float additionalBottomPadding = edges.contains(SafeAreaViewEdges.BOTTOM) ? edgeInsets.bottom : 0;
        float additionalLeftPadding = edges.contains(SafeAreaViewEdges.LEFT) ? edgeInsets.left : 0;

        float finalTopPadding = additionalTopPadding + paddingTop;
        float finalRightPadding = additionalRightPadding + paddingRight;
        float finalBottomPadding = additionalBottomPadding + paddingBottom;
        float finalLeftPadding = additionalLeftPadding + paddingLeft;

        // Writing through super.setPadding and super.setMargin leaves the recorded arrays
        // untouched, so they keep the plain prop values for later recomputation.
        if (edgeConfig.getMode() == SafeAreaViewMode.PADDING) {
            super.setPadding(Spacing.TOP, finalTopPadding);
            super.setPadding(Spacing.RIGHT, finalRightPadding);
            super.setPadding(Spacing.BOTTOM, finalBottomPadding);
            super.setPadding(Spacing.LEFT, finalLeftPadding);
        } else {
            super.setMargin(Spacing.TOP, finalTopPadding);
            super.setMargin(Spacing.RIGHT, finalRightPadding);
            super.setMargin(Spacing.BOTTOM, finalBottomPadding);
            super.setMargin(Spacing.LEFT, finalLeftPadding);
        }
    }

    // Restores the padding or margin values last set through props for the given mode,
    // dropping the insets that were added on top of them.
    private void applyDefaults(SafeAreaViewMode mode) {
        if (mode == SafeAreaViewMode.PADDING) {
            // Sides never set by props pass NaN back to the base node.
            super.setPadding(Spacing.TOP, paddingValues[Spacing.TOP]);
            super.setPadding(Spacing.RIGHT, paddingValues[Spacing.RIGHT]);
            super.setPadding(Spacing.BOTTOM, paddingValues[Spacing.BOTTOM]);
            super.setPadding(Spacing.LEFT, paddingValues[Spacing.LEFT]);
        } else {
            super.setMargin(Spacing.TOP, marginValues[Spacing.TOP]);
            super.setMargin(Spacing.RIGHT, marginValues[Spacing.RIGHT]);
            super.setMargin(Spacing.BOTTOM, marginValues[Spacing.BOTTOM]);
            super.setMargin(Spacing.LEFT, marginValues[Spacing.LEFT]);
        }
    }

    @Override
    public void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        // Recomputes only when a padding or margin prop changed since the insets were last
        // applied.
        if (needsLayout) {
            needsLayout = false;
            applyEdgeInsets();
        }
    }

    @Override
    public void setLocalData(Object data) {
        if (!(data instanceof EdgeConfig)) {
            return;
        }

        EdgeConfig config = (EdgeConfig) data;

        // On a mode switch, the old side still holds prop values plus insets, so it is restored
        // before the new config takes over.
        if (edgeConfig != null && edgeConfig.getMode() != config.getMode()) {
            applyDefaults(edgeConfig.getMode());
        }
        this.edgeConfig = config;
        // Insets are applied immediately below, so any pending relayout is no longer needed.
        this.needsLayout = false;

        applyEdgeInsets();
    }

    @Override
    @ReactPropGroup(
        names = {
            "padding",
            "paddingVertical",
            "paddingHorizontal",
            "paddingStart",
            "paddingEnd",
            "paddingTop",
            "paddingBottom",
            "paddingLeft",
            "paddingRight"
        }
    )
    public void setPaddings(int i, Dynamic value) {
        // Maps the prop's position in the names list to its Spacing index.
        int spacingType = ViewProps.PADDING_MARGIN_SPACING_TYPES[i];
        paddingValues[spacingType] =
            value.getType() == ReadableType.Number ? (float) value.asDouble() : Float.NaN;

        super.setPaddings(i, value);
        // The insets are re-added before the next layout, on top of what the base setter just
        // stored.
        needsLayout = true;
    }

    @Override
    @ReactPropGroup(
        names = {
            "margin",
            "marginVertical",
            "marginHorizontal",
            "marginStart",
            "marginEnd",
            "marginTop",
            "marginBottom",
            "marginLeft",
            "marginRight"
        }
    )
    public void setMargins(int i, Dynamic value) {
        int spacingType = ViewProps.PADDING_MARGIN_SPACING_TYPES[i];
        // Same recording as for padding, kept separately so margin mode sums insets with margin
        // props.
        marginValues[spacingType] =
            value.getType() == ReadableType.Number ? (float) value.asDouble() : Float.NaN;

        super.setMargins(i, value);
        needsLayout = true;
    }

}
