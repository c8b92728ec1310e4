/*
 * Static helpers that all lock on the class: encoding a Bundle as a URL query string, printing
 * exceptions, and checking for a connected active network. nowMillis is the one method that takes
 * no lock.
 */
package o;
import java.util.concurrent.TimeUnit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Iterator;

public class TimeUtils {
    public static String encodeBundle(Bundle bundle) {
        synchronized (TimeUtils.class) {
            try {
                StringBuffer stringBuffer = new StringBuffer();
                // Keys come in keySet order, and each key and value is encoded as UTF-8; e.g. a
                // key "a" holding "x y" gives "a=x+y". A non-String value reads as null from
                // getString, that encode call throws, and the catch then returns null for the
                // whole bundle.
                Iterator<String> iterator = bundle.keySet().iterator();
                boolean first = true;
                while (iterator.hasNext()) {
                    String str = iterator.next();
                    if (first)
                        first = false;
                    else
                        stringBuffer.append("&");
                    stringBuffer.append(URLEncoder.encode(str, "UTF-8"));
                    stringBuffer.append("=");
                    stringBuffer.append(URLEncoder.encode(bundle.getString(str), "UTF-8"));
                }
                return stringBuffer.toString();
            } catch (Exception exception) {
                logException(exception);
                return null;
            }
        }
    }

    // Only acquires and releases the class lock.
    public static void syncLock() {
        synchronized (TimeUtils.class) {
        }
    }

    public static void logException(Exception exception) {
        synchronized (TimeUtils.class) {
            exception.printStackTrace();
        }
    }

    protected static boolean isNetworkConnected(Context context) {
        synchronized (TimeUtils.class) {
            Object object = context.getSystemService("connectivity");
            if (object != null) {
                object = ((ConnectivityManager) object).getActiveNetworkInfo();
                if (object == null)
                    return false;
                return ((NetworkInfo) object).isConnected();
            }
            return false;
        }
    }

    public static double nowMillis() {
        final long nanoTime = System.nanoTime();
        // nanoTime has an arbitrary origin, so the result only measures intervals; toMillis
        // truncates, e.g. 2,500,900 ns gives 2.0.
        return (double)TimeUnit.NANOSECONDS.toMillis(nanoTime);
    }
}
