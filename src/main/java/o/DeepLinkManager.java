/*
 * Turns incoming deep-link URLs and attribution payloads into FlowState screens for the app's
 * navigator. setDeepLink, onDeepLinkReceived and onTransition store the latest link as a
 * JSONObject built by parseDeepLink. parseDeepLink derives a pushType from the path segments and
 * adds values taken from the path and the query. Side handlers then persist referral codes, offer
 * ids and promo codes, or trigger flag and experiment refreshes. resolveCurrentDeepLink,
 * resolveUrl and resolveBanner pass data to buildDeepLinkScreen, which checks login, fair-play,
 * onboarding and verification state before it switches on pushType, falling back to HOME or
 * LOGIN_SELECTION. attachLaunchData copies the link's values into the chosen state, and addUtmRef
 * clears the stored link once a state has been emitted.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import common.AppUtils;
import common.DateFormatter;
import common.AppLog;
import common.ErrorLogger;
import common.FeatureConfig;
import common.IServiceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on members that are not declared here, such as database, serviceProvider, dataProvider,
 * isUserLoggedIn, isOnBoarding and getActiveGameConfig, which come through UserDataManager. The
 * stored link is shared mutable state: the setters write deepLinkUrl and deepLinkData, and the
 * resolve path reads them and then resets them.
 */
public class DeepLinkManager extends UserDataManager {

  /**
   * Raw text of the current link, or "" when there is none. trackUtm hands it to UTMParams
   * together with deepLinkData, so it must be in step with that object.
   */
  private String deepLinkUrl = "";
  /**
   * Stays null until the first setDeepLink or resetDeepLink, so every handler that receives it
   * checks for null. resolveDeepLink passes it to buildDeepLinkScreen as it stands.
   */
  private JSONObject deepLinkData = null;
  /**
   * Set to true only by setDeepLink when the onboarding check is requested and the URL is
   * non-empty, and cleared only by resetDeepLink. handlePushType does nothing while it is false.
   */
  private boolean hasDeepLink = false;
  /**
   * resetDeepLink does not clear this flag, so a value set for one link stays until setDeepLink or
   * setDeepLinkHandled writes it again.
   */
  private boolean deepLinkHandled = false;
  protected Services featureServices;
  /**
   * Being a PublishSubject, it delivers an update only to observers subscribed at the moment
   * handlePushType calls onNext; earlier events are not replayed.
   */
  private final PublishSubject<FeatureUpdate> featureUpdateSubject = PublishSubject
      .create();
  private DrsExperiments tracker;
  private Device deviceInfo = null;
  /**
   * Receives each referral code found by handleReferralCode, before that code is written to the
   * store.
   */
  private PublishSubject<String> referralCodeSubject;

  @Inject
  public DeepLinkManager(IAppDataProvider dataProvider, IServiceProvider interfaces) {
    super(dataProvider, interfaces);
    FlagFetcher flagFetcher = FlagFetcher.INSTANCE;
    this.tracker = DrsExperiments.INSTANCE;
    this.featureServices = interfaces.getServiceProvider();
    this.deviceInfo = dataProvider.getDevice().invoke();
    this.referralCodeSubject = PublishSubject.create();
  }

  /**
   * Entry point for a freshly opened URL. It records the link, optionally decides whether
   * onboarding has already been covered, parses the link and then runs the side handlers. When
   * shouldCheckOnboardingStatus is false, hasDeepLink and deepLinkHandled keep whatever values
   * they already had.
   */
  public void setDeepLink(String url, boolean shouldCheckOnboardingStatus) {
    AppLog.log(url);
    this.deepLinkUrl = url;
    // deepLinkHandled becomes true only when a showOnboarding query value is present and does not
    // parse as true. For example, "?showOnboarding=false" gives true, while "?showOnboarding=true"
    // or no parameter gives false. Boolean.parseBoolean ignores case, so "TRUE" also counts as
    // true.
    if (shouldCheckOnboardingStatus && !TextUtils.isEmpty(deepLinkUrl)) {
      hasDeepLink = true;
      String showOnboardingValue = AppUtils.getQueryParameter(deepLinkUrl, "showOnboarding");
      setDeepLinkHandled(!TextUtils.isEmpty(showOnboardingValue) && !Boolean
          .parseBoolean(showOnboardingValue));
    }
    // An empty JSONObject is used for a null or empty URL, so the handlers below always receive a
    // non-null object and simply find none of their keys.
    if (deepLinkUrl != null && !deepLinkUrl.isEmpty()) {
      deepLinkData = parseDeepLink(deepLinkUrl);
    } else {
      deepLinkData = new JSONObject();
    }
    // The handlers run in this order on the same parsed object. handlePushType sees hasDeepLink as
    // it was set just above, and the flag and experiment refreshes run last, after the device id
    // may have been replaced.
    storeDeviceIdFrom(deepLinkData);
    handleReferralCode(deepLinkData);
    handleOfferId(deepLinkData);
    handlePushType(deepLinkData);
    handleFlagFetch(deepLinkData);
    applyMockDrs(deepLinkData);
  }

  /**
   * Acts only when the key exists. getBoolean also accepts the strings "true" and "false" that
   * parsed query values produce, so "?getLatestFlagValues=false" skips the fetch. Any other value
   * throws and is only logged.
   */
  private void handleFlagFetch(JSONObject deepLinkData) {
    try {
      if (deepLinkData != null && deepLinkData.has("getLatestFlagValues")) {
        if (deepLinkData.getBoolean("getLatestFlagValues")) {
          FlagFetcher.fetchLatest(deviceInfo.getDeviceId());
        } else {
          FlagFetcher.skipLatest();
        }
      }
    } catch (JSONException e) {
      AppLog.log("Unable to get flag fetch confirmation " + e);
    }
  }

  /**
   * Same decision as handleFlagFetch, driven by a caller-supplied value. A null Boolean fails when
   * unboxed, and that exception is only logged.
   */
  public void refreshFlags(Boolean shouldFetchFlags) {
    try {
      if (shouldFetchFlags) {
        FlagFetcher.fetchLatest(deviceInfo.getDeviceId());
      } else {
        FlagFetcher.skipLatest();
      }
    } catch (Exception e) {
      AppLog.log("Unable to get flag fetch confirmation " + e);
    }
  }

