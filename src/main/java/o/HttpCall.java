package o;

import java.io.IOException;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {
    void cancel();

    /**
     * Redeclared public with return type HttpCall<T>, so callers get a typed copy without a cast.
     */
    HttpCall<T> clone();

    HttpResponse<T> execute() throws IOException;

    void enqueue(HttpCallback<T> callback);

    boolean isExecuted();

    Request request();
}
