/*
 * A plain mutable result handed to ResultCallback: message, exception, data map and numeric code.
 */
package o;

import com.facebook.react.bridge.WritableMap;

public class ResultData {
    public String message;
    public Exception error;
    public WritableMap data;
    public int code;
}
