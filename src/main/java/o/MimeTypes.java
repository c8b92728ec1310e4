/*
 * Maps a file extension to a MIME type, answering heif and heic from a fixed table first and
 * passing every other extension to Android's MimeTypeMap, which returns null for an unknown one.
 */
package o;

import android.webkit.MimeTypeMap;

import com.facebook.common.internal.ImmutableMap;

import java.util.Map;

public class MimeTypes {
    private static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
    private static final Map<String, String> extensionToMime;

    static {
        ImmutableMap.of("image/heif", "heif", "image/heic", "heic");
        extensionToMime = ImmutableMap.of("heif", "image/heif", "heic", "image/heic");
    }

    public static String getMimeType(String str) {
        String str2 = extensionToMime.get(str);
        return str2 != null ? str2 : mimeTypeMap.getMimeTypeFromExtension(str);
    }
}
