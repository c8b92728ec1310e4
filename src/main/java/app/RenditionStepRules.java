/*
 * Builds lists of rendition rules, each pairing a rendition type with a step action. The two
 * stored single-rule lists are created once at class load, and the same instances come back on
 * every call, so a change one caller makes is seen by all later callers. rulesFor instead builds a
 * fresh two-rule list on each call.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.drawables.GifStepAction;

import java.util.ArrayList;
import java.util.List;

public final class RenditionStepRules {
    public static final RenditionStepRules INSTANCE = new RenditionStepRules();
    private static final ArrayList<RenditionRule> FIXED_WIDTH_TERMINATE = ListBuilders.arrayListOf(new RenditionRule[]{new RenditionRule(RenditionType.fixedWidth, GifStepAction.TERMINATE)});
    private static final ArrayList<RenditionRule> FIXED_WIDTH_SMALL_TERMINATE;

    private RenditionStepRules() {
    }

    static {
        // These two lists are built but not kept.
        ListBuilders.arrayListOf(new RenditionRule[]{new RenditionRule(RenditionType.fixedHeight, GifStepAction.TERMINATE)});
        ListBuilders.arrayListOf(new RenditionRule[]{new RenditionRule(RenditionType.fixedWidth, GifStepAction.NEXT), new RenditionRule(RenditionType.original, GifStepAction.TERMINATE)});
        FIXED_WIDTH_SMALL_TERMINATE = ListBuilders.arrayListOf(new RenditionRule[]{new RenditionRule(RenditionType.fixedWidthSmall, GifStepAction.TERMINATE)});
    }

    public static ArrayList<RenditionRule> getFixedWidthTerminate() {
        return FIXED_WIDTH_TERMINATE;
    }

    public static ArrayList<RenditionRule> getFixedWidthSmallTerminate() {
        return FIXED_WIDTH_SMALL_TERMINATE;
    }

    /**
     * Order matters: the fixedWidth rule with NEXT comes first and the requested type with
     * TERMINATE second, so passing fixedWidth gives two rules of the same type.
     */
    public static List<RenditionRule> rulesFor(RenditionType targetRendition) {
        Intrinsics.checkNotNull(targetRendition, "targetRendition");
        return ListBuilders.arrayListOf(new RenditionRule[]{new RenditionRule(RenditionType.fixedWidth, GifStepAction.NEXT), new RenditionRule(targetRendition, GifStepAction.TERMINATE)});
    }
}
