/*
 * Rewrites a string by regex replacement with template "$1-$2", then lowercases it.
 */
package o;

import kotlin.text.Regex;

public final class StringCaseUtils
{
    public static final String toKebabCase(final String s) {
        final String lowerCase = new Regex("").replace(s, "$1-$2").toLowerCase();
        return lowerCase;
    }
}
