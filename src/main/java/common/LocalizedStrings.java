/*
 * Looks up string resources, optionally under a configuration other than the context's own. When
 * the public configuration field is set, getString resolves through a context created for that
 * configuration; otherwise it uses the original context.
 */
package common;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;

public final class LocalizedStrings {
    public Configuration configuration;
    public final Context context;
    public String tag;

    public LocalizedStrings(Context context) {
        this.context = context;
    }

    public final String getString(int res, Object... formatArgs) {
        if (this.configuration == null) {
            String string = this.context.getResources().getString(res, Arrays.copyOf(formatArgs, formatArgs.length));
            return string;
        }
        String string2 = this.context.createConfigurationContext(this.configuration).getResources().getString(res, Arrays.copyOf(formatArgs, formatArgs.length));
        return string2;
    }

    public static String getString$default(LocalizedStrings strings, int res, int mask) {
        // When bit 2 of mask is set, the call is made with an empty format-argument array.
        return strings.getString(res, (mask & 2) != 0 ? new Object[0] : null);
    }
}
