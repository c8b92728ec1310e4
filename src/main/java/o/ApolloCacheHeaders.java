/*
 * Wraps a string-to-string header map behind null-checked lookups; the shared INSTANCE is built
 * over an empty map for callers that pass no headers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ApolloCacheHeaders
{
    public static final  ApolloCacheHeaders INSTANCE;
    private final  Map<String, String> headers;
    
    public ApolloCacheHeaders( final  Map<String, String> headers) {
        Intrinsics.checkNotNull(headers, "headerMap");
        this.headers = headers;
    }
    
    public final  String get( final  String s) {
        Intrinsics.checkNotNull((Object)s, "header");
        // Returns null both for an absent key and for a key mapped to null; contains tells the two
        // apart.
        return this.headers.get(s);
    }
    
    public final boolean contains( final  String key) {
        Intrinsics.checkNotNull((Object)key, "headerName");
        return this.headers.containsKey(key);
    }
    
    static {
        INSTANCE = new ApolloCacheHeaders(kotlin.collections.MapsKt.emptyMap());
    }
}
