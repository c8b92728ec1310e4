package common;

/**
 * Written for common/NumberParsing, which extends it: like the Kotlin standard
 * library's multi-file string helpers it copies, the number-conversion part sits on top of the other
 * string helper parts. No file adds members here, so it holds none.
 */
public class StringHelpers {
}
