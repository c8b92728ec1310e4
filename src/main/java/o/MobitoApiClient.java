/*
 * Retrofit client for three lookups keyed by device id. The constructor builds a Retrofit instance
 * with a fixed base URL and Gson conversion, then creates the MobitoApi proxy. Each getter rejects
 * a null deviceId and returns that proxy's Call.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.react.MobitoApi;
import com.google.gson.JsonObject;
import common.ExperimentsResponse;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MobitoApiClient {

    private final MobitoApi mobitoApi;

    /**
     * The returned Call has not run yet. The caller must execute or enqueue it to send the
     * request.
     */
    public final Call<JsonObject> getMobitoFeatureFlag(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return this.mobitoApi.getMobitoFeatureFlag(str);
    }

    public final Call<ExperimentsResponse> getDRSExperimentMocks(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return this.mobitoApi.getDRSExperimentMocks(str);
    }

    public final Call<JsonObject> getSendbirdMocks(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return this.mobitoApi.getSendbirdMocks(str);
    }

    public MobitoApiClient() {
        // The cast result is checked for null before it is stored in the final field.
        Object create = new Retrofit.Builder().baseUrl("http://localhost:3005/").addConverterFactory((Converter.Factory) GsonConverterFactory.create()).build().create(MobitoApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "getRetrofit.create(MobitoApi::class.java)");
        this.mobitoApi = (MobitoApi) create;
    }
}
