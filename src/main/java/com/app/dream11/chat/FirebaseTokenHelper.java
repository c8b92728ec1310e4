/*
 * Wraps the asynchronous Firebase Messaging token lookup in an RxJava Observable, so callers
 * subscribe to the token instead of attaching task listeners.
 */
package com.app.dream11.chat;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;

public class FirebaseTokenHelper {

  static final String TASK_CANCELLED = "TASK_CANCELLED";
  static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";

  /**
   * Emits one non-empty token on success, then completes. A null or empty result, a failure or a
   * cancellation becomes an error.
   */
  public static Observable<String> getToken() {
    return Observable.create(emitter ->
        FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener(
                task -> {
                  if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                    emitter.onNext(task.getResult());
                    emitter.onComplete();
                  } else {
                    // A failed or cancelled task also fires the failure or cancel listener below,
                    // so tryOnError is used everywhere: only the first error reaches the
                    // subscriber, and later ones are dropped instead of going to the global error
                    // handler.
                    emitter.tryOnError(new Exception(TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL));
                  }
                })
            .addOnFailureListener(e -> emitter.tryOnError(e))
            .addOnCanceledListener(() -> emitter.tryOnError(new Exception(TASK_CANCELLED)))
    );
  }
}
