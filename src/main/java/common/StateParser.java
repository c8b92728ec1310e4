/*
 * Splits the URI's "state" query parameter into key/value pairs, first on & and then on =, with
 * each parseState call building a new map. A missing state throws AuthError with the
 * server-response error type.
 */
package common;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

/**
 * A class for extracting the parameters of the state parameter of a given URI
 */
public class StateParser {

    private final Uri uri;


    public StateParser(Uri uri) {
        this.uri = uri;
    }

    public Map<String, String> parseState() throws AuthError {

        final Map<String, String> fragments = new HashMap<String, String>();

        String state = uri.getQueryParameter("state");
        if (state == null) {
            throw new AuthError("Response does not have a state parameter: " + uri.toString(),
                    AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
        }

        for (final String s : TextUtils.split(state, "&")) {
            final String[] kv = TextUtils.split(s, "=");
            // Pieces without exactly one '=', such as "a=b=c" or "flag", are dropped, and a later
            // duplicate key overwrites an earlier one.
            if (kv != null && kv.length == 2) {
                fragments.put(kv[0], kv[1]);
            }
        }

        return fragments;
    }
}
