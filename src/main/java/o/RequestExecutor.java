/*
 * Supplies the executors used for API work and creates typed ApiRequest objects from a URI, API
 * key, HTTP method, response class, headers and request parameters, with an overload that also
 * takes a jsonParams object.
 */
package o;

import android.net.Uri;

import com.giphy.sdk.core.network.api.GPHApiClient;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface RequestExecutor {
    ExecutorService executorService();

    Executor executor();

    <T> ApiRequest<T> request(Uri uri, String apiKey, GPHApiClient.HTTPMethod requestType, Class<T> responseClass, Map<String, String> headers, Map<String, String> requestParams);

    <T> ApiRequest<T> request(Uri uri, String apiKey, GPHApiClient.HTTPMethod requestType, Class<T> responseClass, Map<String, String> headers, Map<String, String> requestParams, Object jsonParams);
}
