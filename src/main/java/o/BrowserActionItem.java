package o;

import com.android.volley.Response;

import kotlin.Result;

public final class BrowserActionItem<T> implements Response.Listener {
  public final findLastMatching<byte[]> declared;

  public BrowserActionItem(findLastMatching<? super byte[]> continuation) {
    this.declared = (findLastMatching<byte[]>) continuation;
  }

  @Override
  public void onResponse(Object response) {
    // Assumes the request delivers a byte array; any other response type throws ClassCastException
    // here.
    byte[] bytes = (byte[]) response;
    findLastMatching<byte[]> continuation = declared;
    Result.Companion companion = Result.Companion;
    // Resumes the waiting continuation with a successful result holding the bytes.
    continuation.resumeWith(Result.constructor_impl(bytes));
  }
}
