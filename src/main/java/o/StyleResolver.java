/*
 * Turns resolved text styles into Android spans. resolve combines a node's inline StyleSpec with
 * the styles found through its selectors, and applySpans attaches the matching spans to one
 * character range. The two private searches walk the node tree up and down to find nodes with
 * particular display types. The whitespace helpers prepare text and line breaks.
 */
package o;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

final class StyleResolver {
    static void ensureTrailingNewline(SpannableStringBuilder builder) {
        // Scans back past trailing spaces. An empty or all-space builder gets no newline, and text
        // whose last non-space character is already a newline is left alone.
        int i = builder.length() - 1;
        while (i >= 0 && builder.charAt(i) == ' ') {
            i--;
        }
        if (i >= 0 && builder.charAt(i) != '\n') {
            builder.append('\n');
        }
    }

    static String collapseWhitespace(String text) {
        // Normalizes CRLF, strips spaces around line breaks, turns each break into a space, then
        // squeezes runs of whitespace; for example "a \r\n  b\t\tc" becomes "a b c".
        return text.replaceAll("\r\n", "\n").replaceAll(" *\n *", "\n").replaceAll("\n", " ").replaceAll("[ \t\\x0B\f\r]+", " ");
    }

    public static StyleSpec resolve(StyleSpec inline, String[] selectors, Map<String, StyleSpec> map) {
        // With no inline style the result is null for null selectors, the single mapped style
        // (null if unmapped) for one selector, or a fresh merge for several. An empty selector
        // array falls through and returns the null inline.
        if (inline == null) {
            if (selectors == null) {
                return null;
            }
            if (selectors.length == 1) {
                return map.get(selectors[0]);
            }
            if (selectors.length > 1) {
                StyleSpec merged = new StyleSpec();
                for (String selector : selectors) {
                    merged.merge(map.get(selector));
                }
                return merged;
            }
        } else {
            // With an inline style, selector styles are merged into the inline object itself, so
            // the caller's StyleSpec is changed.
            if (selectors != null && selectors.length == 1) {
                return inline.merge(map.get(selectors[0]));
            }
            if (selectors != null && selectors.length > 1) {
                for (String selector2 : selectors) {
                    inline.merge(map.get(selector2));
                }
            }
        }
        return inline;
    }

    public static void applySpans(Spannable out, int start, int end, StyleSpec style, StyleNode node, Map<String, StyleSpec> map, int depth) {
        // Every span uses flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
        // edge does not take the style; a font style of -1 means unset.
        if (style.getFontStyle() != -1) {
            out.setSpan(new StyleSpan(style.getFontStyle()), start, end, 33);
        }
        if (style.isStrikethrough()) {
            out.setSpan(new StrikethroughSpan(), start, end, 33);
        }
        if (style.isUnderline()) {
            out.setSpan(new UnderlineSpan(), start, end, 33);
        }
        if (style.hasForeground()) {
            SpanUtils.setSpan(out, new ForegroundColorSpan(style.getForeground()), start, end, 33);
        }
        if (style.hasBackground()) {
            SpanUtils.setSpan(out, new BackgroundColorSpan(style.getBackground()), start, end, 33);
        }
        if (style.getFontFamily() != null) {
            SpanUtils.setSpan(out, new TypefaceSpan(style.getFontFamily()), start, end, 33);
        }
        if (style.getTintMode() != null) {
            style.getTintMode();
            SpanUtils.setSpan(out, new CustomSpan(), start, end, 33);
        }
        // Display type 2 looks up for the nearest type 1 ancestor, starting with the node itself,
        // then searches inside it for the first type 3 node. A BlockSpan is added only when that
        // node has exactly one child with content; otherwise Fallback.run is called. If either
        // search fails, nothing is added. Types 3 and 4 get a ScriptSpan.
        switch (style.getDisplayType()) {
            case 2:
                StyleNode typeBlockContainerNode = findTypeOneNode(node, map);
                if (typeBlockContainerNode != null) {
                    StyleNode typeBlockNode = findTypeThreeNode(typeBlockContainerNode, map);
                    if (typeBlockNode != null) {
                        if (typeBlockNode.childCount() == 1 && typeBlockNode.getChild(0).content != null) {
                            Guards.nonNull((Object) typeBlockNode.getChild(0).content);
                            StyleSpec resolvedStyle = resolve(typeBlockNode.style, typeBlockNode.getSelectors(), map);
                            int containerTextColor = resolvedStyle != null ? resolvedStyle.getId() : -1;
                            if (containerTextColor == -1) {
                                StyleSpec resolvedContainerStyle = resolve(typeBlockContainerNode.style, typeBlockContainerNode.getSelectors(), map);
                                if (resolvedContainerStyle != null) {
                                    resolvedContainerStyle.getId();
                                }
                            }
                            out.setSpan(new BlockSpan(), start, end, 33);
                            break;
                        } else {
                            Fallback.run();
                            break;
                        }
                    }
                }
                break;
            case 3:
            case 4:
                out.setSpan(new ScriptSpan(), start, end, 33);
                break;
        }
        if (style.isHighlighted()) {
            SpanUtils.setSpan(out, new HighlightSpan(), start, end, 33);
        }
        // Unit 1 is an absolute size in dips (the true flag), 2 is a multiplier and 3 is a
        // percentage, so size 150 in unit 3 becomes RelativeSizeSpan(1.5). Other units add no size
        // span.
        switch (style.getSizeUnit()) {
            case 1:
                SpanUtils.setSpan(out, new AbsoluteSizeSpan((int) style.getSize(), true), start, end, 33);
                return;
            case 2:
                SpanUtils.setSpan(out, new RelativeSizeSpan(style.getSize()), start, end, 33);
                return;
            case 3:
                SpanUtils.setSpan(out, new RelativeSizeSpan(style.getSize() / 100.0f), start, end, 33);
                return;
            default:
                return;
        }
    }

    private static StyleNode findTypeThreeNode(StyleNode block, Map<String, StyleSpec> map) {
        // Uses an explicit stack instead of recursion. Children are pushed in reverse so they pop
        // left to right, which gives a pre-order search that can match the start node.
        Deque<StyleNode> stack = new ArrayDeque<>();
        stack.push(block);
        while (!stack.isEmpty()) {
            StyleNode node = stack.pop();
            StyleSpec resolvedSpec = resolve(node.style, node.getSelectors(), map);
            if (resolvedSpec != null && resolvedSpec.getDisplayType() == 3) {
                return node;
            }
            for (int i = node.childCount() - 1; i >= 0; i--) {
                stack.push(node.getChild(i));
            }
        }
        return null;
    }

    private static StyleNode findTypeOneNode(StyleNode node, Map<String, StyleSpec> map) {
        for (StyleNode uCurrentParent = node; uCurrentParent != null; uCurrentParent = uCurrentParent.parent) {
            StyleSpec resolvedSpec = resolve(uCurrentParent.style, uCurrentParent.getSelectors(), map);
            if (resolvedSpec != null && resolvedSpec.getDisplayType() == 1) {
                return uCurrentParent;
            }
        }
        return null;
    }
}
