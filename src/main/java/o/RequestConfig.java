/*
 * A mutable holder for one request's settings. Its public fields are a flag, a name, a URL, React
 * Native maps and a list, plus the progress, result and dismiss callbacks; it has no logic of its
 * own.
 */
package o;

import com.facebook.react.bridge.ReadableMap;

import java.net.URL;
import java.util.ArrayList;

public class RequestConfig {
    public boolean enabled;
    public ReadableMap extras;
    public ArrayList<ReadableMap> items;
    public String name;
    public ReadableMap config;
    public URL url;
    public ProgressListener progressListener;
    public DismissListener onDismiss;
    public ResultCallback resultCallback;

    public interface ProgressListener {
        void onProgress(int progress, int total);
    }

    public interface ResultCallback { void onResult(ResultData resultData); }

    public interface DismissListener {
        void dismiss();
    }
}
