/*
 * Performs one HTTPS GET. execute() merges the query parameters into the base URL through buildUrl
 * and encodeParams, and passes the final URL to ShortcutInfoChangeListener. It then applies the
 * headers gathered by addHeader and reads the whole body as UTF-8 text with readStream. It returns
 * the status code and body in a getXmlResourceParser. Headers must be added before execute(),
 * which opens a new connection on every call.
 */
package o;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private final Map<String, String> headers;
    private final String url;
    private final Map<String, String> params;
    
    public HttpGetRequest(final String url, final Map<String, String> params) {
        this.url = url;
        this.params = params;
        // Headers are kept in a HashMap, so a second addHeader with the same name replaces the
        // first, and the order in which they are sent is not fixed.
        this.headers = new HashMap<String, String>();
    }
    
    private static String buildUrl(final String s, final Map<String, String> map) throws UnsupportedEncodingException {
        final String query = encodeParams(map);
        // Examples: base "/p" with {a=1} gives "/p?a=1", base "/p?x=2" gives "/p?x=2&a=1", and a
        // base already ending in "&" takes the query with no extra separator.
        if (query.isEmpty()) {
            return s;
        }
        if (s.contains("?")) {
            String suffix = query;
            if (!s.endsWith("&")) {
                suffix = "&" + query;
            }
            return s + suffix;
        }
        return s + "?" + query;
    }
    
    private static String encodeParams(final Map<String, String> map) throws UnsupportedEncodingException {
        if (map.isEmpty()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // The first pair is written before the loop so that each later pair gets a leading "&".
        // Only values are URL-encoded as UTF-8; keys are appended raw, and a null value becomes
        // empty text after "=".
        final Map.Entry<String, String> entry = iterator.next();
        sb.append(entry.getKey());
        sb.append("=");
        sb.append((entry.getValue() != null) ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry2 = iterator.next();
            sb.append("&");
            sb.append(entry2.getKey());
            sb.append("=");
            sb.append((entry2.getValue() != null) ? URLEncoder.encode(entry2.getValue(), "UTF-8") : "");
        }
        return sb.toString();
    }
    
    private static String readStream(final InputStream inputStream) throws IOException {
        // Reads until end of stream in 8192-char chunks and appends only the slice filled on each
        // pass.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        final char[] array = new char[8192];
        final StringBuilder sb = new StringBuilder();
        int read;
        while (true) {
            read = bufferedReader.read(array);
            if (read == -1) {
                break;
            }
            sb.append(array, 0, read);
        }
        return sb.toString();
    }
    
    public HttpGetRequest addHeader(final String s, final String s2) {
        this.headers.put(s, s2);
        return this;
    }
    
    public getXmlResourceParser execute() throws IOException {
        int responseCode;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        String response = null;
        try {
            final String url = buildUrl(this.url, this.params);
            ShortcutInfoChangeListener.valueOf().Instrument("GET Request URL: " + url);
            // The cast to HttpsURLConnection means only https URLs work; any other scheme throws
            // ClassCastException here.
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (final Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // For error status codes getInputStream throws an IOException, so only successful
            // responses reach the return. The finally block still closes the stream and
            // disconnects.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                response = readStream(inputStream);
            }
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return new getXmlResourceParser(responseCode, response);
    }
}
