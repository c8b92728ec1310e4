package o;

import kotlin.jvm.internal.Intrinsics;

/** Pretty-printing output: each new item starts on its own line, indented by the current nesting level. */
public final class IndentingWriter extends OutputComposer {
    private int indentLevel;
    private final JsonSettings json;

    public IndentingWriter(OutputWriter writer, JsonSettings json) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(json, "json");
        super(writer);
        this.json = json;
    }

    @Override
    public void indent() {
        // Opening a nested level marks the next item as the first one again.
        setWritingFirst(true);
        this.indentLevel++;
    }

    @Override
    public void unindent() {
        this.indentLevel--;
    }

    @Override
    public void nextItem() {
        setWritingFirst(false);
        // Every item starts on a fresh line. For example, at level 2 the configured indent string
        // is printed twice.
        print("\n");
        int level = this.indentLevel;
        for (int i = 0; i < level; i++) {
            print(this.json.getConfiguration().getIndent());
        }
    }

    @Override
    public void space() {
        print(' ');
    }
}
