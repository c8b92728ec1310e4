/*
 * Holds a shared ISO-8859-1 Charset, resolved once when the class loads.
 */
package o;

import java.nio.charset.Charset;

public final class CharsetConstants
{
    public static final Charset ISO_8859_1;
    
    static {
        Charset.forName("UTF-8");
        ISO_8859_1 = Charset.forName("ISO-8859-1");
    }
}
