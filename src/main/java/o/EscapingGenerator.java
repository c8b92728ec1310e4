/*
 * Jackson generator base that holds the I/O context it was built with. getDelegate hands back this
 * same instance, and setCharacterEscapes returns the generator so calls can be chained.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.base.GeneratorBase;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.io.CharacterEscapes;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

public abstract class EscapingGenerator extends GeneratorBase
{
    /**
     * The I/O context given at construction, final and visible to subclasses.
     */
    protected final IOContext context;
    
    static {
        CharTypes.get7BitOutputEscapes();
    }
    
    /**
     * Features and codec go to the base generator, while the context is kept here for subclasses.
     */
    public EscapingGenerator(final IOContext context, final int features, final ObjectCodec contextNode) {
        super(features, contextNode);
        final SerializedString rootValueSeparator = DefaultPrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR;
        this.context = context;
        JsonGenerator.Feature.ESCAPE_NON_ASCII.enabledIn(features);
        JsonGenerator.Feature.QUOTE_FIELD_NAMES.enabledIn(features);
    }
    
    /**
     * Returns this object itself, so a caller asking for the underlying generator gets this one.
     */
    public JsonGenerator getDelegate() {
        return this;
    }
    
    @Override
    public JsonGenerator setCharacterEscapes(final CharacterEscapes characterEscapes) {
        int[] escapesForAscii;
        if (characterEscapes != null) {
            escapesForAscii = characterEscapes.getEscapeCodesForAscii();
        }
        else {
            escapesForAscii = null;
        }
        return this;
    }
}
