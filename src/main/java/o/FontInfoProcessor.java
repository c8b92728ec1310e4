/*
 * Supplies spans from a FontSettings list by position. nextIndex hands out 0, 1 and so on up to
 * size minus one, then -1; createSpanText turns a position into its decimal string; and getSpan
 * parses that string back to look up the span. The settings object also goes to the superclass and
 * serves, cast to EmojiSpan, as the span indicator.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

final class FontInfoProcessor
extends SpanProcessor {
    private final FontSettings settings;
    private final int spanCount;
    private int index;

    public FontInfoProcessor(MetadataSource metadataSource, FontSettings fontSettings) {
        super(metadataSource, (EmojiSpan) fontSettings, (byte) 0);
        Intrinsics.checkNotNullParameter(metadataSource, "json");
        Intrinsics.checkNotNullParameter(fontSettings, "value");
        this.settings = fontSettings;
        // The size is read once, so items added to the settings later are never visited.
        this.spanCount = this.getSettings().size();
        this.index = -1;
    }

    @Override
    public EmojiSpan getSpanIndicator() {
        return (EmojiSpan) this.getSettings();
    }

    public FontSettings getSettings() {
        return this.settings;
    }

    @Override
    protected String createSpanText(SpanDescriptor spanDescriptor, int position) {
        Intrinsics.checkNotNullParameter(spanDescriptor, "descriptor");
        return String.valueOf(position);
    }

    @Override
    protected EmojiSpan getSpan(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A tag that is not a decimal integer throws NumberFormatException.
        return this.getSettings().getSpan(Integer.parseInt(tag));
    }

    @Override
    public int nextIndex(SpanDescriptor spanDescriptor) {
        Intrinsics.checkNotNullParameter(spanDescriptor, "descriptor");
        if (this.index < this.spanCount - 1) {
            // With 3 settings, calls return 0, 1, 2 and then -1 on every later call, because the
            // counter is never reset.
            return ++this.index;
        }
        return -1;
    }
}
