/*
 * Holds JSON output settings decoded from an int bit mask and writes structural characters and
 * optionally quoted strings to an Appendable. The constructor turns the mask into three escaping
 * flags, a lenient flag and three strategy objects. writeKey asks the string policy whether to
 * wrap the text in quotes and hands the escaping to JsonStringWriter with this style, while
 * writeEscaped uses the value escaper.
 */
package common;

import java.io.IOException;

public class JsonWriterStyle
{
    public static final JsonWriterStyle DEFAULT;
    private boolean escapeUnicode;
    private boolean escapeSlash;
    private boolean escapeHtml;
    private boolean lenient;
    private JsonEscaping.QuotePolicy stringEscaper;
    private JsonEscaping.QuotePolicy keyEscaper;
    private JsonEscaping.Escaper valueEscaper;
    
    public JsonWriterStyle() {
        this(0);
    }
    
    /**
     * A set bit turns an option off: 0x1 clears escapeUnicode, 0x2 clears escapeHtml and 0x4
     * clears escapeSlash, while 0x10 sets lenient and 0x8 makes the aggressive policy the
     * fallback. Example: -1 sets every bit, giving lenient, QUOTE_AGGRESSIVE for strings and keys,
     * and ESCAPE_PLAIN for values; 0 gives QUOTE_ALWAYS for both and ESCAPE_WEB.
     */
    public JsonWriterStyle(final int n) {
        boolean escapeUnicode = true;
        this.escapeUnicode = ((n & 0x1) == 0x0);
        this.escapeSlash = ((n & 0x4) == 0x0);
        if ((n & 0x2) != 0x0) {
            escapeUnicode = false;
        }
        this.escapeHtml = escapeUnicode;
        this.lenient = ((n & 0x10) > 0);
        JsonEscaping.QuotePolicy fallbackPolicy;
        if ((n & 0x8) > 0) {
            fallbackPolicy = JsonEscaping.QUOTE_AGGRESSIVE;
        }
        else {
            fallbackPolicy = JsonEscaping.QUOTE_DEFAULT;
        }
        if (this.escapeSlash) {
            this.stringEscaper = JsonEscaping.QUOTE_ALWAYS;
        }
        else {
            this.stringEscaper = fallbackPolicy;
        }
        if (this.escapeUnicode) {
            this.keyEscaper = JsonEscaping.QUOTE_ALWAYS;
        }
        else {
            this.keyEscaper = fallbackPolicy;
        }
        if (this.escapeHtml) {
            this.valueEscaper = JsonEscaping.ESCAPE_WEB;
        }
        else {
            this.valueEscaper = JsonEscaping.ESCAPE_PLAIN;
        }
    }
    
    public boolean isLenient() {
        return this.lenient;
    }
    
    public boolean isKeyEscaped(final String s) {
        return this.keyEscaper.mustQuote(s);
    }
    
    public boolean needsEscape(final String s) {
        return this.stringEscaper.mustQuote(s);
    }
    
    /**
     * Decides quoting with the string policy via needsEscape, not keyEscaper. When quoting, the
     * escaped body goes between two double quotes; otherwise the text is appended raw.
     */
    public void writeKey(final Appendable appendable, final String s) throws IOException {
        if (!this.needsEscape(s)) {
            appendable.append((CharSequence)s);
        }
        else {
            appendable.append('\"');
            JsonStringWriter.writeEscaped(s, appendable, this);
            appendable.append('\"');
        }
    }
    
    public void writeEscaped(final String s, final Appendable appendable) {
        this.valueEscaper.escape(s, appendable);
    }
    
    public void writeObjectStart(final Appendable appendable) throws IOException {
        appendable.append('{');
    }
    
    public void writeObjectEnd(final Appendable appendable) throws IOException {
        appendable.append('}');
    }
    
    public void writeObjectSeparator(final Appendable appendable) throws IOException {
        appendable.append(',');
    }
    
    public void writeKeyValueSeparator(final Appendable appendable) throws IOException {
        appendable.append(':');
    }
    
    public void writeArrayStart(final Appendable appendable) throws IOException {
        appendable.append('[');
    }
    
    public void writeArrayEnd(final Appendable appendable) throws IOException {
        appendable.append(']');
    }
    
    public void writeArraySeparator(final Appendable appendable) throws IOException {
        appendable.append(',');
    }
    
    static {
        // DEFAULT is mask 0: every escaping option on and not lenient.
        DEFAULT = new JsonWriterStyle(0);
        new JsonWriterStyle(-1);
        new JsonWriterStyle(2);
    }
}
