/*
 * Request helpers: read a request body as UTF-8 text, add query and operation names from a JSON
 * body to a URL path, and add a body-derived cache id to POST URLs. The read and append methods
 * catch failures and give null or the unchanged URL instead of throwing.
 */
package o;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;

import org.json.JSONObject;

public class RequestUtils {
    public static String readBody(Request request) {
        try {
            // copy
            Request copy = request.newBuilder().build();
            Buffer b = new Buffer();
            // A request without a body throws here and lands in the catch, returning null, as does
            // any write failure.
            copy.body().writeTo(b);
            return b.readUtf8();
        } catch (Exception e) {
            return null;
        }
    }

    public static String appendOperation(String url, String body, Boolean addOperation) {
        try {
            // A null addOperation flag throws when unboxed; the catch swallows it and the URL
            // stays unchanged.
            if (addOperation && body != null) {
                JSONObject o = new JSONObject(body);
                if (o.has("query") && o.getString("query").split(" ").length > 0) {
                    // Appends the first space-separated word of the query. For example, the query
                    // "query GetTeams { ... }" adds /query.
                    String qName = o.getString("query").split(" ")[0];
                    url += "/" + qName;
                }
                if (o.has("operationName")) {
                    String qName = o.getString("operationName");
                    // When both fields are present, both segments are added, with the operation
                    // segment after the query one.
                    url += "/androidfull/" + OperationNameFormatter.INSTANCE.format(qName);
                }
            }
        } catch (Exception e) {

        }
        return url;
    }

    public static String cacheKey(String body) {
        // generate cache key from body
        String key = null;
        if (body != null) {
            // The key is the length and the hash joined by **. For example, the body "ab" gives
            // 2**3105.
            key = Integer.toString(body.length()) + "**" + Integer.toString(body.hashCode());
        }
        return key;
    }

    public static HttpUrl withCacheIdentifier(Request request, String body) {
        HttpUrl.Builder builder = request.url().newBuilder();
        // Only POST requests with a non-null body get the extra query parameter; all others keep
        // their URL as it was.
        if ("POST".equalsIgnoreCase(request.method())) {
            String cacheIdentifier = cacheKey(body);
            if (cacheIdentifier != null) {
                builder.
                        addQueryParameter("dream11CacheIdentifier", cacheIdentifier);
            }
        }
        return builder.build();
    }
}
