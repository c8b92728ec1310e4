// Stand-in for the plugger SDK (not served): how a plug-in reaches its backend.
package plugger;

import app.RetrialConfig;
import app.TimeoutConfig;

import java.util.HashMap;
import java.util.Map;

public final class HttpConfig {
  public final Map<String, String> headers;
  public final String baseUrl;
  public final boolean shouldRetry;
  public final long cacheSeconds;
  public final TimeoutConfig timeoutConfig;
  public final RetrialConfig retryConfig;

  public HttpConfig(Map<String, String> headers, String baseUrl, boolean shouldRetry, long cacheSeconds,
      TimeoutConfig timeoutConfig, RetrialConfig retryConfig) {
    this.headers = headers;
    this.baseUrl = baseUrl;
    this.shouldRetry = shouldRetry;
    this.cacheSeconds = cacheSeconds;
    this.timeoutConfig = timeoutConfig;
    this.retryConfig = retryConfig;
  }

  public String getApiBaseUrl() {
    return baseUrl;
  }

  public boolean shouldRetry() {
    return shouldRetry;
  }

  public HashMap<String, String> getHeaders() {
    return headers == null ? null : new HashMap<>(headers);
  }

  public RetrialConfig getRetryConfig() {
    return retryConfig;
  }

  public TimeoutConfig getTimeoutConfig() {
    return timeoutConfig;
  }
}
