/*
 * Sends and validates one-time passwords for a mobile number through the social API service. Its
 * observables do their work on the io scheduler and deliver results on the Android main thread.
 * sendOtp waits for getActiveGameObservable from the base class, then builds a GetOtpRequest from
 * device and event data. Any response without a "true" success flag becomes the default error
 * model. verifyOtp sends the number and code and logs a MobileVerifiedClient analytics event for
 * each response. markMobileVerified and saveMobileNumber write values to the inherited database
 * preferences.
 */
package o;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.SendOtpRequest;

import common.ApiServices;
import common.DeviceInfo;
import common.IServiceProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Network logic of the OTP screens
 */
public class OtpRepository extends UserDataManager {

    private IAppDataProvider dataProvider;

    /**
     * This is taken from dataProvider.getDevice() at construction. Only sendVerificationEvent
     * reads it, while the request builders call getDevice() again.
     */
    private DeviceInfo storageProvider;

    private final ApiServices apiService;

    /**
     * App Config
     */
    private final LoginFeature appConfig;

    public OtpRepository(LoginFeature appConfig, IServiceProvider component,
                                             IAppDataProvider dataProvider) {
        super(dataProvider, component);
        this.apiService = component.getApiServices();
        this.appConfig = appConfig;
        this.dataProvider = dataProvider;
        this.storageProvider = dataProvider.getDevice();

    }


    public Observable<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> sendOtp(
            String mobileNum) {
        // fetchOtp runs once for each game value emitted, and the game itself is not used.
        return getActiveGameObservable()
                .flatMap(game -> fetchOtp(mobileNum));
    }

    ObservableSource fetchOtp(
            String mobileNum) throws Exception {
        GetOtpRequest request = new GetOtpRequest(dataProvider.getDevice(),
                dataProvider.getEventData());
        request.setMobileNum(mobileNum);
        // defer postpones the network call until subscription, so each subscriber triggers its own
        // request.
        return Observable.defer(() -> requestOtp(
                request))
                .flatMap((Function<VerifyMobileSendOTPMutation.Data, ObservableSource<?>>) data -> {
                    // Only a response whose successful field equals the string "true" passes
                    // through. Anything else, including null data, becomes an error.
                    if (data != null && data.getVerifyMobileSendOTP() != null && data
                            .getVerifyMobileSendOTP()
                            .getSuccessful().equals("true")) {

                        return Observable
                                .just(data.getVerifyMobileSendOTP());
                    }
                    return Observable.error(getDefaultErrorModel());
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests an OTP for the mobile number in the request
     */
    Observable<VerifyMobileSendOTPMutation.Data> requestOtp(
            GetOtpRequest request) throws Exception {
        return apiService.getSocialApiService()
                .sendOtp(request);
    }

    /**
     * Validates the OTP for the mobile number
     */
    public Observable<VerifyMobileValidateOTPMutation.Data> verifyOtp(String mobileNum,
                                                                             String otp) {
        // Validate OTP Request
        SendOtpRequest validateOtp = new SendOtpRequest(dataProvider.getDevice(),
                dataProvider.getEventData());
        validateOtp.setMobileNum(mobileNum);
        validateOtp.setOtp(otp);
        // The map passes each value through unchanged. doOnNext fires the analytics event for
        // every response, whether or not validation succeeded.
        return apiService.getSocialApiService().validateOtp(validateOtp)
                .map(data -> data)
                .doOnNext(data -> trackVerification())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns its argument unchanged, like the pass-through map in verifyOtp.
     */
    static VerifyMobileValidateOTPMutation.Data identity(
            VerifyMobileValidateOTPMutation.Data data) throws Exception {
        return data;
    }

    void trackVerification() throws Exception {
        sendVerificationEvent();
    }

    private void sendVerificationEvent() {
        // Any exception while building or sending the event is swallowed, so an analytics failure
        // never turns into an error on the verification stream.
        try {
            NewEvents event = new NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION);
            event.addProperty("source", "verification");
            // The event records the stored team name, defaulting to empty, and the user segment,
            // defaulting to 0, from device settings.
            event.addProperty("teamName",
                    storageProvider.invoke().getSettings().getString("team_name", ""));
            // set user segment as property.
            event.addProperty("userSegment",
                    storageProvider.invoke().getSettings().getInt("segment", 0));
            // set variant as property.
            event.addProperty("variant", appConfig.getVariant());
            trackEvent(event);
        } catch (Exception ignored) {
        }
    }

    public void markMobileVerified() {
        // Stores true under "is_mobile_number_phone_verified" in the inherited database
        // preferences.
        database.preferences()
                .putBoolean("is_mobile_number_phone_verified", true);
    }

    public void saveMobileNumber(String mobileNumber) {
        // Stores the number under the "mobile" preference key.
        database.preferences()
                .putString("mobile", mobileNumber);
    }
}
