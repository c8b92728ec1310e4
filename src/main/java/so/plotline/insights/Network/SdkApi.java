/*
 * Declares the SDK's HTTP endpoints for Retrofit. Each POST method sends the same seven query
 * parameters (key, ref id, locale, sdk, platform, app version, test user) and a String body;
 * getUploadUrl adds test-user-token. uploadToUrl instead PUTs a raw RequestBody to a full URL
 * supplied at call time. Every method returns an unexecuted Call<ResponseBody>, so nothing is sent
 * until the caller executes or enqueues it, and the raw body is left for the caller to read.
 */
package so.plotline.insights.Network;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SdkApi {

    /**
     * initSdk has no Content-Type header, unlike the other POST methods, so the body's type comes
     * from whichever converter turns the String into a request body.
     */
    @POST("/sdk/init")
    Call<ResponseBody> initSdk(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Body String eventsJSONString
    );

    /**
     * The path starts with "/", so Retrofit resolves it from the host root of the base URL and
     * drops any path the base URL has; the same holds for every fixed path here. A null query
     * argument is left out of the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/event/track")
    Call<ResponseBody> trackEvent(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Body String eventsJSONString
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/campaign/trigger")
    Call<ResponseBody> triggerCampaign(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Body String eventsJSONString
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/event/register")
    Call<ResponseBody> registerEvent(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Body String eventsJSONString
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/attribute/register")
    Call<ResponseBody> registerAttribute(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Body String eventsJSONString
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/page/register")
    Call<ResponseBody> registerPage(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Body String eventsJSONString
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/save-response")
    Call<ResponseBody> saveResponse(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,

            @Body String eventsJSONString
    );

    /**
     * Differs from the other POST methods by the extra test-user-token query parameter; its String
     * body is still sent with the JSON content type.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/page/get-upload-url")
    Call<ResponseBody> getUploadUrl(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,
            @Query("test-user-token") String testUserToken,

            @Body String encoded
    );

    @PUT
    Call<ResponseBody> uploadToUrl(@Url String url, @Body RequestBody requestBody);

    /**
     * Same seven query parameters and JSON String body as saveResponse, posted to the flow
     * save-action path.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/flow/save-action")
    Call<ResponseBody> saveFlowAction(
            @Query("api-key") String apiKey,
            @Query("ref-id") String refId,
            @Query("locale") String locale,
            @Query("sdk") String sdk,
            @Query("platform") String platform,
            @Query("app-version") String appVersion,
            @Query("test-user") String testUser,

            @Body String eventsJSONString
    );

}
