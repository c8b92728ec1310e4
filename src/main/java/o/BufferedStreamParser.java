/*
 * Reads JSON bytes from an input stream through a byte buffer, tracking positions so token
 * locations report a byte offset and a column. The constructor takes a buffer that is already
 * partly filled, and counts the preProcessed bytes before start as already consumed. On release,
 * the symbol table is released and, when recycling is on, the buffer goes back to the I/O context.
 * Closing the stream depends on resource management or the auto-close feature.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

public class BufferedStreamParser extends AbstractJsonParser
{
    protected byte[] buffer;
    protected InputStream inputStream;
    protected final SymbolTable generator;
    protected boolean recycleBuffer;
    
    static {
        // Each result is discarded, so the block only forces these enum and table classes to
        // initialize.
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharacterTables.getInputCodes();
        CharacterTables.getExtendedInputCodes();
    }
    
    public BufferedStreamParser(final IoContext context, final int features, final InputStream inputStream, final SymbolTable generator, final byte[] buffer, final int start, final int end, final int preProcessed, final boolean recycleBuffer) {
        super(context, features);
        this.inputStream = inputStream;
        this.generator = generator;
        this.buffer = buffer;
        this.inputPosition = start;
        this.inputEnd = end;
        // Row start sits preProcessed bytes before start: start 10 and preProcessed 4 give
        // rowStart 6 and bytesProcessed -6, so at start the token offset is -6 + 10 = 4 and the
        // column is 10 - 6 + 1 = 5.
        this.rowStart = start - preProcessed;
        this.bytesProcessed = -start + preProcessed;
        this.recycleBuffer = recycleBuffer;
    }
    
    @Override
    protected void releaseBuffers() throws IOException {
        super.releaseBuffers();
        this.generator.release();
        if (this.recycleBuffer) {
            final byte[] buffer = this.buffer;
            if (buffer != null) {
                // hand the old buffer back for reuse and keep an empty one
                this.buffer = EMPTY_BYTES;
                this.ioContext.releaseReadBuffer(buffer);
            }
        }
    }
    
    @Override
    public JsonLocation getTokenLocation() {
        return new JsonLocation(this.getSourceReference(), this.bytesProcessed + this.inputPosition, -1L, this.lineNumber, this.inputPosition - this.rowStart + 1);
    }
    
    @Override
    protected void closeInput() throws IOException {
        if (this.inputStream != null) {
            if (this.ioContext.isResourceManaged() || this.isEnabled(JsonParser.Feature.AUTO_CLOSE_SOURCE)) {
                this.inputStream.close();
            }
            // The reference is dropped whether or not the stream was closed, so a second call does
            // nothing.
            this.inputStream = null;
        }
    }
}
