package common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.json.async.NonBlockingJsonParser;
import com.fasterxml.jackson.core.sym.ByteQuadsCanonicalizer;

public class PoolList extends NonBlockingJsonParser {
    public PoolList(IOContext context, int i, ByteQuadsCanonicalizer node) {
        super(context, i, node);
    }

    static {
        // Runs once, when the class is first loaded, so these calls, including
        // CharTypes.getInputCodeUtf8 and then getInputCodeLatin1, finish before any PoolList is constructed.
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharTypes.getInputCodeUtf8();
        CharTypes.getInputCodeLatin1();
    }
}
