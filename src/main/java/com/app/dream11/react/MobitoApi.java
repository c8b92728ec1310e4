/*
 * Retrofit interface for a mock service keyed by device id. It fetches feature-flag mocks as raw
 * JSON with an OSName header, sendbird mocks as raw JSON, and DRS experiment mocks parsed into
 * ExperimentsResponse.
 */
package com.app.dream11.react;

import com.google.gson.JsonObject;
import common.ExperimentsResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MobitoApi {
  @GET("mock/getFeatureFlagMocks")
  @Headers("OSName:Android")
  Call<JsonObject> getMobitoFeatureFlag(@Query("deviceId") final String deviceId);

  /**
   * The leading slash makes Retrofit resolve this path from the host root rather than relative to
   * the base URL path.
   */
  @GET("/sendbird")
  Call<JsonObject> getSendbirdMocks(@Query("deviceId") final String deviceId);

  @GET("mock/getDRSExperimentMocks")
  Call<ExperimentsResponse> getDRSExperimentMocks(@Query("deviceId") final String deviceId);
}
