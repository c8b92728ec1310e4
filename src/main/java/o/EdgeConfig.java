package o;

import com.th3rdwave.safeareacontext.SafeAreaViewEdges;
import com.th3rdwave.safeareacontext.SafeAreaViewMode;

import common.ViewInsets;

import java.util.EnumSet;

/**
 * Written for its caller o/InsetsShadowNode (the local data its setLocalData
 * takes): the insets to add, whether they go on padding or margin, and on which sides.
 */
public final class EdgeConfig {
    private final ViewInsets insets;
    private final SafeAreaViewMode mode;
    private final EnumSet<SafeAreaViewEdges> edges;

    public EdgeConfig(ViewInsets insets, SafeAreaViewMode mode, EnumSet<SafeAreaViewEdges> edges) {
        this.insets = insets;
        this.mode = mode;
        this.edges = edges;
    }

    public ViewInsets getInsets() {
        return insets;
    }

    public SafeAreaViewMode getMode() {
        return mode;
    }

    public EnumSet<SafeAreaViewEdges> getEdges() {
        return edges;
    }
}
