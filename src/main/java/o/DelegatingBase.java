package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public class DelegatingBase extends AbstractJsonParser
{
    protected final SymbolTable generator;
    
    static {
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
    
    public DelegatingBase(final IoContext context, final int features, final SymbolTable generator) {
        super(context, features);
        this.generator = generator;
    }
    
    /**
     * The symbol table is released after the superclass buffers.
     */
    @Override
    protected void releaseBuffers() throws IOException {
        super.releaseBuffers();
        this.generator.release();
    }
    
    /**
     * No input source is held here, so there is nothing to close.
     */
    @Override
    protected void closeInput() throws IOException {
    }
    
    /**
     * Only the line number is known; -1 marks the char offset, byte offset and column as unknown.
     */
    @Override
    public JsonLocation getTokenLocation() {
        return new JsonLocation(this.getSourceReference(), -1L, -1L, this.lineNumber, -1);
    }
}
