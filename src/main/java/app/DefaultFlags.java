/*
 * Holds a false Boolean default and three aliases, each chained to the previous one, so all of
 * them resolve to false.
 */
package app;

public final class DefaultFlags {
    public static final Boolean DEFAULT_VALUE = false;
    public static final Boolean FIRST_ALIAS = DefaultFlags.DEFAULT_VALUE;
    public static final Boolean SECOND_ALIAS = DefaultFlags.FIRST_ALIAS;
    public static final Boolean THIRD_ALIAS = DefaultFlags.SECOND_ALIAS;
}
