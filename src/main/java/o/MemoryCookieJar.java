/*
 * Keeps cookies in memory keyed by host for the OkHttp client; each response replaces that host's
 * whole list, and requests get an empty list when nothing is stored.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

class MemoryCookieJar implements CookieJar {
    private final HashMap<String, List<Cookie>> cookies = new HashMap<>();


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        this.cookies.put(url.host(), cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = this.cookies.get(url.host());
        return cookies != null ? cookies : new ArrayList<>();
    }
}
