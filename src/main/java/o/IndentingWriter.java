/*
 * Extends the JSON composer for pretty-printing. indent() and unIndent() move a nesting counter,
 * and indent() also marks that the new block's first item comes next; nextItem() clears that mark.
 * nextItem() writes a newline, then the configured indent string once per level, and space()
 * writes one blank character.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

/** Pretty-printing output: each new item starts on its own line, indented by the current nesting level. */
public final class IndentingWriter extends Composer {
    private int indentLevel;
    private final Json json;

    public IndentingWriter(InternalJsonWriter writer, Json json) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public void indent() {
        setWritingFirst(true);
        this.indentLevel++;
    }

    @Override
    public void unIndent() {
        this.indentLevel--;
    }

    @Override
    public void nextItem() {
        setWritingFirst(false);
        print("\n");
        int level = this.indentLevel;
        // At level 2 with a four-space indent string, the output is a newline followed by eight
        // spaces.
        for (int i = 0; i < level; i++) {
            print(this.json.getConfiguration().getPrettyPrintIndent());
        }
    }

    @Override
    public void space() {
        print(' ');
    }
}
