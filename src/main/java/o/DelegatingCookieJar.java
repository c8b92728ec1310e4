/*
 * An OkHttp cookie jar that forwards to a swappable delegate. With no delegate set, saved cookies
 * are dropped and loads return an empty list. Loaded cookies are filtered down to those whose name
 * and value pass OkHttp's header validation.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public class DelegatingCookieJar implements SwappableCookieJar {
    /**
     * Null means no delegate. Each call reads this field once into a local, so a clear during the
     * call cannot cause a null dereference.
     */
    private CookieJar delegate = null;

    @Override
    public void setDelegate(final CookieJar cookieJar) {
        delegate = cookieJar;
    }

    @Override
    public void clearDelegate() {
        delegate = null;
    }

    @Override
    public void saveFromResponse(final HttpUrl httpUrl, final List<Cookie> list) {
        final CookieJar cookieJar = delegate;
        if (cookieJar != null) {
            cookieJar.saveFromResponse(httpUrl, list);
        }
    }

    @Override
    public List<Cookie> loadForRequest(final HttpUrl httpUrl) {
        final CookieJar cookieJar = delegate;
        if (cookieJar != null) {
            final List<Cookie> loadForRequest = cookieJar.loadForRequest(httpUrl);
            final ArrayList<Cookie> list = new ArrayList<Cookie>();
            for (final Cookie cookie : loadForRequest) {
                try {
                    // The builder is created only to run add's header validation, which throws
                    // IllegalArgumentException for disallowed characters.
                    new Headers.Builder().add(cookie.name(), cookie.value());
                    list.add(cookie);
                }
                // Cookies whose name or value is not a valid header are dropped.
                catch (final IllegalArgumentException ex) {}
            }
            return list;
        }
        return Collections.emptyList();
    }
}
