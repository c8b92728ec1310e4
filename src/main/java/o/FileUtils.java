/*
 * Turns the paths and URIs of picked or downloaded files into file paths, sizes, extensions and
 * MIME types, and turns files into content URIs through a FileProvider. Both getMimeType overloads
 * follow one pattern: take the extension from a name with getExtension, look it up in MimeTypeMap,
 * then fall back to an "image/" type for jpg, png or jpeg names. isImage builds on the File
 * overload, and getFileSize uses getFilePath for anything that is not a content URI.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {
    public static String getExtension(String filePath) {
        if (filePath == null)
            return null;

        // Uses the last dot anywhere in the string and keeps it, so "docs/report.pdf" gives
        // ".pdf"; a string without a dot gives "" rather than null.
        int index = filePath.lastIndexOf(".");
        if (index >= 0) {
            return filePath.substring(index);
        }

        return "";
    }

    /** The file path a picked image names: the path of a file URI, or the text as it is. */
    public static String getFilePath(Context context, String path) {
        Uri uri = Uri.parse(path);
        return "file".equals(uri.getScheme()) ? uri.getPath() : path;
    }

    /** The size in bytes of a picked file: a content URI's as its provider gives it, else the file's. */
    public static long getFileSize(Context context, String path) {
        // A content URI has no file path, so its size comes from the provider's
        // OpenableColumns.SIZE column; a null cursor or an empty result gives 0.
        if (path.startsWith("content://")) {
            try (Cursor cursor = context.getContentResolver().query(Uri.parse(path), new String[]{OpenableColumns.SIZE}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
        }
        // File.length() returns 0 for a file that does not exist, so a wrong path also yields 0.
        return new File(getFilePath(context, path)).length();
    }

    public static String getMimeType(File file) {
        String mimeType = null;
        String extension = getExtension(file.getName());

        if (extension.length() > 0)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        else
            return "application/octet-stream";
        try {
            if (mimeType == null) {

                // Reached only when MimeTypeMap has no entry: "scan.png" would become "image/png",
                // built from the text after the last dot with the dots removed.
                String[] possibleTypes = new String[]{"jpg", "png", "jpeg"};
                for (String image : possibleTypes) {
                    if (file.getName().toLowerCase().endsWith(image)) {
                        String ext = file.getName().substring(file.getName().lastIndexOf("."));
                        ext = ext.replace(".", "");
                        mimeType = "image/" + ext;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return mimeType;
    }

    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        String displayName = "";

        Cursor returnCursor = context.getApplicationContext().getContentResolver().query(uri, null, null, null, null);

        try {
            if (returnCursor != null && returnCursor.moveToFirst()){
                // Falls back to column 0 when the provider has no "_display_name" column; with no
                // row at all, displayName stays "" and the method returns
                // "application/octet-stream".
                int nameIndex = returnCursor.getColumnIndex("_display_name");
                displayName = returnCursor.getString(Math.max(nameIndex, 0));
            }
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }

        String extension = getExtension(displayName);

        if (extension.length() > 0)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        else
            return "application/octet-stream";

        try {
            if (mimeType == null) {
                String[] possibleTypes = new String[]{"jpg", "png", "jpeg"};
                for (String image : possibleTypes) {
                    if (displayName.toLowerCase().endsWith(image)) {
                        String ext = displayName.substring(displayName.lastIndexOf("."));
                        ext = ext.replace(".", "");
                        mimeType = "image/" + ext;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return mimeType;
    }

    public static boolean isImage(File file) {
        String mimeType = getMimeType(file);
        // Any type containing "image/" counts, and a null type from an unknown extension counts as
        // not an image.
        if (mimeType != null && mimeType.contains("image/")) {
            return true;
        }
        return false;
    }

    public static File getDownloadFile(String file) {
        File downloadFolder = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS);

        File downloadFile = new File(downloadFolder, file);

        // Returns null instead of a File when nothing with that name is in the public Downloads
        // folder.
        return (downloadFile.exists()) ? downloadFile : null;
    }

    public static Uri getUri(Context context, File file) {
        // The authority string must equal the one a FileProvider is registered under, or
        // getUriForFile fails.
        return FileProvider.getUriForFile(context, "com.app.dream11Pro.provider", file);
    }
}
