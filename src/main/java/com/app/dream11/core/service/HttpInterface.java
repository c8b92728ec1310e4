/*
 * A Retrofit service that declares the app's startup, configuration, token-refresh and experiment
 * endpoints. Each method returns a Call that the caller must execute or enqueue against the
 * configured base URL.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import o.DRSExperimentRequest;
import common.ExperimentsResponse;

import okhttp3.ResponseBody;

public interface HttpInterface {
    @GET("/apicacheconfiguration")
    Call<APICategoryResponse> getAPICacheConfiguration();

    @GET("/configData")
    Call<ClientConfigResponse> getClientConfigData(@QueryMap Map<String, Object> body);

    @GET("/games")
    Call<List<GameConfig>> games(@Query("country") int selectedCountryId);

    @GET("/init/v3")
    Call<AppInit> init();

    @GET("/timestamp")
    Call<ServerTimeResponse> serverTime();

    /**
     * Returns the raw ResponseBody, so the caller parses the refreshed token itself.
     */
    @POST("/refreshToken")
    Call<ResponseBody> updateToken(@Body TokenRequest body);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, unlike
     * the absolute paths above.
     */
    @POST("user/experiments")
    Call<ExperimentsResponse> getDRSExperiments(@Body DRSExperimentRequest body);
}
