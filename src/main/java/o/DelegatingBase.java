/*
 * Jackson parser base that keeps a byte-quad symbol canonicalizer and releases it along with the
 * base class buffers. Closing input does nothing at this level. Token locations carry only the
 * source reference and the current row, with byte offset, char offset and column all set to -1 for
 * unknown.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.base.ParserBase;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.sym.ByteQuadsCanonicalizer;

import java.io.IOException;

public abstract class DelegatingBase extends ParserBase
{
    protected final ByteQuadsCanonicalizer generator;
    
    static {
        // Each result is discarded, so these calls only force the enum and character table classes
        // to initialize.
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharTypes.getInputCodeLatin1();
        CharTypes.getInputCodeUtf8();
    }
    
    public DelegatingBase(final IOContext context, final int features, final ByteQuadsCanonicalizer generator) {
        super(context, features);
        this.generator = generator;
    }
    
    @Override
    protected void _releaseBuffers() throws IOException {
        super._releaseBuffers();
        this.generator.release();
    }
    
    @Override
    protected void _closeInput() throws IOException {
    }
    
    @Override
    public JsonLocation getTokenLocation() {
        return new JsonLocation(this._getSourceReference(), -1L, -1L, this._currInputRow, -1);
    }
}
