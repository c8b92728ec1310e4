package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.react.MobitoApi;

public final class MobitoApiClient {

    private final MobitoApi mobitoApi;

    /**
     * The deviceId is passed through to the service unchanged.
     */
    public final getViewLifecycleOwnerLiveData<PictureKt> getMobitoFeatureFlag(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return this.mobitoApi.getMobitoFeatureFlag(str);
    }

    public final getViewLifecycleOwnerLiveData<version> getDRSExperimentMocks(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return this.mobitoApi.getDRSExperimentMocks(str);
    }

    public final getViewLifecycleOwnerLiveData<PictureKt> getSendbirdMocks(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return this.mobitoApi.getSendbirdMocks(str);
    }

    public MobitoApiClient() {
        // The base address is fixed here, so every call from every client goes to the same host.
        Object create = new onCreateAnimator.valueOf().valueOf("http://localhost:3005/").values((initState.valueOf) onLowMemory.valueOf()).InstrumentAction().$values(MobitoApi.class);
        // The created service goes through this check before the cast below.
        Intrinsics.checkNotNullExpressionValue(create, "getRetrofit.create(MobitoApi::class.java)");
        this.mobitoApi = (MobitoApi) create;
    }
}
