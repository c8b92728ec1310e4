package o;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.SendOtpRequest;

/**
 * Network logic of the OTP screens
 */
public class OtpRepository extends BaseRepository {

    private IAppDataProvider dataProvider;

    private DeviceProvider storageProvider;

    private final ApiProvider apiService;

    /**
     * App Config
     */
    private final AppConfig appConfig;

    public OtpRepository(AppConfig appConfig, AppComponent component,
                                             IAppDataProvider dataProvider) {
        super(dataProvider, component);
        this.apiService = component.apiProvider();
        this.appConfig = appConfig;
        this.dataProvider = dataProvider;
        this.storageProvider = dataProvider.getDevice();

    }


    /**
     * Nothing is sent until the active game observable emits. Each emission is flat-mapped through
     * FetchOtpFunction for this number.
     */
    public RxStream<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> sendOtp(
            String mobileNum) {
        return getActiveGameObservable()
                .flatMap(new FetchOtpFunction(this, mobileNum));
    }

    RxSource fetchOtp(
            String mobileNum) throws Exception {
        GetOtpRequest request = new GetOtpRequest(dataProvider.getDevice(),
                dataProvider.getEventData());
        request.setMobileNum(mobileNum);
        return GraphQlClient.getInstance().mutate(new RequestOtpCallable(this,
                request))
                .flatMap((RxFunction<VerifyMobileSendOTPMutation.Data, RxSource>) data -> {
                    // Success requires the literal string "true". Null data or a null payload
                    // becomes the default error.
                    if (data != null && data.getVerifyMobileSendOTP() != null && data
                            .getVerifyMobileSendOTP()
                            .getSuccessful().equals("true")) {

                        return RxStream
                                .of(data.getVerifyMobileSendOTP());
                    }
                    // The network call runs on the IO scheduler, and results are delivered on the
                    // main thread.
                    return RxStream.error(getDefaultErrorModel());
                }).subscribeOn(WorkerSchedulers.io()).observeOn(UiSchedulers.mainThread());
    }

    /**
     * Requests an OTP for the mobile number in the request
     */
    RxSource requestOtp(
            GetOtpRequest request) throws Exception {
        return apiService.otpService()
                .requestOtp(request);
    }

    /**
     * Validates the OTP for the mobile number
     */
    public RxStream<VerifyMobileValidateOTPMutation.Data> verifyOtp(String mobileNum,
                                                                             String otp) {
        // Validate OTP Request
        SendOtpRequest validateOtp = new SendOtpRequest(dataProvider.getDevice(),
                dataProvider.getEventData());
        validateOtp.setMobileNum(mobileNum);
        validateOtp.setOtp(otp);
        // Every emitted response passes through VerificationTracker before subscribers receive it.
        return apiService.otpService().validateOtp(validateOtp)
                .map(data -> data)
                .doOnNext(new VerificationTracker(this))
                .subscribeOn(WorkerSchedulers.io()).observeOn(UiSchedulers.mainThread());
    }

    /**
     * Returns its argument unchanged, the same as the map in verifyOtp.
     */
    static VerifyMobileValidateOTPMutation.Data identity(
            VerifyMobileValidateOTPMutation.Data data) throws Exception {
        return data;
    }

    void trackVerification() throws Exception {
        sendVerificationEvent();
    }

    private void sendVerificationEvent() {
        // Exceptions are swallowed so that a tracking failure never breaks the verification flow.
        try {
            NewEvents event = new NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION);
            event.addProperty("source", "verification");
            // Missing preferences fall back to "" for team name and 0 for segment.
            event.addProperty("teamName",
                    storageProvider.invoke().preferences().getString("team_name", ""));
            // set user segment as property.
            event.addProperty("userSegment",
                    storageProvider.invoke().preferences().getInt("segment", 0));
            // set variant as property.
            event.addProperty("variant", appConfig.getVariant());
            trackEvent(event);
        } catch (Exception ignored) {
        }
    }

    public void markMobileVerified() {
        // Readers must use this exact key to see the verified state.
        database.preferences()
                .putBoolean("is_mobile_number_phone_verified", true);
    }

    public void saveMobileNumber(String mobileNumber) {
        // Stored under the key "mobile". A null number is passed through as given.
        database.preferences()
                .putString("mobile", mobileNumber);
    }
}
