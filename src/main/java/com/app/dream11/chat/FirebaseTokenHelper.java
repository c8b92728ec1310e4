package com.app.dream11.chat;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;

public class FirebaseTokenHelper {

  static final String TASK_CANCELLED = "TASK_CANCELLED";
  static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";

  /**
   * Emits one non-empty token on success. A null or empty result, a failure or a cancellation
   * becomes an error.
   */
  public static Observable<String> getToken() {
    return Observable.create(emitter ->
        FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener(
                task -> {
                  if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                    emitter.onNext(task.getResult());
                  } else {
                    emitter.onError(new Exception(TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL));
                  }
                })
            .addOnFailureListener(e -> emitter.onError(e))
            .addOnCanceledListener(() -> emitter.onError(new Exception(TASK_CANCELLED)))
    );
  }
}
