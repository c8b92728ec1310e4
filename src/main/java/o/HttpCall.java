/*
 * Declares a cloneable HTTP call that yields a Retrofit Response, either blocking through execute
 * or asynchronously through enqueue with a Callback.
 */
package o;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {
    void cancel();

    HttpCall<T> clone();

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    Request request();
}
