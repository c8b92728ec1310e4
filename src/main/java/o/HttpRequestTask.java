/*
 * Runnable that performs one HTTP request from the settings given to configure and reports the
 * outcome to an ICallbackInterface. configure must run before run. run calls execute, which opens
 * the connection, writes the body, reads the whole response, and turns any exception or non-200
 * status into a failed Result. notifyCallback then passes the success flag and message to the
 * callback and clears it, so running the task again reports to nobody.
 */
package o;

import com.conviva.api.system.ICallbackInterface;
import com.conviva.platforms.android.AndroidSystemUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpRequestTask implements Runnable {
    private String contentType;
    private ICallbackInterface callback = null;
    private int timeoutMs = 0;
    private String url = null;
    private String method = null;
    private String body = null;

    /**
     * A null method defaults to POST and a null content type to application/json; the timeout is
     * used for both the connect and the read limit.
     */
    public void configure(String method, String url, String body, String contentType, int timeoutMs, ICallbackInterface callback) {
        if (method == null) {
            method = "POST";
        }
        this.method = method;
        this.url = url;
        this.body = body;
        if (contentType == null) {
            contentType = "application/json";
        }
        this.contentType = contentType;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result execute = execute();
        notifyCallback(execute.success, execute.message);
    }

    private void notifyCallback(boolean success, String message) {
        ICallbackInterface requestCallback = this.callback;
        if (requestCallback != null) {
            requestCallback.done(success, message);
        }
        this.callback = null;
    }

    private Result execute() {
        int responseCode = -1;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        String response = "";
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setReadTimeout(this.timeoutMs);
            httpURLConnection.setConnectTimeout(this.timeoutMs);
            // A method name that HttpURLConnection rejects falls back to POST, and the stored
            // method is updated too, so the POST branch below runs.
            try {
                httpURLConnection.setRequestMethod(this.method);
            } catch (ProtocolException e) {
                this.method = "POST";
                httpURLConnection.setRequestMethod("POST");
            }
            httpURLConnection.setRequestProperty("Content-Type", this.contentType);
            // Newlines are stripped from the default user agent before it becomes a header value.
            httpURLConnection.setRequestProperty("User-Agent", AndroidSystemUtils.getDefaultUserAgent().replaceAll("[\\n]", ""));
            // Only POST requests are sent and read; any other method ends with status -1.
            if (this.method.equals("POST")) {
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setUseCaches(false);
                // A null body throws here and ends in the catch as a failed Result.
                byte[] bodyBytes = this.body.getBytes("UTF-8");
                // Fixed-length streaming declares the exact UTF-8 byte count up front; for the
                // body {"a":"xyz"} that is 11.
                httpURLConnection.setFixedLengthStreamingMode(bodyBytes.length);
                bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                bufferedOutputStream.write(bodyBytes);
                bufferedOutputStream.close();
                httpURLConnection.connect();
                responseCode = httpURLConnection.getResponseCode();
                // For 4xx and 5xx statuses HttpURLConnection.getInputStream throws, so those
                // responses end in the catch with the exception's message instead of the status
                // text below.
                bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                byte[] chunk = new byte[1024];
                byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    int read = bufferedInputStream.read(chunk);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(chunk, 0, read);
                }
                // The collected bytes are decoded with the platform default charset.
                response = new String(byteArrayOutputStream.toByteArray());
                byteArrayOutputStream.close();
            }
        } catch (Exception e) {
            // The finally block still runs before this result is returned, closing whatever was
            // opened.
            return new Result(false, e.getLocalizedMessage());
        } finally {
            // Each close has its own try, so one failure does not stop the rest from being
            // released.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
        // Only 200 counts as success; for example, 204 yields "Status code in HTTP response is not
        // OK: 204".
        if (responseCode == 200) {
            return new Result(true, response);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Status code in HTTP response is not OK: ");
        sb.append(responseCode);
        return new Result(false, sb.toString());
    }

    /**
     * message holds the response body on success and an error text otherwise.
     */
    static class Result {
        public String message;
        public boolean success;

        public Result(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
}
