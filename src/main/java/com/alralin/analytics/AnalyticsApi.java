/*
 * Declares a Retrofit call that POSTs an EventBatch as the JSON body to /contentListener.
 */
package com.alralin.analytics;

import internal.EventBatch;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
  @POST("/contentListener")
  Call<Void> trackEvent(@Body EventBatch event);
}
