/*
 * Adapts a Volley response callback to a Kotlin coroutine. The suspended caller is resumed with
 * the response cast to a byte array.
 */
package o;

import com.android.volley.Response;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ContinuationResponseListener<T> implements Response.Listener {
  public final Continuation<byte[]> declared;

  public ContinuationResponseListener(Continuation<? super byte[]> continuation) {
    this.declared = (Continuation<byte[]>) continuation;
  }

  @Override
  public void onResponse(Object response) {
    // Any response that is not a byte array fails this cast with a ClassCastException.
    byte[] bytes = (byte[]) response;
    Continuation<byte[]> continuation = declared;
    Result.Companion companion = Result.Companion;
    continuation.resumeWith(bytes); // Result.constructor-impl(bytes) is the value itself
  }
}
