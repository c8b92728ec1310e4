package o;

import okhttp3.CookieJar;

/** A cookie jar whose delegate can be set and cleared (o/DelegatingCookieJar). */
public interface SwappableCookieJar extends CookieJar {
    void setDelegate(CookieJar cookieJar);

    void clearDelegate();
}
