/*
 * Contract for a call that yields a Result, reports whether it is done or cancelled, and takes
 * responses, errors and body conversions.
 */
package o;

public interface Call<R>
{
    Object convert(final BodyAdapter.ErrorBody errorBody);
    
    Object convert(final ResponseBody responseBody);
    
    Result<R> execute();
    
    boolean isCancelled();
    
    boolean isDone();
    
    void onError(final Throwable throwable);
    
    void onResponse(final Response2 response);
}
