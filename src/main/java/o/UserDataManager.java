/*
 * Gathers user, game, configuration, event-tracking and error-handling helpers into one object
 * that features call, mostly by delegating to the services and device database taken from the
 * providers given at construction. The main logic of its own is error mapping: mapError loads the
 * error-policy JSON once into static fields and groups the policies by API URL. It then picks the
 * policies for the failing endpoint plus those under ALL, prefers a policy that matches the
 * message code over one that matches the HTTP code range, and turns the choice into an
 * ErrorFeatureResponse. Two PublishSubjects let callers watch flow-state and feature updates. The
 * policy map, the loaded policies and the login-selection flag are static, so every instance
 * shares them.
 */
package o;

import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import common.CommonUtils;
import common.ErrorInfo;
import common.IServiceProvider;
import common.PlatformServices;
import common.TrackingEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UserDataManager {
    /**
     * The key to route to ALL error policies
     */
    public static final String ALL = "ALL";
    /**
     * Keys are API URL fragments taken from the policy file, or ALL. Each key holds its policies
     * in file order, and policies that share a URL are appended to the same list.
     */
    private static Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap<>();
    /**
     * Loaded lazily by getErrorPolicies. While it stays null, the map above stays empty.
     */
    private static ErrorPolicies errorPolicies;
    /**
     * Static, so setting it through one instance changes getUserFlowValue for every instance.
     */
    private static boolean isUserFromLoginSelection;
    public static String PREF_IS_SYNCED = "pref_is_synced";
    public IAppDataProvider dataProvider;
    public IServiceProvider serviceProvider;
    protected final EventDatabase database;
    public PlatformServices platformServices;
    private final GameConfigService gameConfigService;
    private final EventService eventService;
    /**
     * A PublishSubject does not replay, so a subscriber sees only the states emitted after it
     * subscribes.
     */
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    protected FeatureLogger logger;
    /**
     * Looked up by exact endpoint string, and only for HTTP 500 to 599 responses in
     * getErrorFeatureResponse.
     */
    private HashMap<String, String> errorMessages;
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject;


    {
        // Instance initializers run before the constructor body, so these fields are already set
        // when the constructor runs.
        logger = new FeatureLogger(this);
        featureUpdatePublishSubject = PublishSubject.create();
        // Endpoint-specific messages shown for server errors
        errorMessages = LegacyErrorMessages.getErrorMessages();
    }

    /**
     * Resolves the database, platform services, game-config service and event service once and
     * keeps them in fields. Both providers must be non-null and must return a device and services,
     * or construction throws.
     */
    public UserDataManager(IAppDataProvider iAppDataProvider, IServiceProvider serviceProvider) {
        this.dataProvider = iAppDataProvider;
        this.serviceProvider = serviceProvider;
        this.database = iAppDataProvider.getDevice().getDatabase();
        this.platformServices = serviceProvider.getPlatformServices();
        this.gameConfigService = serviceProvider.getGameConfigService();
        this.eventService = serviceProvider.getEventService();
    }

    /**
     * PUTs the content behind the URI to the URL using a new OkHttpClient with 120-second connect,
     * read and write timeouts. Returns true only when OkHttp reports success (a 2xx status). Any
     * exception from the call gives false, but building the body and the request happens outside
     * the try, so failures there propagate.
     */
    public Boolean uploadFileViaUri(Uri fileUri, String url) {
        RequestBody buildRequestBody = CommonUtils.createUriRequestBody(DreamApplication.getInstance(), fileUri);
        Request build = new Request.Builder().url(url).put(buildRequestBody).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        // Try-with-resources closes the response, which releases its connection whether or not the
        // status was successful.
        try (Response response = client.newCall(build).execute()) {
            return Boolean.valueOf(response.isSuccessful());
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Works like uploadFileViaUri and differs only in where the body comes from: a file path read
     * through CommonUtils instead of a content URI.
     */
    public Boolean uploadFile(File file, String url) {
        RequestBody buildRequestBody = CommonUtils.createFileRequestBody(file.getPath());
        Request build = new Request.Builder().url(url).put(buildRequestBody).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(build).execute()) {
            return Boolean.valueOf(response.isSuccessful());
        } catch (Exception unused) {
            return false;
        }
    }

    public Observable<FlowState> subcribeFlowStateChange() {
        return flowStatePublishSubject;
    }

    /**
     * Login selection takes precedence over onboarding. With both true the result is
     * "LaunchScreen"; with neither true it is an empty string.
     */
    public String getUserFlowValue() {
        String str = isOnBoarding() ? "RafOnb" : "";
        return isUserFromLoginSelection() ? "LaunchScreen" : str;
    }


    /**
     * A true remote disable_onboarding overrides the stored preference, so onboarding is reported
     * off even when shouldShowOnboarding was stored as true.
     */
    public boolean isOnBoarding() {
        if (serviceProvider.getRemoteConfig().getBoolean("disable_onboarding")) {
            return false;
        }
        return database.getPreferences().getBoolean("shouldShowOnboarding", false);
    }


    public void setIsOnBoarding(boolean isOnBoarding) {
        database.getPreferences().put("shouldShowOnboarding", isOnBoarding);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    public void setIsUserFromLoginSelection(boolean b) {
        isUserFromLoginSelection = b;
    }


    /**
     * May return null when no game is active; the deprecated observable below treats that case as
     * an error.
     */
    public GameConfig getActiveGameConfig() {
        return gameConfigService.getActiveGameConfig();
    }

    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        // The lookup runs again for each subscriber. A subscriber either gets one config followed
        // by completion, or gets an error after a dev log has been pushed.
        return Observable.create((ObservableOnSubscribe<GameConfig>) order -> {
            GameConfig activeGameConfig = gameConfigService.getActiveGameConfig();
            if (activeGameConfig != null) {
                order.onNext(activeGameConfig);
                order.onComplete();
                return;
            }
            Exception exception = new Exception("getActiveGameConfig is null");
            pushLogsDataHighway("BaseFeature", "getActiveGameConfig is null");
            order.onError(exception);
        });
    }

    /**
     * The user counts as logged in only when both the auth token and the refresh token are
     * non-empty. Clearing either one is enough to log the user out.
     */
    public boolean isUserLoggedIn() {
        LocalStorage preferences = database.getPreferences();
        boolean authTokenEmpty = CommonUtils.isEmpty(preferences.getAuthToken());
        boolean refreshTokenEmpty = CommonUtils.isEmpty(preferences.getRefreshToken());
        return (authTokenEmpty || refreshTokenEmpty) ? false : true;
    }

    public boolean isMobileNumberVerified() {
        return database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }


    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return getActiveGameConfigs();
    }

    /**
     * Returns null unless params are present and the URI text contains "utm". It also returns null
     * if anything inside the try throws. optString yields an empty string for a missing key, so
     * absent utm_* values become empty properties rather than missing ones.
     */
    public NewEvents getLandingSourceEvent(String uri, boolean isLoggedIn, JSONObject params) {
        try {
            Uri parse = Uri.parse(uri);
            if (params == null || uri == null || !uri.contains("utm")) return null;
            NewEvents build = new NewEvents("Campaign Landing", EventCategory.$UNKNOWN);
            build.addProperty("landingSource", params.optString("utm_source"));
            build.addProperty("landingMedium", params.optString("utm_medium"));
            build.addProperty("landingContent", params.optString("utm_content"));
            build.addProperty("landindCampaign", params.optString("utm_campaign"));
            build.addProperty("landingTerm", params.optString("utm_term"));
            build.addProperty("landingRefId", params.optString("utm_ref"));
            build.addProperty("additionalInfo", uri);
            build.addProperty("landingPage", parse.getPath());
            build.addProperty("isLoggedIn", Boolean.valueOf(isLoggedIn));
            return build;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * The overload with arguments formats the resource with them, while the single-argument
     * overload below reads the resource text as it is.
     */
    public String getStringById(int i, Object... objArr) {
        return platformServices.getString(i, objArr);
    }

    public String getStringById(int i) {
        return platformServices.getText(i);
    }

    public ErrorModel getDefaultErrorModel() {
        return new ErrorModel(Strings.DefaultError.get(this));
    }

    /**
     * getErrorPolicies is called first only so that the policy map is loaded before the lookups.
     * The error model must carry a non-null error. A message-code match takes priority, and the
     * HTTP range is tried only when none is found. Example: msgCode "E1" with no policy for it and
     * HTTP 503 falls through to the first policy whose range covers 503.
     */
    public ErrorFeatureResponse mapError(Throwable th) {
        getErrorPolicies();
        ErrorModel errorModel = getErrorModel(th);
        List<ApiErrorPolicy> applicableErrorPoliciesForApi = getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        ApiErrorPolicy errorPolicyForMsgCode = getErrorPolicyForMsgCode(applicableErrorPoliciesForApi, errorModel.getError().getMsgCode());
        if (errorPolicyForMsgCode == null) {
            errorPolicyForMsgCode = getErrorPolicyForHttpCode(applicableErrorPoliciesForApi, errorModel.getError().getHttpCode());
        }
        return getErrorFeatureResponse(errorPolicyForMsgCode, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return featureUpdatePublishSubject;
    }

    /**
     * onNext delivers synchronously, on the caller's thread, and only to subscribers present at
     * that moment.
     */
    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        featureUpdatePublishSubject.onNext(featureUpdate);
    }

    public int getUserId() {
        // Returns 0 when no user id is stored.
        return database.getPreferences().getInt("user_id", 0);
    }

    public String getUserTeamName() {
        return database.getPreferences().getString("team_name", "");
    }

    /**
     * Appends to the static map without clearing it and skips any policy whose apiUrl is empty, so
     * no key is ever an empty string.
     */
    private void prepareApiPolicyMap() {
        ErrorPolicies policies = errorPolicies;
        if (!(policies == null || policies.getApiErrorPolicies() == null)) {
            for (ApiErrorPolicy next : errorPolicies.getApiErrorPolicies()) {
                if (!CommonUtils.isEmpty(next.getApiUrl())) {
                    if (apiErrorPolicies.containsKey(next.getApiUrl())) {
                        apiErrorPolicies.get(next.getApiUrl()).add(next);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(next);
                        apiErrorPolicies.put(next.getApiUrl(), arrayList);
                    }
                }

            }
        }
    }

    /**
     * A null result from readJson leaves both the policies and the map empty, and the read is
     * tried again on the next call.
     */
    private ErrorPolicies getErrorPolicies() {
        if (errorPolicies == null) {
            errorPolicies = database.readJson("errorpolicy.json", ErrorPolicies.class);
            prepareApiPolicyMap();
        }
        return errorPolicies;
    }

    public ErrorModel getErrorModel(Throwable th) {
        return ErrorModelMapper.INSTANCE.invoke(th);
    }

    /**
     * Lowercases the endpoint and tests it against each key as a substring, keeping the first key
     * found in HashMap iteration order, which is not file order. Keys are not lowercased, so the
     * uppercase ALL key can never match here and ALL policies are never added twice. A null
     * endpoint matches no URL key and gets only the ALL policies. Example: "/API/Login" becomes
     * "/api/login" and matches the key "login".
     */
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String str) {
        ArrayList arrayList = new ArrayList();
        String matchedKey = "";
        if (str == null) {
            str = matchedKey;
        }
        Map<String, List<ApiErrorPolicy>> map = apiErrorPolicies;
        if (map == null) {
            return arrayList;
        }
        for (String next : map.keySet()) {
            if (str.toLowerCase().contains(next)) {
                matchedKey = next;
                break;
            }
        }
        if (apiErrorPolicies.containsKey(matchedKey)) {
            arrayList.addAll(apiErrorPolicies.get(matchedKey));
        }
        if (apiErrorPolicies.containsKey(ALL)) {
            arrayList.addAll(apiErrorPolicies.get(ALL));
        }
        return arrayList;
    }

    /**
     * Returns the first policy, in list order, whose msgCode equals the code ignoring case.
     * Returns null for an empty list or an empty code.
     */
    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> list, String str) {
        if (CommonUtils.isNotEmpty(list) && !CommonUtils.isEmpty(str)) {
            for (ApiErrorPolicy next : list) {
                if (str.equalsIgnoreCase(next.getMsgCode())) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Range bounds are inclusive, and the first match in list order wins. URL-specific policies
     * come before ALL policies in the list, so they are preferred. Example: a policy with range
     * 500 to 599 and an empty msgCode matches 503.
     */
    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> list, int i) {
        if (!CommonUtils.isNotEmpty(list)) {
            return null;
        }
        for (ApiErrorPolicy next : list) {
            if (next.getCodeRange().getLowerBound() <= i && next.getCodeRange().getUpperBound() >= i) {
                // Only policies without a specific msg code, or marked ALL, match by HTTP code
                String msgCode = next.getMsgCode();
                boolean msgCodeEmpty = msgCode == null || msgCode.isEmpty();
                if (msgCodeEmpty || msgCode.equalsIgnoreCase(ALL)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * With no policy, the model's own error is shown with the SHOW_ERROR_MESSAGE action. With a
     * policy, the policy's action is used and its message comes from the file's default messages,
     * falling back to the model's own error. With no model at all, a fixed string resource is
     * shown.
     */
    private ErrorFeatureResponse getErrorFeatureResponse(ApiErrorPolicy apiErrorPolicy, ErrorModel errorModel) {
        ErrorInfo errorMessage;
        ErrorFeatureResponse errorFeatureResponse = new ErrorFeatureResponse();
        if (apiErrorPolicy == null || errorModel == null) {
            if (errorModel != null) {
                errorFeatureResponse.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
                errorMessage = ErrorInfo.createFromErrorModel(errorModel);
            } else {
                errorMessage = null;
            }
        } else {
            // Reached only when both the policy and the model are non-null, which the
            // default-message lookup needs because it reads the model's HTTP code.
            ErrorInfo defaultErrorMessage = getDefaultErrorMessage(errorModel, apiErrorPolicy.getActionEnum());
            if (defaultErrorMessage == null) {
                defaultErrorMessage = ErrorInfo.createFromErrorModel(errorModel);
            }
            // The response is marked as handled by the policy even when its message fell back to
            // the model's own error.
            errorFeatureResponse.setHandledByPolicy(true);
            errorFeatureResponse.setAction(apiErrorPolicy.getActionEnum());
            errorMessage = defaultErrorMessage;
        }
        if (errorMessage == null) {
            // Runs whenever no message could be built, which includes the case of a null error
            // model. The action is forced to SHOW_ERROR_MESSAGE.
            errorMessage = new ErrorInfo("", dataProvider.getDevice().getContext().getString(2131887537));
            errorFeatureResponse.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }
        if (!(errorModel == null || errorModel.getError() == null)) {
            errorFeatureResponse.setEndpoint(errorModel.getError().getApiEndPoint());
            errorFeatureResponse.setStatusCode(errorModel.getError().getHttpCode());
        }
        // Server errors on endpoints with a known message use that message instead
        if (errorModel != null
                && errorModel.getError() != null && errorModel.getError().getApiEndPoint() != null && !errorModel.getError().getApiEndPoint()
                .isEmpty() && errorMessages.containsKey(errorModel.getError().getApiEndPoint())
                && errorModel.getError().getHttpCode() >= 500 && errorModel.getError().getHttpCode() <= 599) {
            // Applied last, so for a 5xx status on a listed endpoint it replaces even a message
            // chosen by a policy, while the action chosen earlier stays. Example: HTTP 502 on a
            // listed endpoint shows that endpoint's text, but HTTP 404 on the same endpoint keeps
            // the earlier message.
            errorMessage = new ErrorInfo("", errorMessages.get(errorModel.getError().getApiEndPoint()));
        }
        errorFeatureResponse.setData(errorMessage);
        return errorFeatureResponse;
    }

    /**
     * Scans every default-message group whose range contains the model's HTTP code and, inside
     * each group, every message whose action list holds the given action. Returns null when the
     * policies are missing or nothing matches. getDefaultMessages and every action list must be
     * non-null.
     */
    private ErrorInfo getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum errorActionEnum) {
        ErrorPolicies policies = getErrorPolicies();
        ErrorInfo errorMessage = null;
        if (policies == null) {
            return null;
        }
        // The last matching message wins
        Iterator<DefaultErrorMessage> iterator = policies.getDefaultMessages().iterator();
        while (true) {
            // Reset for each group, so a group without a code range is skipped rather than
            // inheriting the previous group's result.
            boolean inRange = false;
            if (!iterator.hasNext()) {
                return errorMessage;
            }
            DefaultErrorMessage next = iterator.next();
            if (next.getCodeRange() != null
                    && next.getCodeRange().getLowerBound() <= errorModel.getError().getHttpCode() && next.getCodeRange().getUpperBound() >= errorModel.getError().getHttpCode()) {
                inRange = true;
            }
            if (inRange && next.getMessages() != null) {
                Iterator<StateErrorMessage> messageIterator = next.getMessages().iterator();
                while (true) {
                    if (!messageIterator.hasNext()) {
                        break;
                    }
                    StateErrorMessage stateErrorMessage = messageIterator.next();
                    if (stateErrorMessage != null) {
                        Iterator<ErrorActionEnum> actionIterator = stateErrorMessage.getActionEnums().iterator();
                        while (true) {
                            if (actionIterator.hasNext()) {
                                if (actionIterator.next() == errorActionEnum) {
                                    errorMessage = stateErrorMessage.getMessage();
                                    // This break leaves only the action loop, so later messages
                                    // and groups are still scanned and can overwrite this one.
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public void shareText(String subject, String text) {
        platformServices.shareText(subject, text);
    }

    public void trackEvent(NewEvents newEvents, EventTracker... eventTrackerArr) {
        // Each event is paired with the active game config at send time, which may be null.
        eventService.trackEvent(newEvents, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    /** An event given by its name and properties. */
    public void trackNamedEvent(String name, Map<String, ?> properties) {
        // No trackers are passed on, so eventService receives an empty tracker list. properties
        // must be non-null.
        NewEvents event = new NewEvents(name);
        for (Map.Entry<String, ?> property : properties.entrySet()) {
            event.addProperty(property.getKey(), property.getValue());
        }
        trackEvent(event);
    }

    public void trackEvent(TrackingEvent commonEvent, EventTracker... eventTrackerArr) {
        eventService.trackCommonEvent(commonEvent, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void trackCodegenEvent(NewEvents newEvents, EventTracker... eventTrackerArr) {
        eventService.trackCodegenEvent(newEvents, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void setScreenName(String str, EventTracker... eventTrackerArr) {
        eventService.setScreenName(str);
    }

    /**
     * False when there is no database. Because the stored id defaults to 0, an id of 0 also
     * matches when no user id is stored.
     */
    public boolean isSelfProfile(int i) {
        EventDatabase energyDatabase = this.database;
        return energyDatabase != null && i == energyDatabase.getPreferences().getInt("user_id", 0);
    }

    public void setActiveGame(String str) {
        serviceProvider.getGameConfigService().setActiveGame(str);
    }

    public GameConfig getGameByWlsId(String str) {
        return serviceProvider.getGameConfigService().getGameByWlsId(str);
    }

    public List<GameConfig> getGames() {
        return serviceProvider.getGameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String str) {
        return serviceProvider.getGameConfigService().getGameByWlsSlug(str);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return serviceProvider.getGameConfigService().getGamesObservable();
    }

    public String getCurrentScreenName() {
        return eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return eventService.getActiveScreenNameForCLEvents();
    }

    public GameConfig getGameByGameId(String str) {
        return serviceProvider.getGameConfigService().getGameByGameId(str);
    }

    public String getSite() {
        // Needs an active game config; unlike isDreamTeamEnabled, it does not check for null.
        return getActiveGameConfig().getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig activeGameConfig = getActiveGameConfig();
        if (activeGameConfig != null) {
            return activeGameConfig.isDreamTeamEnabled();
        }
        return false;
    }

    public String getGameId() {
        return getActiveGameConfig().getGameId();
    }


    /**
     * When enabled, every call also re-applies the disabled-language list from remote config to
     * the LocaleManagerImpl.
     */
    public boolean isLocalisationEnabled() {
        boolean enabled = serviceProvider.getRemoteConfig().getBoolean("is_localisation_enabled");
        if (enabled) {
            LocaleManagerImpl.getInstance().disableLanguages(dataProvider.getDevice().getContext(), getDisabledLanguages());
        }
        return enabled;
    }


    public List<String> getDisabledLanguages() {
        return serviceProvider.getRemoteConfig().getObject("disabled_languages", ArrayList.class);
    }


    /**
     * Returns whether background activity events should be sent.
     *
     * @return boolean value
     */
    public boolean shouldSendBackgroundActivityEvent() {
        return serviceProvider.getRemoteConfig().getBoolean("should_send_bkg_activity_event");
    }


    /**
     * Splits on commas without trimming and returns a mutable copy. Example: "3,7" gives
     * ["3","7"], while an empty remote string gives one empty entry.
     */
    public List<String> getBannedStateIds() {
        String string = serviceProvider.getRemoteConfig().getString("banned_state_ids_list");
        return new ArrayList<>(Arrays.asList(string.split(",")));
    }

    public boolean isHaptikInitEnable() {
        return serviceProvider.getRemoteConfig().getBoolean("is_haptik_init_enable");
    }

    public boolean shouldRemoveNonAsciiChar() {
        return serviceProvider.getRemoteConfig().getBoolean("remove_unsafe_char");
    }

    public boolean isRNBottomTabsEnabled() {
        // Requires both the remote config flag and the experiment flag of the same name.
        return serviceProvider.getRemoteConfig().getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && serviceProvider.getExperimentService().isFeatureEnabled("is_rn_bottom_tabs_side_drawer_enabled");
    }

    public boolean isPhoneBookSynced() {
        return dataProvider.getDevice().getDatabase().getPreferences().getBoolean(PREF_IS_SYNCED, false);
    }

    /**
     * Returns the first utm_source entry that has a non-null value. Returns an empty string when
     * there are no UTM params, no such entry, or an exception is thrown.
     */
    public String getUtmRedirection() {
        try {
            UTMParams utmParams = dataProvider.getDevice().invoke().getTracker().getUtmParams();
            if (utmParams != null) {
                for (NameValuePair nameValuePair : utmParams.getNamedValuePair()) {
                    if (nameValuePair.getName().equals("utm_source") && nameValuePair.getValue() != null) {
                        return nameValuePair.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * True when notifications are disabled for the app as a whole.
     */
    public Boolean isNotificationUnsubscribed() {
        return !NotificationManagerCompat.from(dataProvider.getDevice().getContext()).areNotificationsEnabled();
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return serviceProvider.getRemoteConfig().getLong("token_req_cool_off_in_millis");
    }

    public String getAppSHA1() {
        // Hash of the app identity values joined with "###"
        return dataProvider.getDevice().sha1(dataProvider.getDevice().getPackageName() + "###" + dataProvider.getDevice().getVersionName() + "###" + dataProvider.getDevice().getVersionCode() + "###" + dataProvider.getDevice().getSignature());
    }

    /**
     * Sent through trackEvent with no trackers, so the dev log also carries the current active
     * game config.
     */
    public void pushLogsDataHighway(String tag, String message) {
        trackEvent(new DevLogEvent(new DevMessage(message), new TagName(tag)));
    }

}