  /**
   * An empty string value leaves experiments untouched. getInt turns a string such as "1" into 1,
   * which enables mocks before fetching, while "0" fetches without mocks. A non-numeric value
   * throws, so nothing is fetched.
   */
  public void applyMockDrs(JSONObject deepLinkData) {
    try {
      if (deepLinkData != null && deepLinkData.has("getMockDRSExperiments")) {
        if (deepLinkData.getString("getMockDRSExperiments").isEmpty()) {
          return;
        } else if (deepLinkData.getInt("getMockDRSExperiments") == 1) {
          DrsExperiments.enableMockExperiments();
        }
        DrsExperiments.fetchExperiments(deviceInfo.getDeviceId());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fetches experiments for the current device id every time, enabling mocks first when asked. A
   * null argument fails when unboxed and is only printed.
   */
  public void applyRefresh(Boolean shouldEnableMocks) {
    try {
      if (shouldEnableMocks) {
        DrsExperiments.enableMockExperiments();
      }
      DrsExperiments.fetchExperiments(deviceInfo.getDeviceId());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces the stored device id with a non-empty "deviceId" from the link. Nothing is replaced
   * when AppUtils.isDebug is set or no data was parsed.
   */
  private void storeDeviceIdFrom(JSONObject deepLinkData) {
    try {
      if (AppUtils.isDebug || deepLinkData == null) {
        return;
      }
      if (deepLinkData.has("deviceId")
          && !deepLinkData.getString("deviceId").isEmpty()) {
        deviceInfo.setDeviceId(
            deepLinkData.getString("deviceId"));
      }
    } catch (JSONException e) {
      AppLog.log("Unable to get deviceId " + e);
    }
  }

  /**
   * Skips empty ids outside debug. When AppUtils.isDebug is set, even an empty id is written.
   */
  public void saveDeviceId(String deviceId) {
    if (!deviceId.isEmpty() || AppUtils.isDebug) {
      deviceInfo.setDeviceId(deviceId);
    }
  }

  /**
   * Handles attribution payloads. When the payload carries "deeplinkUrl", that URL is parsed and
   * the payload's own keys are merged over the parsed result. Without that key, the stored
   * deepLinkData is left as it was, and the referral and offer handlers run against the previous
   * link.
   */
  public void onDeepLinkReceived(JSONObject deepLinkData) {
    if (deepLinkData != null) {
      AppLog.log(deepLinkData.toString());
    }
    if (deepLinkData != null && deepLinkData.has("deeplinkUrl")) {
      try {
        deepLinkUrl = deepLinkData.getString("deeplinkUrl");
        JSONObject externalData = parseDeepLink(deepLinkUrl);
        this.deepLinkData = mergeJson(deepLinkData, externalData);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    handleReferralCode(this.deepLinkData);
    handleOfferId(this.deepLinkData);
  }

  /**
   * Merges two link objects by writing every key of first into second, so first wins on clashes
   * and second is changed in place and returned. When either side is null, the other one is
   * returned unchanged.
   */
  private static JSONObject mergeJson(JSONObject first, JSONObject second) {
    if (first == null && second == null) {
      return null;
    } else if (first == null && second != null) {
      return second;
    } else if (first != null && second == null) {
      return first;
    } else {
      try {
        // Values are read with getString, so each copied value lands in second as its string form.
        // An exception stops the loop, and the keys copied so far remain.
        for (Iterator iterator = first.keys(); iterator.hasNext(); ) {
          String key = (String) iterator.next();
          second.put(key, first.getString(key));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return second;
    }
  }

  /**
   * Emits the code on referralCodeSubject before storing it under "ref_invite_code". A repeated
   * link therefore emits again and overwrites the stored code.
   */
  private void handleReferralCode(JSONObject data) {
    try {
      if (data != null && data.has("referralCode")) {
        referralCodeSubject.onNext(data.getString("referralCode"));
        database.getStore()
            .putString("ref_invite_code", data
                .getString("referralCode"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * getInt accepts the string offer id produced by parseDeepLink, so "42" is stored as 42. Zero,
   * negative or non-numeric ids store nothing.
   */
  private void handleOfferId(JSONObject deepLinkData) {
    try {
      if (deepLinkData != null && deepLinkData.has("offerId") &&
          deepLinkData.getInt("offerId") > 0) {
        database.getStore()
            .putInt("promoId", deepLinkData
                .getInt("offerId"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handles the push type received in the deep link data.
   * If pushType is rewards, the promo code is saved in preferences. If pushType is
   * alneren_offers and offerId > 0, a deferred deep link data update is emitted.
   */
  public void handlePushType(JSONObject deepLinkData) {
    try {
      // Only handled when a deep link was set
      if (!hasDeepLink || deepLinkData == null) {
        return;
      }
      // optString returns "" for a missing key, so a link without pushType matches neither branch.
      // A rewards link without a promoCode stores "".
      if ("rewards".equals(deepLinkData.optString(
          "pushType"))) {
        String upcPromocode = deepLinkData
            .optString("promoCode");
        deviceInfo.getStorage().getPreferences().putString("upc_promocode_from_deeplink",
            upcPromocode);
      }
      // Both values are read leniently, so a missing or non-numeric offerId counts as 0 and no
      // update is emitted.
      if (deepLinkData.optString("pushType")
          .equals("alneren_offers")
          && deepLinkData.optInt("offerId") > 0) {
        featureUpdateSubject.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Only reorders the flags. resolveDeepLinkData takes isDeepLinkHandled second and isUserLoggedIn
   * third, so callers must keep to this method's own order.
   */
  public Observable<FlowState> resolveDeepLink(boolean isUserLoggedIn, boolean isOnboarding,
      boolean hasDeepLink, boolean isDeepLinkHandled, boolean isMobileNumberVerificationPending,
      boolean isAddNamePending) {
    return resolveDeepLinkData(deepLinkData, isDeepLinkHandled, isUserLoggedIn, isOnboarding,
        hasDeepLink, isMobileNumberVerificationPending, isAddNamePending);
  }

  /**
   * Resolves a URL as if the user were logged in, the link already handled, onboarding finished
   * and nothing pending, with hasDeepLink false. It never reads or changes the stored link.
   */
  public Observable<FlowState> resolveUrl(String url) {
    return resolveDeepLinkData(parseDeepLink(url), true, true, false, false, false, false);
  }

  /**
   * A null redirection type or empty URL returns Observable.empty() instead of a
   * FlowState. Types other than the two external ones are parsed as in-app deep links.
   */
  public Observable<FlowState> resolveBanner(MyPromotionsQuery.PromotionFeedBanner banner) {
    // A missing or empty banner title becomes "" so the web view always receives a title extra.
    String redirectUrl = banner.getRedirectUrl();
    if (banner.getRedirectionType() == null || TextChecks.isEmpty(redirectUrl)) {
      return Observable.empty();
    }
    switch (banner.getRedirectionType()) {
      case EXT_INSIDEAPP:
        FlowState webviewState = new FlowState(FlowStates.WEBVIEW);
        webviewState.putExtra("title", !AppUtils
            .isEmpty((CharSequence) banner.getTitle()) ? banner
            .getTitle() : "");
        webviewState.putExtra("url", redirectUrl);
        return Observable.just(webviewState);
      case EXT_OUTSIDEAPP:
        FlowState deeplinkState = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
        deeplinkState.putExtra("url", redirectUrl);
        return Observable.just(deeplinkState);
      default:
        return resolveUrl(redirectUrl);
    }
  }

  /**
   * Public wrapper that takes the flags in the same order as buildDeepLinkScreen and forwards them
   * unchanged.
   */
  public Observable<FlowState> resolveDeepLinkData(JSONObject deepLinkData,
      boolean isDeepLinkHandled,
      boolean isUserLoggedIn,
      boolean isOnboarding,
      boolean hasDeepLink,
      boolean isMobileNumberVerificationPending,
      boolean isAddNamePending) {
    return buildDeepLinkScreen(deepLinkData, isDeepLinkHandled, isUserLoggedIn, isOnboarding,
        hasDeepLink, isMobileNumberVerificationPending, isAddNamePending);
  }

  /**
   * Picks the screen in a fixed order. Login state comes first, then fair-play violation, then
   * whether there is data, then add-name, onboarding and mobile verification, and finally the
   * pushType switch. Every path returns one item, except privatecontest, which waits for a network
   * fetch.
   */
  private Observable<FlowState> buildDeepLinkScreen(JSONObject deepLinkData,
      boolean isDeepLinkHandled, boolean isUserLoggedIn, boolean isOnboarding,
      boolean hasDeepLink, boolean isMobileNumberVerificationPending,
      boolean isAddNamePending) {
    // flowState starts as HOME for logged-in users and LOGIN_SELECTION otherwise. A logged-in user
    // flagged with is_user_fpv gets FAIR_PLAY_VIOLATION whatever the link says.
    FlowState flowState = new FlowState(FlowStates.HOME);
    if (!isUserLoggedIn) {
      flowState = new FlowState(FlowStates.LOGIN_SELECTION);
    } else if (isUserFpv()) {
      return Observable.just(
          new FlowState(FlowStates.FAIR_PLAY_VIOLATION));
    }
    // Empty or null data skips to the pending-step chain at the end of the method.
    if (deepLinkData != null && deepLinkData.length() > 0) {
      String pushType = null;
      // pushType is preferred, and utm_source is used only when pushType is absent. With neither
      // key, the method returns plain HOME or LOGIN_SELECTION without launch data.
      if (deepLinkData.has("pushType")) {
        pushType = deepLinkData.optString("pushType");
      } else if (deepLinkData.has("utm_source")) {
        pushType = deepLinkData.optString("utm_source");
      }
      if (pushType != null) {
        if (isUserLoggedIn) {
          // A pending add-name step overrides every link, but the link data still travels in
          // launchData, so the flow after the name screen can use it.
          if (isAddNamePending) {
            return Observable.just(attachLaunchData(deepLinkData,
                new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));
          }
          // During onboarding, a link not yet marked handled routes to the onboarding match
          // center, or to the onboarding discount sheet for alneren_offers. hasDeepLink hides the
          // change-sport option there.
          if (isOnboarding && !isDeepLinkHandled) {
            if ("alneren_offers".equals(pushType)) {
              return Observable.just(attachLaunchData(deepLinkData, new FlowState(
                  FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
            }
            flowState = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
            if (hasDeepLink) {
              flowState.putExtra("shouldShowChangeSport", false);
            }
            return Observable.just(attachLaunchData(deepLinkData, flowState));
          }
          // Mobile verification is checked only after onboarding, so an onboarding user whose link
          // is unhandled sees onboarding first.
          if (isMobileNumberVerificationPending) {
            return Observable.just(attachLaunchData(deepLinkData,
                new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));
          }
          switch (pushType) {
            case "slRoundDetail": {
              // optInt returns -1 for missing values and also turns numeric strings, such as the
              // "55" stored by parseDeepLink, into ints. An empty string read from the path
              // therefore fails the check and leads to HOME.
              int tourDetailId = deepLinkData.optInt("tourId", -1);
              String wlsDetailId = deepLinkData.optString("wlsId", "");
              int detailRoundId = deepLinkData.optInt("roundId", -1);
              if (tourDetailId != -1 && !TextChecks.isEmpty(wlsDetailId) &&
                  detailRoundId != -1 && isPaidSeasonLongEnabled()) {
                FlowState roundDetailState = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
                roundDetailState.putExtra("wlsId", wlsDetailId);
                roundDetailState.putExtra("tourId", tourDetailId);
                roundDetailState.putExtra("roundId", detailRoundId);
                return Observable.just(attachLaunchData(deepLinkData, roundDetailState));
              } else {
                // The fallback HOME carries no launch data, unlike the HOME reached through the
                // "home" case.
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            }
            case "startDM":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.START_DM_RN)));
            case "team_name_change":
              return Observable.just(attachLaunchData(deepLinkData, createChangeTeamNameState()));
            case "chatWithUs":
              return Observable.just(attachLaunchData(deepLinkData, new FlowState(FlowStates.CHAT_WITH_US)));
            case "verification": {
              FlowState verificationFlowState = new FlowState((FlowStates.VERIFICATION_RN));
              verificationFlowState.putExtra("source", "deeplink");
              verificationFlowState.putExtra("redirection_source", "deeplink");
              verificationFlowState.putExtra("redirect_to_verification_flow",
                  "true");
              // getVerificationType gives "" when the link has no "type" key, so the extra is
              // always present.
              verificationFlowState.putExtra("type", getVerificationType(deepLinkData));
              return Observable.just(
                  attachLaunchData(deepLinkData, verificationFlowState));
            }
            case "groupInfo":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.GROUP_DETAIL)));
            case "dreamstreaks":
              // Routes without attachLaunchData, so the streaks screen receives none of the link's
              // values.
              return Observable.just(new FlowState(FlowStates.STREAKS));
            case "slContestDetail": {
              int tourId = deepLinkData.optInt("tourId", -1);
              String compId = deepLinkData.optString("wlsId", "");
              int roundId = deepLinkData.optInt("roundId", -1);
              String contestId = deepLinkData.optString("contestId", "");

              if (tourId != -1 && !TextChecks.isEmpty(compId) &&
                  roundId != -1 && !TextChecks.isEmpty(contestId)
                  && isPaidSeasonLongEnabled()) {
                FlowState leagueDetailState = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
                leagueDetailState.putExtra("wlsId", compId);
                leagueDetailState.putExtra("tourId", tourId);
                leagueDetailState.putExtra("roundId", roundId);
                leagueDetailState.putExtra("contestId", contestId);
                return Observable.just(attachLaunchData(deepLinkData, leagueDetailState));
              } else {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            }
            case "timeout":
              return Observable.just(attachLaunchData(deepLinkData, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
            case "accountbalance":
              return Observable.just(createBalanceState());
            case "groups":
              return Observable.just(
                  attachLaunchData(deepLinkData, new GroupInviteFlowState(getGroupId(deepLinkData))));
            case "missions": {
              // When missions are turned off, HOME is used, but launch data is still attached.
              FlowStates state = isMissionEnabled() ? FlowStates.MISSION_LANDING : FlowStates.HOME;
              return Observable.just(attachLaunchData(deepLinkData, new FlowState(state)));
            }
            case "addcash":
              // addcash resolves to a bare HOME with no launch data.
              return Observable.just(createHomeState());
            case "add_contacts_to_group":
              if (deepLinkData.has("groupId")) {
                return Observable.just(
                    attachLaunchData(deepLinkData,
                        new AddParticipantsFlowState(getGroupId(deepLinkData), "deeplink", true,
                            true, false)));
              } else {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            case "jit-winnings":
              // The experiment decides between the winnings screen and the ticket-details route.
              // The latter itself falls back to HOME when its own flag is off or no numeric
              // requestId exists.
              if (serviceProvider.getExperimentService().getClient()
                  .getBooleanVariable("jit_winnings", "enabled", false)) {
                return Observable.just(attachLaunchData(deepLinkData,
                    new FlowState(FlowStates.JIT_WINNINGS)));
              } else {
                return Observable.just(createTicketDetailsState(deepLinkData));
              }
            case "privatecontest":
              try {
                // getInt and getString throw on missing keys, and the catch below turns any of
                // them into HOME. tourID and matchId arrive as strings from parseDeepLink and are
                // converted here.
                final int tourId = deepLinkData.getInt("tourID");
                final int matchId = deepLinkData.getInt("matchId");
                final boolean hasGroupId = deepLinkData.has("groupId");
                final String groupId = deepLinkData.optString("groupId");
                final String wlsId = getWlsIdFromPath(
                    deepLinkData.getString("url"));

                // Only this case waits on the network. Any failure of the match query, including a
                // missing tour or match in the response, emits HOME instead of an error.
                return fetchMatchData(tourId, matchId, wlsId)
                    .map(match -> {
                      String matchName = match.getName();
                      MatchStatus matchStatus = match.getStatus();
                      return attachLaunchData(deepLinkData,
                          new CreatePrivateContestFlowState(tourId, matchId, wlsId, matchName,
                              matchStatus, match.getStartTime(),
                              hasGroupId, "Deeplink", groupId, null, null, null, false,
                              hasGroupId, ContestCreationType.PRIVATE_CONTEST));
                    }).onErrorReturnItem(new FlowState(FlowStates.HOME));
              } catch (Exception ex) {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            case "search":
              return Observable.just(createFindPeopleState(deepLinkData));
            case "MARKET_PLACE":
            case "MY_CONTEST":
            case "MY_TEAMS":
              // createLeagueListState reads the site, siteId, roundID and tourID values that
              // putLeagueParams stored for these three types.
              return Observable.just(attachLaunchData(deepLinkData, createLeagueListState(deepLinkData)));
            case "helpdesk":
              return Observable.just(
                  attachLaunchData(deepLinkData, new FlowState(FlowStates.HELPDESK)));
            case "friends":
              return Observable.just(
                  attachLaunchData(deepLinkData,
                      new FollowFollowersListFlowState(getUserId(), "", "deeplink",
                          SocialHelper.FOLLOW_FOLLOWER.FRIENDS, true)));
            case "createGroup":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.CREATE_GROUP_RN)));
            case "hall-of-fame-winner-list":
              return Observable
                  .just(attachLaunchData(deepLinkData, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
            case "createAutomaticContest":
              // Missing groupId or source throws, and the break then reaches the launch-data HOME
              // after the switch. The success path attaches no launch data.
              try {
                return Observable.just(
                    new CreateAutomaticContest(
                        deepLinkData.getString("groupId"),
                        deepLinkData.getString("source")));
              } catch (JSONException e) {
                e.printStackTrace();
                break;
              }
            case "update-app":
              return Observable.just(new FlowState(FlowStates.APP_UPDATE));
            case "myContests":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.MY_CONTESTS)));
            case "syncphonebook":
              return Observable.just(
                  createContactSyncState(deepLinkData, ContactsType.NONE));
            case "blockedUsers": {
              FlowState blockedUsersState = new FlowState(FlowStates.BLOCKED_USERS);
              blockedUsersState.putExtra("source", "PrivacySettings");
              return Observable.just(attachLaunchData(deepLinkData, blockedUsersState));
            }
            case "DM":
              return Observable.just(
                  attachLaunchData(deepLinkData, new OneToOneChatFlowState(
                      getGroupId(deepLinkData), false, "deeplink", null, false, true,
                      "none", "", null)));
            case "chat":
              return Observable.just(
                  attachLaunchData(deepLinkData, new GroupChatFlowState(getGroupId(deepLinkData),
                      "deeplink", null, false, false, true, true, "none",
                      "", null)));
            case "clan":
              // An anonymous FlowState subclass sets its extras in an instance initializer. A
              // missing source is only printed, and CLAN_HOME is still returned without launch
              // data.
              return Observable.just(new FlowState(FlowStates.CLAN_HOME) {
                {
                  try {
                    putExtra("source", deepLinkData.getString("source"));
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
              });
            case "home":
              // Breaks out so the shared return after the switch builds HOME with the link's
              // launch data.
              break;
            case "team":
              return Observable.just(attachLaunchData(deepLinkData,
                  createSharedTeamPreviewState(deepLinkData)));
            case "rules": {
              FlowState rulesState = new FlowState(FlowStates.RULES);
              rulesState.putExtra("shouldShowCrossIconOnWebview", true);
              return Observable.just(attachLaunchData(deepLinkData, rulesState));
            }
            case "hall-of-fame":
              return Observable
                  .just(attachLaunchData(deepLinkData, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
            case "groupLeaderBoard":
              return Observable
                  .just(attachLaunchData(deepLinkData, new GroupChatFlowState(getGroupId(deepLinkData), "deeplink", null,
                          true, false, true, true, "none", "", null)));
            case "shareGroupLink":
              if (deepLinkData.has("groupId")) {
                return Observable
                    .just(attachLaunchData(deepLinkData,
                        new FlowState(FlowStates.GROUP_SHARE_RN)));
              } else {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            case "seasonLong": {
              int tourID = deepLinkData.optInt("tourId", -1);
              String wlsId = deepLinkData.optString("wlsId", "");
              if (tourID != -1 && !TextChecks.isEmpty(wlsId)
                  && isPaidSeasonLongEnabled()) {
                FlowState seasonLongState = new FlowState(FlowStates.SEASON_LONG_HOME);
                seasonLongState.putExtra("wlsId", wlsId);
                seasonLongState.putExtra("tourId", tourID);
                return Observable.just(attachLaunchData(deepLinkData, seasonLongState));
              } else {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            }
            case "centralisedHelpRac":
              return Observable.just(createCentralisedHelpState(true));
            case "followers":
              return Observable.just(
                  attachLaunchData(deepLinkData,
                      new FollowFollowersListFlowState(getUserId(), "", "deeplink",
                          SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
            case "rewardsShop": {
              FlowStates state = isRewardsEnabled() ? FlowStates.REWARDS : FlowStates.HOME;
              return Observable.just(attachLaunchData(deepLinkData, new FlowState(state)));
            }
            case "ticketDetails":
              return Observable.just(createTicketDetailsState(deepLinkData));
            case "rewards":
              // Reaching this point means the user is logged in and not in onboarding, so
              // flowState is still HOME. MY_REWARDS_RN is chosen only when the new rewards flag is
              // off and both the RN rewards and coupons flags are on.
              if (hasDeepLink) {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
              if (isRewardsEnabled()) {
                flowState = new FlowState(FlowStates.HOME);
              } else if (isRewardsRnEnabled() && isCouponsEnabled()) {
                flowState = new FlowState(FlowStates.MY_REWARDS_RN);
              }
              return Observable.just(attachLaunchData(deepLinkData, flowState));
            case "centralisedHelp":
              return Observable.just(createCentralisedHelpState(false));
            case "createTeam":
              return Observable.just(attachLaunchData(deepLinkData, createTeamFlowState(deepLinkData)));
            case "responsible-play":
              return Observable.just(new FlowState(FlowStates.RESPONSIBLE_PLAY));
            case "groupLeaderBoardHome":
              try {
                return Observable.just(new GroupLeaderboardHomeFlowState(
                    deepLinkData.getString("groupId"),
                    deepLinkData
                        .getString("source")));
              } catch (JSONException e) {
                e.printStackTrace();
              }
              break;
            case "addBackups":
              return Observable.just(attachLaunchData(deepLinkData, createAddBackupsState(deepLinkData)));
            case "responsiblePlay":
              return Observable.just(createResponsiblePlayState(deepLinkData));
            case "skillScore":
              return Observable
                  .just(attachLaunchData(deepLinkData, new SkillScoreFlowState()));
            case "phonebook-invite-contacts":
              return Observable.just(
                  createContactSyncState(deepLinkData, ContactsType.NON_DREAM11_CONTACTS));
            case "requestcenter":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.REQUEST_CENTER_RN)));
            case "tiersHome":
              if (isTierEnabled()) {
                FlowState tierFlowState = new FlowState(FlowStates.TIER_HOME);
                // The tier screen is returned without launch data. When tiers are off, a bare HOME
                // is returned.
                tierFlowState.putExtra("route", ReactRoute.TierDetails.toString());
                tierFlowState.putExtra("source", "deeplink");
                return Observable.just(tierFlowState);
              }
              return Observable.just(new FlowState(FlowStates.HOME));
            case "WEBVIEW":
              // Only links whose url host isTrustedUrl accepts open in the web view; any other
              // link goes to HOME.
              if (isTrustedUrl(deepLinkData)) {
                FlowState flowStateWebview = new FlowState(FlowStates.WEBVIEW);
                attachLaunchData(deepLinkData, flowStateWebview);
                // attachLaunchData copies a "url" extra only when the link has one as a
                // Serializable value, so an empty url is put in otherwise, leaving the key always
                // present.
                if (!flowStateWebview.containsKey("url")) {
                  flowStateWebview.putExtra("url", "");
                }
                return Observable.just(flowStateWebview);
              } else {
                return Observable.just(new FlowState(FlowStates.HOME));
              }
            case "transactions":
              return Observable.just(createTransactionDetailState(deepLinkData));
            case "alneren_offers":
              return Observable.just(
                  attachLaunchData(deepLinkData, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
            case "ClanLeaderboard":
              // Reads groupId, contestId and roundId in that order. The first missing one stops
              // the initializer, so later extras, including source, are not set, yet
              // CLAN_LEADERBOARD is still returned.
              return Observable.just(new FlowState(FlowStates.CLAN_LEADERBOARD) {
                {
                  try {
                    String channelUrl = deepLinkData.getString("groupId");
                    String contestId = deepLinkData.getString("contestId");
                    int roundId = deepLinkData.getInt("roundId");

                    putExtra("channelUrl", channelUrl);
                    putExtra("contestId", contestId);
                    putExtra("roundId", roundId);
                    putExtra("source", "deeplink");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
              });
            // An unknown pushType, including values that parseDeepLink produces but that have no
            // case here such as posts or leaderboard, goes to HOME without launch data.
            default:
              return Observable.just(new FlowState(FlowStates.HOME));
          }
          // Reached only through a break: the "home" case, or a failed createAutomaticContest or
          // groupLeaderBoardHome read.
          return Observable.just(attachLaunchData(deepLinkData, new FlowState(FlowStates.HOME)));
        } else {
          // For a logged-out user with a link flagged at setDeepLink time, league pushTypes open
          // the onboarding match center directly instead of a login screen.
          if (hasDeepLink && (
                  "leagues".equals(pushType) ||
                          "leagueinvite".equals(pushType))) {
            return Observable.just(attachLaunchData(deepLinkData,
                    new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)));
          }
          String type = pushType;
          // Logged-out routing keeps the link's values in launchData, so they are still at hand
          // after login or registration. Every unlisted type goes to LOGIN_SELECTION.
          switch (type) {
            case "referral":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.REFERRAL_REGISTRATION).putExtra("source",
                      "deeplink")));
            case "REGISTER":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.REGISTRATION).putExtra("source",
                      "deeplink")));
            case "login":
              return Observable.just(attachLaunchData(deepLinkData,
                  new FlowState(FlowStates.LOGIN).putExtra("source",
                      "login_deeplink")));
            case "alneren_offers":
              return Observable
                  .just(attachLaunchData(deepLinkData,
                      new FlowState(FlowStates.FC_LOGIN_LOADER)));
            default:
              return Observable.just(
                  attachLaunchData(deepLinkData, new FlowState(FlowStates.LOGIN_SELECTION)));
          }
        }
      }
      if (isUserLoggedIn) {
        return Observable.just(new FlowState(FlowStates.HOME));
      }
      return Observable.just(new FlowState(FlowStates.LOGIN_SELECTION));
    }
    // With no link data, the pending steps are checked in a different order from the data path.
    // Mobile verification comes before add-name, then onboarding, then HOME. For example, with
    // both steps pending, the verification screen wins here, but the add-name screen wins when
    // data exists.
    return Observable.just(isUserLoggedIn
        ? (isMobileNumberVerificationPending
            ? new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)
            : isAddNamePending
                ? new FlowState(FlowStates.ON_BOARDING_ADD_NAME)
                : isOnboarding
                    ? new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)
                    : new FlowState(FlowStates.HOME))
        : new FlowState(FlowStates.LOGIN_SELECTION));
  }

  /**
   * Returns "" when groupId is missing, so the chat and group states are still built, with an
   * empty id.
   */
  private static String getGroupId(JSONObject deepLinkData) {
    try {
      return deepLinkData.getString("groupId");
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Returns the configured slug for the given wls id, or "" when the id is empty or no game config
   * matches.
   */
  public String getWlsSlug(String wlsId) {
    GameConfig gameConfig = null;
    if (!wlsId.isEmpty()) {
      gameConfig = getGameByWlsId(wlsId);
      if (gameConfig != null) {
        return gameConfig.getWLSSlug();
      }
    }
    return "";
  }

  private static FlowState createChangeTeamNameState() {
    return new ChangeTeamNameFlowState("deeplink");
  }

  private static boolean isTrustedUrl(JSONObject deepLinkData) {
    try {
      Object urlObject = deepLinkData.get("url");
      String url = urlObject instanceof String ? (String) urlObject : "";
      String host = new URI(url).getHost().replace("www.", "");
      if (!AppUtils.isEmpty((CharSequence) host)) {
        String[] domains = host.split("\\.");
        if (host.equals("fantasyapp.example")
            || host.equals("sportsapp.example")
            || host.equals("investapp.example")) {
          return true;
        }
        // Three-part hosts: accept subdomains of the allowed domains
        if (domains.length == 3) {
          // Checks labels by position, so the first label may be anything.
          if (domains[1].equals("fantasyapp") && domains[2].equals("example")) {
            return true;
          }
          if (domains[1].equals("iplt20") && domains[2].equals("com")) {
            return true;
          }
        }
      }
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
    return false;
  }

  /**
   * Returns "" when the link has no "type" key.
   */
  private static String getVerificationType(JSONObject deepLinkData) {
    try {
      return deepLinkData.getString("type");
    } catch (JSONException e) {
      return "";
    }
  }

  /**
   * Queries the match by wls id, match id and tour id, and maps the response to the MatchData
   * fragment. A null anywhere in that chain fails the returned Observable instead of emitting.
   */
  public Observable<MatchData> fetchMatchData(int tourId, int matchId, String wlsId) {
    return featureServices.getHttpClient().getGraphQlApi()
        .matchData(wlsId, matchId, tourId, false)
        .map(response -> {
          MatchData match =
              ((MatchDataQuery.Data) response.getData())
                  .getTour().getMatch().getFragments().getMatchData();
          return match;
        });
  }

  /**
   * Builds the state's extras from the link. The whole object goes in as a "launchData" JSON
   * string, and each top-level Serializable value is then copied under its own key.
   */
  private FlowState attachLaunchData(JSONObject deepLinkData, FlowState flowState) {
    // Written before the loop, so a "launchData" key inside the link cannot replace it.
    flowState.putExtra("launchData", deepLinkData.toString());
    // A clearBackstack value of true, or the string "true", asks the state to clear the task. An
    // unreadable value is logged and ignored.
    if (deepLinkData.has("clearBackstack")) {
      try {
        if (deepLinkData.getBoolean("clearBackstack")) {
          flowState.clearTask();
        }
      } catch (Exception e) {
        ErrorLogger.logException(e);
      }
    }
    for (Iterator iterator = deepLinkData.keys(); iterator.hasNext(); ) {
      try {
        String key = (String) iterator.next();
        Object value = deepLinkData.get(key);
        // Extras set by the caller win over link values with the same key. For example, the
        // verification state keeps source "deeplink" even if the link carries its own source.
        // Nested JSONObject values are not Serializable, so they appear only inside launchData.
        if (value instanceof Serializable && !flowState.containsKey(key)) {
          flowState.putExtra(key, (Serializable) value);
        }
      } catch (Exception ex) {
        ErrorLogger.logException(ex);
      }
    }
    return flowState;
  }

  /**
   * Builds the link object. pushType comes from the path, gameID from the host or path, and
   * per-type values are added from path segments or the query. The query pairs are then laid over
   * the result. Any exception along the way keeps the keys written so far but forces pushType to
   * "home".
   */
  private JSONObject parseDeepLink(String url) {
    JSONObject deepLinkData = new JSONObject();
    try {
      // A null url stays null, and URI.create then throws, so a null link becomes a "home" object.
      String trimmedUrl = url != null ? url.trim() : url;
      URI uri = URI.create(trimmedUrl);
      // Splitting "/a/b" on "/" gives ["", "a", "b"], so the first real segment is at index 1.
      // Trailing empty segments are dropped by split.
      List<String> pathSegments = Arrays.asList(uri.getPath().split("/"));
      String pushType = getPushTypeFromPath(pathSegments);
      deepLinkData.put("pushType", pushType);
      // getWlsIdFromUri always returns a value, falling back to "1", so gameID is always present.
      deepLinkData.put("gameID",
          getWlsIdFromUri(uri));
      if ("referral".equalsIgnoreCase(pushType)) {
        deepLinkData.put("referralCode",
            AppUtils.getQueryParameter(trimmedUrl, "referralCode"));
      } else if ("alneren_offers".equalsIgnoreCase(pushType)) {
        // Sets a static application flag as a side effect of parsing, even when the link is parsed
        // only to be merged or resolved.
        DreamApplication.isAlnerenOfferDeepLink = true;
        Map<String, String> queryMap = getQueryMap(uri);
        String offerId = queryMap.get("offerId");
        if (!AppUtils.isNullOrEmpty(offerId)) {
          deepLinkData.put("offerId", offerId);
          // clearBackstack is added only together with a non-empty offerId.
          deepLinkData.put("clearBackstack", true);
        }
      } else if ("leaderboard".equalsIgnoreCase(pushType)) {
        // indexOfSegment returns 0 when nothing matches. For example, "/leaderboard/55/u1" gives
        // index 1, tourID "55" and userId "u1", while missing segments become "".
        int index = indexOfSegment(pathSegments, "leaderboard");
        String tourID = pathSegments.size() > index + 1 ? pathSegments.get(index + 1) : "";
        String userId = pathSegments.size() > index + 2 ? pathSegments.get(index + 2) : "";
        deepLinkData.put("tourID", tourID);
        deepLinkData.put("userId", userId);
      } else if ("weeklyleaderboard".equalsIgnoreCase(pushType)) {
        // The segments are parsed as ints here, so "/weeklyleaderboard/abc" throws and the whole
        // link becomes "home", keeping the keys already written.
        int index = indexOfSegment(pathSegments, "weeklyleaderboard");
        if (pathSegments.size() > index + 1) {
          deepLinkData
              .put("tourID", Integer.parseInt(pathSegments.get(index + 1)));
        }
        if (pathSegments.size() > index + 2) {
          deepLinkData
              .put("week_id", Integer.parseInt(pathSegments.get(index + 2)));
        }
      } else if ("hall-of-fame".equalsIgnoreCase(pushType) ||
              "hall-of-fame-winner-list".equalsIgnoreCase(pushType)) {
        // Only query values that are present and non-empty are written, so the keys are either
        // absent or set to non-empty strings.
        Map<String, String> queryMap = getQueryMap(uri);
        String tourId = queryMap.get("tourId");
        String roundId = queryMap.get("roundId");
        String typeId = queryMap.get("type");
        if (!AppUtils.isNullOrEmpty(typeId))
          deepLinkData.put("type", typeId);
        if (!AppUtils.isNullOrEmpty(tourId))
          deepLinkData.put("tourID", tourId);
        if (!AppUtils.isNullOrEmpty(roundId))
          deepLinkData.put("roundID", roundId);
      } else if ("groups".equalsIgnoreCase(pushType)) {
        String groupId = getQueryMap(uri).get("id");
        if (!AppUtils.isNullOrEmpty(groupId)) {
          deepLinkData.put("groupId", groupId);
        }
      } else if ("WEBVIEW".equalsIgnoreCase(pushType)) {
        return mergeQueryParams(trimmedUrl, deepLinkData);
      } else if ("team_name_change".equalsIgnoreCase(pushType)) {
        deepLinkData.put("team_name_change", pushType);
      } else if ("ticketDetails".equalsIgnoreCase(pushType)) {
        // With no ticketId, put receives null, which removes the key in org.json, so
        // createTicketDetailsState later finds no requestId and returns HOME.
        deepLinkData.put("requestId", getQueryMap(uri).get("ticketId"));
      } else if ("transactions".equalsIgnoreCase(pushType)) {
        // Missing transId or transType likewise leave their keys absent, which later sends
        // createTransactionDetailState to HOME.
        Map<String, String> queryMap = getQueryMap(uri);
        String transId = queryMap.get("transId");
        String transType = queryMap.get("transType");
        deepLinkData.put("transId", transId);
        deepLinkData.put("transType", transType);
      } else if ("add_contacts_to_group".equalsIgnoreCase(pushType)) {
        String groupId = getQueryMap(uri).get("groupId");
        if (!AppUtils.isNullOrEmpty(groupId)) {
          deepLinkData.put("groupId", groupId);
        }
      } else if ("createAutomaticContest"
          .equalsIgnoreCase(pushType)) {
        Map<String, String> query = getQueryMap(uri);
        String groupId = query.get("groupId");
        String source = query.get("source");
        if (!AppUtils.isNullOrEmpty(groupId)) {
          deepLinkData.put("groupId", groupId);
        }
        if (!AppUtils.isNullOrEmpty(source)) {
          deepLinkData.put("source", source);
        }
        // The full trimmed URL is kept so a later reader has the original link available under
        // "url".
        deepLinkData.put("url", trimmedUrl);
      } else if ("team".equalsIgnoreCase(pushType)) {
        putSharedTeamParams(deepLinkData, pathSegments);
      } else if ("teamPreview".equalsIgnoreCase(
              pushType)) {
        putTeamParams(deepLinkData, pathSegments);
      } else if ("addBackups".equalsIgnoreCase(pushType)) {
        putAddBackupsParams(deepLinkData, pathSegments);
      } else if ("createTeam".equalsIgnoreCase(
              pushType)) {
        putCreateTeamParams(deepLinkData, pathSegments);
      } else if ("MY_TEAMS".equalsIgnoreCase(pushType) ||
          "MY_CONTEST".equalsIgnoreCase(pushType) ||
          "MARKET_PLACE".equalsIgnoreCase(pushType)) {
        putLeagueParams(deepLinkData, pathSegments, pushType);
      } else if ("groupLeaderBoardHome".equalsIgnoreCase(pushType)) {
        Map<String, String> query = getQueryMap(uri);
        String groupId = query.get("groupId");
        String source = query.get("source");
        if (!AppUtils.isNullOrEmpty(groupId)) {
          deepLinkData.put("groupId", groupId);
        }
        if (!AppUtils.isNullOrEmpty(source)) {
          deepLinkData.put("source", source);
        }
        deepLinkData.put("url", trimmedUrl);
      } else if ("privatecontest".equalsIgnoreCase(pushType)) {
        Map<String, String> query = getQueryMap(uri);
        String tourID = query.get("tourId");
        String matchId = query.get("matchId");
        String groupId = query.get("groupId");
        if (!AppUtils.isNullOrEmpty(tourID)) {
          deepLinkData.put("tourID", tourID);
        }
        if (!AppUtils.isNullOrEmpty(matchId)) {
          deepLinkData.put("matchId", matchId);
        }
        if (!AppUtils.isNullOrEmpty(groupId)) {
          deepLinkData.put("groupId", groupId);
        }
        deepLinkData.put("url", trimmedUrl);

      } else if ("rewards".equalsIgnoreCase(pushType)) {
        // Takes the segment after the first one containing "offers". For example, "/x/offers/ABC"
        // gives promoCode "ABC", and a link with no such segment uses segment 1.
        int index = indexOfSegment(pathSegments, "offers");
        String promoCode = pathSegments.size() > index + 1
            ? pathSegments.get(index + 1) : "";
        if (promoCode == null) {
          promoCode = "";
        }
        deepLinkData.put("promoCode", promoCode);
      } else if ("rewardsShop".equalsIgnoreCase(pushType)) {
        deepLinkData.put("source", "deeplinkUrl");
      } else if ("missions".equalsIgnoreCase(pushType)) {
        deepLinkData.put("source", "deeplinkUrl");
      } else if ("seasonLong".equalsIgnoreCase(pushType)) {
        // "/seasonLong/1/55" gives wlsId "1" and tourId "55". Both stay strings, and
        // buildDeepLinkScreen's optInt turns tourId into 55 later.
        int index = indexOfSegment(pathSegments, "seasonLong");
        String wlsId = pathSegments.size() > index + 1 ? pathSegments.get(index + 1) : "";
        String tourId = pathSegments.size() > index + 2 ? pathSegments.get(index + 2) : "";
        deepLinkData.put("tourId", tourId);
        deepLinkData.put("wlsId", wlsId);
      } else if ("slContestDetail".equalsIgnoreCase(pushType)) {
        int index = indexOfSegment(pathSegments, "slContestDetail");
        String wlsId = pathSegments.size() > index + 1 ? pathSegments.get(index + 1) : "";
        String tourId = pathSegments.size() > index + 2 ? pathSegments.get(index + 2) : "";
        String roundId = pathSegments.size() > index + 3 ? pathSegments.get(index + 3) : "";
        // Each missing trailing segment becomes "", which makes the later TextChecks or optInt
        // checks in buildDeepLinkScreen fall back to HOME.
        String contestId = pathSegments.size() > index + 4 ? pathSegments.get(index + 4) : "";
        deepLinkData.put("tourId", tourId);
        deepLinkData.put("wlsId", wlsId);
        deepLinkData.put("roundId", roundId);
        deepLinkData.put("contestId", contestId);
      } else if ("slRoundDetail".equalsIgnoreCase(pushType)) {
        int index = indexOfSegment(pathSegments, "slRoundDetail");
        String wlsId = "";
        String tourId = "";
        String roundId = "";
        // All three values are set only when all three segments exist; otherwise all stay "".
        if(pathSegments.size() > index + 3) {
          wlsId = pathSegments.get(index + 1);
          tourId = pathSegments.get(index + 2);
          roundId = pathSegments.get(index + 3);
        }
        deepLinkData.put("tourId", tourId);
        deepLinkData.put("wlsId", wlsId);
        deepLinkData.put("roundId", roundId);
      } else {
        // Every other pushType reads a tour name, tour id and round from the segments after the
        // first one containing "league". For example, "/cricket/leagues/cup/55/7" gives tourName
        // "cup", tourID "55" and roundID "7".
        int index = indexOfSegment(pathSegments, "league");
        if ("leagues".equalsIgnoreCase(pushType) && (pathSegments.size() < 6)) {
          deepLinkData.put("pushType", "home");
        } else {
          if (pathSegments.size() > index + 3) {
            String tourName = pathSegments.get(index + 1);
            String tourId = pathSegments.get(index + 2);
            String round = pathSegments.get(index + 3);
            deepLinkData.put("roundID", round);
            deepLinkData.put("tourID", tourId);
            deepLinkData.put("tourName", tourName);
            // A segment containing "chat" at any index above 0 marks the link to open chat and
            // clear the back stack.
            if (indexOfSegment(pathSegments, "chat") > 0) {
              deepLinkData.put("shouldOpenChat", true);
              deepLinkData.put("clearBackstack", true);
            }
          }
        }
      }
      // Runs last, so a query pair with the same name as a path-derived key replaces it. For
      // example, "?tourID=9" overrides the tour id read from the path.
      putQueryParams(trimmedUrl, deepLinkData);
    } catch (Exception ex) {
      ex.printStackTrace();
      try {
        deepLinkData.put("pushType", "home");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return deepLinkData;
  }

  /**
   * Checks run in a fixed order, and the first match wins. For example, a path containing both
   * "groups" and "chat" maps to "groups". The team-related types are returned only while the team
   * deep-link feature is enabled, and anything unmatched is "home".
   */
  private static String getPushTypeFromPath(List<String> paths) {
    if (AppUtils.containsSegment(paths, "my-teams")) {
      return "MY_TEAMS";
    } else if (AppUtils.containsSegment(paths, "marketplace")) {
      return "MARKET_PLACE";
    } else if (AppUtils.containsSegment(paths, "my-contests")) {
      return "MY_CONTEST";
    } else if (AppUtils.containsSegment(paths, "leaderboard")) {
      return "leaderboard";
    } else if (AppUtils.containsSegment(paths, "mycontests")) {
      return "myContests";
    } else if (AppUtils.containsSegment(paths, "alneren") && AppUtils
        .containsSegment(paths, "offers")) {
      return "alneren_offers";
    } else if (AppUtils.containsSegment(paths, "weeklyleaderboard")) {
      return "weeklyleaderboard";
    } else if (AppUtils.containsSegment(paths, "posts")) {
      return "posts";
    } else if (AppUtils.containsSegment(paths, "groups")) {
      return "groups";
    } else if (AppUtils.containsSegment(paths, "chat")) {
      return "chat";
    } else if (AppUtils.containsSegment(paths, "teamPreview")
        && FeatureConfig.getInstance().isTeamDeepLinkEnabled()) {
      return "teamPreview";
    } else if (AppUtils.containsSegment(paths, "addBackups")
        && FeatureConfig.getInstance().isTeamDeepLinkEnabled()) {
      return "addBackups";
    } else if (AppUtils.containsSegment(paths, "createTeam")
        && FeatureConfig.getInstance().isTeamDeepLinkEnabled()) {
      return "createTeam";
    } else if (AppUtils.containsSegment(paths, "DM"))
      return "DM";
    else if (AppUtils.containsSegment(paths, "leagues-banner"))
      return "leagues-banner";
    else if (AppUtils.containsSegment(paths, "userprofile"))
      return "userprofile";
    else if (AppUtils.containsSegment(paths, "register"))
      return "REGISTER";
    else if (AppUtils.containsSegment(paths, "extlink"))
      return "WEBVIEW";
    else if (AppUtils.containsSegment(paths, "teamname"))
      return "team_name_change";
    else if (AppUtils.containsSegment(paths, "add-contacts-to-group"))
      return "add_contacts_to_group";
    else if (AppUtils.containsSegment(paths, "blockedUsers"))
      return "blockedUsers";
    else if (AppUtils.containsSegment(paths, "update-app"))
      return "update-app";
    else if (AppUtils.containsSegment(paths, "groupLeaderBoard"))
      return "groupLeaderBoard";
    else if (AppUtils.containsSegment(paths, "privatecontest"))
      return "privatecontest";
    else if (AppUtils.containsSegment(paths, "ClanLeaderboard"))
      return "ClanLeaderboard";
    else if (AppUtils.containsSegment(paths, "responsible-play"))
      return "responsible-play";
    else if (AppUtils.containsSegment(paths, "clan"))
      return "clan";
    else if (AppUtils.containsSegment(paths, "dreamstreaks"))
      return "dreamstreaks";
    else if (AppUtils.containsSegment(paths, "createAutomaticContest"))
      return "createAutomaticContest";
    else if (AppUtils.containsSegment(paths, "groupLeaderBoardHome"))
      return "groupLeaderBoardHome";
    else if (AppUtils.containsSegment(paths, "login"))
      return "login";
    else if (AppUtils.containsSegment(paths, "awards"))
      return "awards";
    else if(AppUtils.containsSegment(paths, "rewardsShop"))
      return "rewardsShop";
    else if(AppUtils.containsSegment(paths, "slContestDetail"))
      return "slContestDetail";
    else if(AppUtils.containsSegment(paths, "slRoundDetail"))
      return "slRoundDetail";
    else if(AppUtils.containsSegment(paths, "jit-winnings"))
      return "jit-winnings";
    else return "home";
  }

  /**
   * Matches by substring, so "leagues" and "my-leagues" both match "league". A miss returns 0
   * instead of -1, and callers then read from index 1 onward as if segment 0 had matched.
   */
  private static int indexOfSegment(List<String> data, String segment) {
    for (int index = 0; index < data.size(); ++index) {
      if (data.get(index).contains(segment)) {
        return index;
      }
    }
    return 0;
  }

  // Adds query pairs that have a value; pairs without '=' are skipped
  private static String putQueryParams(String url, JSONObject deepLinkData)
      throws JSONException {
    // getQuery returns the decoded query, so "%20" has already become a space. Both parseDeepLink
    // and onTransition rely on this.
    String query = URI.create(url).getQuery();
    if (query == null) {
      return "";
    }
    final String[] pairs = query.split("&");
    for (String pair : pairs) {
      final String[] keyValue = pair.split("=");
      // Only the text between the first and second "=" is kept: "a=b=c" stores key "a" with value
      // "b".
      if (keyValue.length > 1) {
        deepLinkData.put(keyValue[0], keyValue[1]);
      }
    }
    return query;
  }

  // Adds every query pair, keeping everything after the first '=' as the value
  private static JSONObject mergeQueryParams(String url, JSONObject deepLinkData)
      throws JSONException {
    // Used only for WEBVIEW links. Values are stored as strings, later pairs with the same key
    // overwrite earlier ones, and a query without any pairs leaves the object unchanged.
    String query = URI.create(url).getQuery();
    if (query == null) {
      return deepLinkData;
    }
    // A value that itself contains "&" is cut at that point, because pairs are split before the
    // "=" is found.
    final String[] pairs = query.split("&");
    for (String pair : pairs) {
      int index = pair.indexOf("=");
      // A pair with no '=' ("a") is kept with an empty value instead of failing the whole link.
      deepLinkData.put(index < 0 ? pair : pair.substring(0, index), index < 0 ? "" : pair.substring(index + 1));
    }
    return deepLinkData;
  }

  private String getWlsIdFromPath(String url) {
    final List<String> parts = Arrays.asList(url.split("/"));
    String wlsId = null;
    if (parts.size() > 1) {
      if (getWlsIdForGame(parts.get(1)) != null) {
        wlsId = parts.get(1);
      }
    }
    if (wlsId == null && parts.size() > 2) {
      if (getWlsIdForGame(parts.get(2)) != null) {
        wlsId = parts.get(2);
      }
    }
    if (wlsId == null && parts.size() > 3) {
      if (getWlsIdForGame(parts.get(3)) != null) {
        wlsId = parts.get(3);
      }
    }
    return wlsId;
  }

  /**
   * Resolves in order: a sport keyword in the host, then path segment 1 and then 2 looked up as
   * game names, then the active game's wls id, and finally "1". For example, a host containing
   * "football" gives "10" without looking at the path.
   */
  public String getWlsIdFromUri(URI url) {
    if (url != null && url.getHost() != null) {
      String host = url.getHost();
      String wlsId = getSportIdFromHost(host);
      if (wlsId == null || wlsId.isEmpty()) {
        final List<String> parts = Arrays.asList(url.getPath().split("/"));
        if (parts.size() > 1) {
          wlsId = getWlsIdForGame(parts.get(1));
        }
        if (wlsId == null || wlsId.isEmpty()) {
          if (parts.size() > 2) {
            wlsId = getWlsIdForGame(parts.get(2));
          }
        }
      }
      // Set current wls if nothing received
      if (wlsId == null || wlsId.isEmpty()) {
        wlsId = getActiveWlsId();
      }
      if (wlsId != null && !wlsId.isEmpty()) {
        return wlsId;
      }
    }
    // Use default in case no wls id was found
    return "1";
  }

  /**
   * Returns null when no game config matches the name.
   */
  public String getWlsIdForGame(String game) {
    GameConfig gameConfig = serviceProvider.getGameConfigs().findGameConfig(game);
    if (gameConfig != null) {
      return gameConfig.getWlsId();
    }
    return null;
  }

  /**
   * Returns null when there is no active config or it has no wls id.
   */
  public String getActiveWlsId() {
    if (getActiveGameConfig() != null && getActiveGameConfig().getWlsId() != null) {
      return getActiveGameConfig().getWlsId();
    }
    return null;
  }

  /**
   * Substring checks run in order, so a host containing both "cricket" and "football" gives "1". A
   * host with no keyword gives "", which makes the caller fall back to the path.
   */
  private static String getSportIdFromHost(String host) {
    if (host.contains("cricket") || host.contains("staging.fantasyapp.example")) {
      return "1";
    } else if (host.contains("football")) {
      return "10";
    } else if (host.contains("kabaddi")) {
      return "34";
    } else if (host.contains("nba")) {
      return "39";
    } else {
      return "";
    }
  }

  public boolean hasDeepLink() {
    return hasDeepLink;
  }

  public boolean isDeepLinkHandled() {
    return deepLinkHandled;
  }

  public void setDeepLinkHandled(boolean deepLinkHandled) {
    this.deepLinkHandled = deepLinkHandled;
  }

  /**
   * Clears the link and hasDeepLink but leaves deepLinkHandled alone. addUtmRef calls it after
   * each resolved state.
   */
  public void resetDeepLink() {
    AppLog.log("resetDeepLinkUrl");
    deepLinkUrl = "";
    deepLinkData = new JSONObject();
    hasDeepLink = false;
  }

  /**
   * Records UTM data from the still-stored link first, because the resolution below resets that
   * link once it emits. Add-name is never treated as pending here, and verification counts as
   * pending only when the number is not yet verified.
   */
  public Observable<FlowState> resolveCurrentDeepLink(boolean isMobileNumberVerificationPending) {
    trackUtm();
    return addUtmRef(resolveDeepLink(
        isUserLoggedIn(),
        isOnBoarding(),
        hasDeepLink(),
        isDeepLinkHandled(),
        isMobileNumberVerificationPending && !isMobileNumberVerified(),
        false));
  }

  /**
   * Reads the code from device preferences under "ref_invite_code", the same key name
   * handleReferralCode writes through database.
   */
  public String getReferralCode() {
    return deviceInfo.getStorage().getPreferences().getString(
        "ref_invite_code", "");
  }

  /**
   * Builds a shared-team preview from the values stored by putSharedTeamParams. sharedTime is
   * Base64 text that decodes to a "ddMMHHmm" stamp, which is re-rendered for display. For example,
   * a decoded "25121830" is shown as 25 December at 06:30 in the evening.
   */
  private static SharedTeamPreviewFlowState createSharedTeamPreviewState(
      JSONObject launchData) {
    String sharedTime = launchData.optString("sharedTime");
    String formattedSharedTime =
        DateFormatter.format(
            DateFormatter.parse(
                new String(Base64.decode(sharedTime, Base64.DEFAULT)), "ddMMHHmm",
                TimeZone.getDefault()), "dd MMMM, hh:mm aaa", TimeZone.getDefault());
    String site = launchData.optString("siteId");
    int tourId = launchData.optInt("tourID");
    int matchId = launchData.optInt("matchId");
    return new SharedTeamPreviewFlowState(site, tourId, matchId, "deeplink",
        launchData.optString("snapshotId"),

        formattedSharedTime,

        null, null, "deeplink", true);
  }

  /**
   * Missing numeric values become 0 through optInt, and the -1 argument is passed unchanged in the
   * fifth position.
   */
  private static CreateTeamFlowState createTeamFlowState(JSONObject launchData) {
    String site = launchData.optString("site");
    int tourId = launchData.optInt("tourID");
    int matchId = launchData.optInt("matchId");
    int teamId = launchData.optInt("teamId");
    return new CreateTeamFlowState(site, tourId, matchId, teamId, -1,
        "deeplink",
        "create", false,
        null, "", "deeplink", null);
  }

  /**
   * Values come from putLeagueParams, and any that are missing become "" or 0.
   */
  private static FlowState createLeagueListState(JSONObject jsonObject) {
    String site = jsonObject.optString("site");
    FlowState leagueListState =
        new FlowState(FlowStates.LEAGUE_LIST, null,
            site);
    leagueListState
        .putExtra("openSubRoute", jsonObject.optString("openSubRoute"));
    leagueListState.putExtra("siteId", jsonObject.optInt("siteId"));
    leagueListState.putExtra("roundID", jsonObject.optInt("roundID"));
    leagueListState.putExtra("tourID", jsonObject.optInt("tourID"));
    return leagueListState;
  }

  /**
   * Expects segments 2 to 6 to hold the site, match id, tour id, snapshot id and shared time, with
   * 3 and 4 numeric. The first missing or non-numeric segment stops the fill: keys written before
   * it remain, and clearBackstack is set only when all five succeed.
   */
  private static void putSharedTeamParams(JSONObject deepLinkData, List<String> paths) {
    try {
      deepLinkData.put("siteId", paths.get(2));
      deepLinkData.put("matchId", Integer.parseInt(paths.get(3)));
      deepLinkData.put("tourID", Integer.parseInt(paths.get(4)));
      deepLinkData.put("snapshotId", paths.get(5));
      deepLinkData.put("sharedTime", paths.get(6));
      deepLinkData.put("clearBackstack", true);
    } catch (Exception ignore) {
    }
  }

  /**
   * Segments 2 to 5 hold the site, match, team and tour. For example,
   * "/teamPreview/cricket/101/3/55" gives site "cricket", matchId 101, teamId 3 and tourID 55. A
   * failure keeps the keys written before it.
   */
  private static void putTeamParams(JSONObject deepLinkData, List<String> paths) {
    try {
      deepLinkData.put("site", paths.get(2));
      deepLinkData.put("matchId", Integer.parseInt(paths.get(3)));
      deepLinkData.put("teamId", Integer.parseInt(paths.get(4)));
      deepLinkData.put("tourID", Integer.parseInt(paths.get(5)));
    } catch (Exception ignore) {
    }
  }

  /**
   * Same segment layout and failure behaviour as putTeamParams, feeding createAddBackupsState.
   */
  private static void putAddBackupsParams(JSONObject deepLinkData, List<String> paths) {
    try {
      deepLinkData.put("site", paths.get(2));
      deepLinkData.put("matchId", Integer.parseInt(paths.get(3)));
      deepLinkData.put("teamId", Integer.parseInt(paths.get(4)));
      deepLinkData.put("tourID", Integer.parseInt(paths.get(5)));
    } catch (Exception ignore) {
    }
  }

  /**
   * Same segment layout and failure behaviour as putTeamParams, feeding createTeamFlowState.
   */
  private static void putCreateTeamParams(JSONObject deepLinkData, List<String> paths) {
    try {
      deepLinkData.put("site", paths.get(2));
      deepLinkData.put("matchId", Integer.parseInt(paths.get(3)));
      deepLinkData.put("teamId", Integer.parseInt(paths.get(4)));
      deepLinkData.put("tourID", Integer.parseInt(paths.get(5)));
    } catch (Exception ignore) {
    }
  }

  /**
   * openSubRoute records which of the three list types was opened. "/my-teams/cricket/1/7/55"
   * gives site "cricket", siteId 1, roundID 7 and tourID 55.
   */
  private static void putLeagueParams(JSONObject deepLinkData, List<String> paths, String pushType) {
    try {
      deepLinkData.put("openSubRoute", pushType);
      deepLinkData.put("site", paths.get(2));
      deepLinkData.put("siteId", Integer.parseInt(paths.get(3)));
      deepLinkData.put("roundID", Integer.parseInt(paths.get(4)));
      deepLinkData.put("tourID", Integer.parseInt(paths.get(5)));
    } catch (Exception ignore) {
    }
  }

  /**
   * The type extra is left out for ContactsType.NONE, so the plain phonebook sync and the
   * invite-contacts variant differ only in that key. Any exception gives HOME.
   */
  private FlowState createContactSyncState(JSONObject deepLinkData, ContactsType type) {
    try {
      FlowState contactSyncState = new FlowState(FlowStates.CONTACT_SYNC);
      contactSyncState.putExtra("route", ReactRoute.ContactSync.name());
      contactSyncState.putExtra("contactSyncSelectionFlow", "none");
      contactSyncState.putExtra("source", "deeplink");
      if (type != ContactsType.NONE) {
        contactSyncState.putExtra("type", type.toString());
      }
      contactSyncState = attachLaunchData(deepLinkData, contactSyncState);
      return contactSyncState;
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Returns HOME whenever the centralised help feature is off or the experiment lookup throws. The
   * return value does not depend on the link data.
   */
  private FlowState createCentralisedHelpState(boolean shouldOpenRac) {
    FlowState flowState;
    flowState = new FlowState(FlowStates.HOME);
    try {
      if (serviceProvider.getExperimentService().getClient().isFeatureEnabled("enable_centralised_help")) {
        flowState = new FlowState(FlowStates.CENTRALISED_HELP);
        flowState.putExtra("route", ReactRoute.CentralisedHelp.name());
        flowState.putExtra("source", "deeplink");
        flowState.putExtra("teamName",
            deviceInfo.getStorage().getPreferences().getTeamName());
        flowState.putExtra("shouldOpenRac", shouldOpenRac);
        return flowState;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flowState;
  }


  /**
   * requestId must be readable as an int, so "123" works. A missing or non-numeric ticket id, or
   * the feature being off, gives HOME.
   */
  private FlowState createTicketDetailsState(JSONObject deepLinkData) {
    try {
      if (serviceProvider.getExperimentService().getClient().isFeatureEnabled("enable_centralised_help")) {
        FlowState ticketDetailsFlowState = new FlowState(FlowStates.TICKET_DETAILS);
        ticketDetailsFlowState.putExtra("route", ReactRoute.TicketDetails.name());
        ticketDetailsFlowState.putExtra("requestId", deepLinkData.getInt("requestId"));
        ticketDetailsFlowState.putExtra("source", "deeplink");
        return ticketDetailsFlowState;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return new FlowState(FlowStates.HOME);
  }

  /**
   * Needs both the remote-config switch and the experiment variable. With both on, a missing
   * transType or transId throws and gives HOME, as does either flag being off.
   */
  private FlowState createTransactionDetailState(JSONObject deepLinkData) {
    FlowState transFlowState;
    try {
      if (serviceProvider.getRemoteConfig().getBoolean("rac_enable")
          && serviceProvider.getExperimentService().getClient()
          .getBooleanVariable("request_a_callback_experiment",
              "should_show_rac", false)) {
        transFlowState = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
        transFlowState.putExtra("route",
            ReactRoute.MyTransactionDetail.name());
        transFlowState.putExtra("id", (String) null);
        transFlowState.putExtra("transType",
            deepLinkData.getString("transType"));
        transFlowState.putExtra("transactionId",
            deepLinkData.getString("transId"));
        transFlowState.putExtra("shouldOpenRac", true);
        transFlowState.putExtra("sourceTransactionId", "");
        transFlowState.putExtra("site", "");
        transFlowState.putExtra("tourId", 0);
        transFlowState.putExtra("matchId", 0);
        transFlowState.putExtra("contestId", "");
        transFlowState.putExtra("source", "deeplink");

        return transFlowState;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new FlowState(FlowStates.HOME);
  }

  /**
   * flowType is always 2, and link values are attached without overriding the route, source or
   * flowType set here.
   */
  private FlowState createFindPeopleState(JSONObject launchData) {
    try{
      FlowState findPeopleFlow = new FlowState(FlowStates.FIND_PEOPLE);
      findPeopleFlow.putExtra("route", ReactRoute.FindPeople.toString());
      findPeopleFlow.putExtra("source", "deeplink");
      findPeopleFlow.putExtra("flowType", 2);
      return attachLaunchData(launchData, findPeopleFlow);
    } catch (Exception e){
      return new FlowState(FlowStates.HOME);
    }
  }

  private static FlowState createHomeState() {
    return new FlowState(FlowStates.HOME);
  }

  /**
   * Packs version, site id and signing hash values from AppDefaults into one map passed as the
   * managePaymentsParams extra. Any failure gives HOME.
   */
  private static FlowState createBalanceState() {
    try {
      HashMap<String, Object> options = new HashMap<>();
      AppDefaults defaultsService =
          new AppDefaults();
      options.put("version", defaultsService.getDeviceVersion());
      options.put("siteId", defaultsService.getSiteId());
      options.put("SHA1Key", defaultsService.getAppSHA1());

      FlowState accountsFlowState = new FlowState(FlowStates.MY_BALANCE);
      accountsFlowState.putExtra("route", ReactRoute.MyBalance.toString());
      accountsFlowState.putExtra("source", "deep_link");
      accountsFlowState.putExtra("managePaymentsParams", options);

      return accountsFlowState;
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Opens a web view at the URL from remote config when the switch is on, with link values
   * attached. Otherwise, or when an exception is logged, HOME is returned.
   */
  private FlowState createResponsiblePlayState(JSONObject launchData) {

    try {
      if (serviceProvider.getRemoteConfig()
          .getBoolean("should_show_rp_in_more_tabs")) {
        return attachLaunchData(launchData,
            AppUtils.createWebViewState(
                serviceProvider.getRemoteConfig().getString("url_for_rp_in_more_tabs"),
                "Responsible Play"));
      }
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
    return new FlowState(FlowStates.HOME);
  }

  /**
   * Values come from putAddBackupsParams, and missing numbers become 0. The caller attaches the
   * launch data afterwards.
   */
  private static FlowState createAddBackupsState(JSONObject deepLinkData) {
    try {
      FlowState flowState = new FlowState(FlowStates.ADD_BACKUPS);
      flowState.putExtra("site", deepLinkData.optString("site"));
      flowState.putExtra("tourId", deepLinkData.optInt("tourID"));
      flowState
          .putExtra("matchId", deepLinkData.optInt("matchId"));
      flowState.putExtra("teamId", deepLinkData.optInt("teamId"));
      return flowState;
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Saves UTM params built from the stored link and the saved utm_ref. It must run before the
   * stored link is reset.
   */
  private void trackUtm() {
    String utmRef = deviceInfo.getStorage().getPreferences().getString("utm_ref", "");
    deviceInfo.getTracker().saveUtmParams(
        createUtmParams(deepLinkUrl, deepLinkData, utmRef));
  }

  /**
   * Public form of trackUtm with the same body, for callers outside this class.
   */
  public void trackUtmRef() {
    String utmRef = deviceInfo.getStorage().getPreferences().getString("utm_ref", "");
    deviceInfo.getTracker().saveUtmParams(
        createUtmParams(deepLinkUrl, deepLinkData, utmRef));
  }

  /**
   * Both steps run only when a state is emitted. The stored link is therefore reset once per
   * emission, and for privatecontest only after the match query answers. An empty or failed
   * Observable leaves the link in place.
   */
  private Observable<FlowState> addUtmRef(
      Observable<FlowState> flowState) {
    return flowState.map(state -> {
      state.putExtra("utm_ref",
          deviceInfo.getStorage().getPreferences().getString("utm_ref", ""));
      // Clear the deeplink only after the state is created
      resetDeepLink();
      return state;
    });
  }

  /**
   * Without a URL, the transition's attribution data goes through onDeepLinkReceived. With one,
   * the URL's query pairs are written into the transition's own query data object, not into
   * deepLinkData. UTM tracking runs in both cases.
   */
  public void onTransition(DeepLinkTransition transitionResolver) {
    if (AppUtils.isNullOrEmpty(transitionResolver.getDeepLinkUrl())) {
      onDeepLinkReceived(transitionResolver.getAttributionData());
    } else {
      try {
        putQueryParams(transitionResolver.getDeepLinkUrl(),
            transitionResolver.getQueryData());
      } catch (JSONException | IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    trackUtm();
  }

  /**
   * Combines the link, its parsed data, utm_ref and the attribution data held by the event store
   * into one object for the tracker.
   */
  private UTMParams createUtmParams(String deepLinkUrl, JSONObject deepLinkData, String utmRef) {
    return new UTMParams(deepLinkUrl, deepLinkData, utmRef,
        this.dataProvider.getEventData().getAppsFlyerData());
  }

  /**
   * Returns an empty map for a null URI or an empty query, so callers' get calls simply yield
   * null.
   */
  public Map<String, String> getQueryMap(URI url) {
    Map<String, String> query = new HashMap<>();
    if (url == null || AppUtils.isNullOrEmpty(url.getQuery())) {
      return query;
    }
    final String[] pairs = url.getQuery().split("&");
    for (String pair : pairs) {
      final String[] values = pair.split("=");
      // A later duplicate key overwrites an earlier one in the map. A pair with no value ("a" or
      // "a=", e.g. an empty utm_source) is skipped, as putQueryParams does, so it cannot fail the link.
      if (values.length > 1) query.put(values[0], values[1]);
    }
    return query;
  }

  /**
   * Check if the RN rewards screen should be shown or not
   */
  private boolean isRewardsRnEnabled() {
    return serviceProvider.getRemoteConfig().getBoolean("is_rn_rewards_enabled");
  }

  /**
   * Check if coupons section in rewards should be shown or not
   */
  public boolean isCouponsEnabled() {
    return serviceProvider.getExperimentService().getClient().getBooleanVariable(
        "MyCouponsRN", "show_mycouponsrn", false);
  }

  /**
   * A single experiment flag gates all three season-long routes, which fall back to HOME when it
   * is off.
   */
  private boolean isPaidSeasonLongEnabled() {
    return serviceProvider.getExperimentService().getClient()
         .isFeatureEnabled("should_show_paid_seasonlong");
  }

  /**
   * Both the experiment variable and the remote-config switch must be on.
   */
  public boolean isRewardsEnabled() {
    return serviceProvider.getExperimentService().getClient()
        .getBooleanVariable("loyalty_revamp",
        "new_loyalty_program", false)
        && serviceProvider.getRemoteConfig().getBoolean(
        "is_new_loyalty_program_enabled");
  }

  /**
   * Read from the local store with false as the default, so a missing value never blocks routing.
   */
  public boolean isUserFpv() {
    return database.getStore().getBoolean("is_user_fpv",
        false);
  }

  /**
   * Both the remote-config switch and the experiment flag must be on; otherwise the missions case
   * lands on HOME.
   */
  public boolean isMissionEnabled() {
    return serviceProvider.getRemoteConfig().getBoolean(
        "is_mission_enabled") && serviceProvider.getExperimentService().getClient()
        .isFeatureEnabled("is_mission_experiment_enabled");
  }

  /**
   * The same key name is checked in remote config and in the experiment client, and both must be
   * on.
   */
  public boolean isTierEnabled() {
    return serviceProvider.getRemoteConfig().getBoolean(
        "is_tier_enabled") && serviceProvider.getExperimentService().getClient()
        .isFeatureEnabled("is_tier_enabled");
  }

}
