package common;

import com.fasterxml.jackson.core.JsonParser;

public class PoolList extends PoolBase {
    public PoolList(PoolContext context, int i, PoolNode node) {
        super(context, i, node);
    }

    static {
        // Runs once, when the class is first loaded, so these calls, including
        // ParserTables.primary and then secondary, finish before any PoolList is constructed.
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        ParserTables.primary();
        ParserTables.secondary();
    }
}
