/*
 * Builds parameter maps for card-payment analytics events and hands each map, with an event name,
 * to Analytics.Companion.track. Every map starts from baseParams, which passes the auth model to
 * AuthParamsSource.AuthParams.build. The helpers binParams, cardParams and consentParams then add
 * card or consent keys, and each track method puts its own event-specific keys on top.
 * trackConsentEvent is the shared path for the consent interaction events. The static $default
 * methods turn bits of an int mask into null or true values before calling the matching track
 * method.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment analytics events that track the user's actions related to payments and cards.
 */
public final class PaymentAnalytics implements AuthParamsSource {

  /**
   * The single instance; the static methods trackOtpConfigCheck and
   * trackPayConfirmMessageInteraction go through it to reach the private helpers binParams and
   * cardParams.
   */
  public static final PaymentAnalytics INSTANCE = new PaymentAnalytics();

  /**
   * The private constructor keeps INSTANCE the only object of this class.
   */
  private PaymentAnalytics() {}

  /**
   * Passes this object as the source to AuthParamsSource.AuthParams.build. Every event map in the
   * class starts from this result, so a later put with a key the base already holds replaces that
   * value.
   */
  public HashMap<String, Object> baseParams(AuthModel model) {
    return AuthParamsSource.AuthParams.build(this, model);
  }

  // region instrument info tracking
  private Map<String, Object> binParams(AuthModel authModel, BinInfo binInfo) {
    // With a null binInfo only the base params come back, with no bin or instrument keys; both
    // shown callers make sure binInfo is non-null first.
    HashMap<String, Object> params = baseParams(authModel);
    if (binInfo != null) {
      InstrumentHealth health = binInfo.getHealth();
      params.put("bin", binInfo.getBin());
      params.put("Instrumentinfo", "cardbin");
      params.put("Instrumenttype", "card");
      // A bin with no health object is reported as the lowercased name of HealthStatus.UP, so a
      // missing health reads the same as a healthy one.
      if (health != null) {
        params.put("Healthstatus", health.getHealthStatus().name().toLowerCase());
      } else {
        params.put("Healthstatus", HealthStatus.UP.name().toLowerCase());
      }
      params.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
      params.put("Subscriptionsupport", binInfo.getSupportsSubscription());
    }

    return params;
  }

  /** Calls {@link #trackPaymentOption} with isNewCard defaulting to true when bit 2 of the mask is set. */
  public static void trackPaymentOption$default(PaymentAnalytics analytics, AuthModel authModel,
                                                boolean isNewCard, int mask) {
    // Only the value-2 bit of the mask matters here. For example, mask 2 sends true whatever
    // isNewCard holds, while mask 0 sends isNewCard unchanged; other bits are ignored.
    analytics.trackPaymentOption(authModel, (mask & 2) != 0 ? true : isNewCard);
  }

  /**
   * Tracks the events related to the payment option selected event
   */
  public final void trackPaymentOption(AuthModel authModel, boolean isNewCard) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    HashMap<String, Object> arguments = baseParams(authModel);
    // A new card sends paymentType "add_card" and an existing card sends "saved_card"; there is no
    // third value.
    if (isNewCard) {
      arguments.put("paymentType", "add_card");
    } else {
      // this is the existing card
      arguments.put("paymentType", "saved_card");
    }
    // paymentSubType is always "unknown", and the "1.2" key and value are a constant pair sent
    // with every PaymentOptionSelected event.
    arguments.put("paymentSubType", "unknown");
    arguments.put("1.2", "1.2");

    Analytics.Companion.track("PaymentOptionSelected", arguments);
  }

  /**
   * Tracks the events related to card bin fetched event
   */
  public final void trackInstrumentInfo(AuthModel authModel, BinInfo binInfo) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(binInfo, "binInfo");
    // Both arguments are checked as non-null above, so binParams always adds the bin, instrument
    // and health keys here.
    Map<String, Object> trackingData = binParams(authModel, binInfo);
    Analytics.Companion.track("InstrumentInfoFetched", trackingData);
  }

  // endregion

  // region SaveConsentShown
  public final HashMap<String, Object> consentParams(
    AuthModel authModel,
    ConsentType consentType,
    CardConsentFlowEnum flow,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    // bin, cardBrand, cardIssuer and token are put even when they are null, so these keys are
    // always in the map. consentType and consentPlace are added only when consentType or flow is
    // non-null.
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    HashMap<String, Object> params = baseParams(authModel);
    params.put("bin", bin);
    params.put("cardBrand", cardBrand);
    params.put("cardIssuer", cardIssuer);
    params.put("token", token);

    // The display and interaction events pass null here, so their maps carry no consentType key.
    if (consentType != null) {
      params.put("consentType", consentType.name());
    }

    if (flow != null) {
      // Maps the flow to a consentPlace value: ADD_CARD_AND_PAY gives "add_card", SAVED_CARD gives
      // "saved_card" and ADD_CARD gives "manage_payments".
      switch (flow) {
        case ADD_CARD_AND_PAY:
          params.put("consentPlace", "add_card");
          break;
        case SAVED_CARD:
          params.put("consentPlace", "saved_card");
          break;
        case ADD_CARD:
          params.put("consentPlace", "manage_payments");
          break;
        // Any other flow constant leaves consentPlace out of the map.
        default:
          break;
      }
    }

    return params;
  }

  /**
   * Tracks the save consent shown event
   */
  public final void trackSaveConsentShown(
    AuthModel authModel,
    ConsentType consentType,
    CardConsentFlowEnum flow,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token,
    Boolean defaultConsent
  ) {
    // consentType and flow must be non-null for this event, while defaultConsent may be null and
    // is then put as a null value.
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(consentType, "consentType");
    Intrinsics.checkNotNullParameter(flow, "flow");
    // The map comes back from consentParams, so the defaultConsent key is added on top of the
    // consent keys.
    Map<String, Object> params = consentParams(authModel, consentType, flow, bin, cardBrand, cardIssuer, token);
    params.put("defaultConsent", defaultConsent);
    Analytics.Companion.track("SaveConsentShown", params);
  }
  // endregion

  // region SaveConsentShown

  /**
   * Tracks the primary consent display event
   */
  public final void trackPrimarySaveConsentDisplayed(
    AuthModel authModel,
    CardConsentFlowEnum flow,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(flow, "flow");
    // consentType is passed as null, so this event has consentPlace from the flow but no
    // consentType key.
    Analytics.Companion.track(
      "PrimarySaveConsentDisplayed",
      consentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token)
    );
  }

  /**
   * Track a primary save consent interaction event
   */
  public final void trackPrimarySaveConsentInteracted(
    AuthModel authModel,
    CardConsentFlowEnum flow,
    boolean isSelected,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(flow, "flow");
    // isSelected is boxed and the granted and manual arguments are null, so this event gets only
    // an Interactiontype of "Select" or "Deselect" on top of the consent keys.
    trackConsentEvent(
      "PrimarySaveConsentInteracted",
      authModel,
      flow,
      isSelected,
      null,
      null,
      bin,
      cardBrand,
      cardIssuer,
      token
    );
  }

  /**
   * Track a secondary consent display event
   */
  public final void trackSecondarySaveConsentDisplayed(
    AuthModel authModel,
    CardConsentFlowEnum flow,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(flow, "flow");
    // Builds the same map as the primary display event and differs only in the event name.
    Analytics.Companion.track(
      "SecondarySaveConsentDisplayed",
      consentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token)
    );
  }

  /**
   * Track a secondary consent interaction event
   */
  public final void trackSecondarySaveConsentInteracted(
    AuthModel authModel,
    CardConsentFlowEnum flow,
    boolean isSelected,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(flow, "flow");
    // Works like the primary interaction: only Interactiontype is added, and only the event name
    // differs.
    trackConsentEvent(
      "SecondarySaveConsentInteracted",
      authModel,
      flow,
      isSelected,
      null,
      null,
      bin,
      cardBrand,
      cardIssuer,
      token
    );
  }

  /**
   * Tracks the consent interacted event
   */
  public final void trackSaveConsentInteracted(
    AuthModel authModel,
    CardConsentFlowEnum flow,
    boolean isSelected,
    boolean isManualInteraction,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(flow, "flow");
    // This is the one shown caller that passes isManualInteraction, so only SaveConsentInteracted
    // carries interactionMode.
    trackConsentEvent(
      "SaveConsentInteracted",
      authModel,
      flow,
      isSelected,
      null,
      isManualInteraction,
      bin,
      cardBrand,
      cardIssuer,
      token
    );
  }

  /**
   * Each Boolean left null adds no key. isSelected and isConsentGranted both write
   * Interactiontype, so if both are given, the consent value is written second and is the one that
   * is kept.
   */
  private void trackConsentEvent(
    String event,
    AuthModel authModel,
    CardConsentFlowEnum flow,
    Boolean isSelected,
    Boolean isConsentGranted,
    Boolean isManualInteraction,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    // consentType is always null here, so interaction events never carry a consentType key.
    HashMap<String, Object> params = consentParams(
      authModel,
      null,
      flow,
      bin,
      cardBrand,
      cardIssuer,
      token
    );
    if (isSelected != null) {
      params.put("Interactiontype", isSelected ? "Select" : "Deselect");
    }
    if (isConsentGranted != null) {
      params.put("Interactiontype", isConsentGranted ? "consentGranted" : "consentDenied");
    }
    if (isManualInteraction != null) {
      // true gives "Manual" and false gives "Auto".
      params.put("interactionMode", isManualInteraction ? "Manual" : "Auto");
    }
    Analytics.Companion.track(
      event,
      params
    );
  }

  /**
   * Track a consent know more event
   */
  public final void trackSaveConsentKnowMore(
    AuthModel authModel,
    ConsentType consentType,
    String bin,
    String cardBrand,
    String cardIssuer,
    String token
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(consentType, "consentType");
    // flow is passed as null, so this event has a consentType key but never a consentPlace key.
    Analytics.Companion.track(
      "SaveConsentKnowMore",
      consentParams(
        authModel,
        consentType,
        null,
        bin,
        cardBrand,
        cardIssuer,
        token
      )
    );
  }

  // endregion

  // region otp related
  /** Calls {@link #trackOtpSmsReceived} with the card details set to null where the mask asks for defaults. */
  public static void trackOtpSmsReceived$default(PaymentAnalytics analytics, AuthModel authModel,
                                                 String otpPageUrl, boolean isConfigMatch,
                                                 String configMatchFailParams, String cardBrand,
                                                 String cardType, String cardIssuer, int mask) {
    // The mask bits 0x10, 0x20 and 0x40 null out cardBrand, cardType and cardIssuer in that order.
    // For example, mask 0x30 nulls the brand and the type but keeps the issuer. The other
    // arguments pass through whatever the mask holds.
    analytics.trackOtpSmsReceived(authModel, otpPageUrl, isConfigMatch, configMatchFailParams,
      (mask & 0x10) != 0 ? null : cardBrand,
      (mask & 0x20) != 0 ? null : cardType,
      (mask & 0x40) != 0 ? null : cardIssuer);
  }

  /**
   * Tracks the card otp sms received event
   */
  public final void trackOtpSmsReceived(
    AuthModel authModel,
    String otpPageUrl,
    boolean isConfigMatch,
    String configMatchFailParams,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    // cardParams always puts the three card keys, so a null brand, type or issuer is still sent as
    // a key with a null value.
    Map<String, Object> params = cardParams(authModel, cardBrand, cardType, cardIssuer);
    params.put("smsConfigMatchStatus", isConfigMatch);
    params.put("URL", otpPageUrl);
    // smsConfigMatchFailParams is added only when the config did not match; a match leaves the key
    // out entirely.
    if (!isConfigMatch) {
      params.put("smsConfigMatchFailParams", configMatchFailParams);
    }
    Analytics.Companion.track("OtpSmsReceived", params);
  }

  /** Calls {@link #trackOtpConfigCheck} with the card details set to null where the mask asks for defaults. */
  public static void trackOtpConfigCheck$default(AuthModel authModel, boolean isMessagePermissionGranted,
                                                 boolean isConfigMatch, String configMatchFailParams,
                                                 String otpPageUrl, String cardBrand, String cardType,
                                                 String cardIssuer, int mask) {
    // Here the mask bits 0x20, 0x40 and 0x80 null out brand, type and issuer, which are different
    // bits from the other $default methods. For example, mask 0xE0 nulls all three card details.
    trackOtpConfigCheck(authModel, isMessagePermissionGranted, isConfigMatch, configMatchFailParams, otpPageUrl,
      (mask & 0x20) != 0 ? null : cardBrand,
      (mask & 0x40) != 0 ? null : cardType,
      (mask & 0x80) != 0 ? null : cardIssuer);
  }

  /**
   * Track the OTP configuration check event
   */
  public static void trackOtpConfigCheck(
    AuthModel authModel,
    boolean isMessagePermissionGranted,
    boolean isConfigMatch,
    String configMatchFailParams,
    String otpPageUrl,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    // The null check sits outside the try, so a null authModel still throws. Anything thrown while
    // building the map or tracking is caught and dropped, so this method cannot fail its caller
    // after that check.
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    try {
      // The method is static, so it reaches the private cardParams through INSTANCE.
      HashMap<String, Object> params = INSTANCE.cardParams(authModel, cardBrand, cardType, cardIssuer);
      params.put("msgPermissionGranted", isMessagePermissionGranted);
      params.put("configMatchStatus", isConfigMatch);
      params.put("otpPageUrl", otpPageUrl);
      // Unlike trackOtpSmsReceived, the fail params are put whether or not the config matched,
      // possibly as null.
      params.put("configMatchFailParams", configMatchFailParams);
      Analytics.Companion.track("OtpConfigCheck", params);
    } catch (Throwable e) {
      // tracking failures are ignored
    }
  }

  /**
   * Tracks the event when otp url is traversed
   */
  public final void trackOtpUrlTraversed(
    AuthModel authModel,
    String url,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    // url must be non-null here, whereas the other OTP events accept a null page URL.
    Intrinsics.checkNotNullParameter(url, "url");

    Map<String, Object> params = cardParams(authModel, cardBrand, cardType, cardIssuer);
    params.put("URL", url);
    Analytics.Companion.track("OtpUrlTraversed", params);
  }

  /** Calls {@link #trackEvent} with the card details set to null where the mask asks for defaults. */
  public static void trackEvent$default(PaymentAnalytics analytics, AuthModel authModel, String eventName,
                                        String cardBrand, String cardType, String cardIssuer, int mask) {
    // The mask bits 4, 8 and 0x10 null out brand, type and issuer. For example, mask 0x1C sends
    // all three as null, and mask 0 keeps every argument.
    analytics.trackEvent(authModel, eventName,
      (mask & 4) != 0 ? null : cardBrand,
      (mask & 8) != 0 ? null : cardType,
      (mask & 0x10) != 0 ? null : cardIssuer);
  }

  /**
   * Tracks the given event for the given auth model
   */
  public final void trackEvent(
    AuthModel authModel,
    String eventName,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    // Any event name is accepted, and the map holds only the base and card keys.
    Analytics.Companion.track(
      eventName,
      cardParams(authModel, cardBrand, cardType, cardIssuer)
    );
  }

  /**
   * Track OTP card level interaction event
   */
  public final void trackOtpCardInteraction(
    AuthModel authModel,
    String interaction,
    String otpPageUrl,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(interaction, "interaction");
    Map<String, Object> params = cardParams(authModel, cardBrand, cardType, cardIssuer);
    // Interactiontype is the caller's string as given, unlike the fixed values used by the consent
    // events.
    params.put("Interactiontype", interaction);
    params.put("URL", otpPageUrl);
    Analytics.Companion.track("OTPCardInteraction", params);
  }

  /**
   * Tracks the card otp received interaction event
   */
  public final void trackOtpReceivedInteraction(
    AuthModel authModel,
    String otpPageUrl,
    String interactionType,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(interactionType, "interactionType");
    Map<String, Object> params = cardParams(authModel, cardBrand, cardType, cardIssuer);
    // Builds the same shape of map as trackOtpCardInteraction and differs only in the event name.
    params.put("Interactiontype", interactionType);
    params.put("URL", otpPageUrl);
    Analytics.Companion.track("OTPReceivedInteraction", params);
  }

  /**
   * Track OTP card displayed event
   */
  public final void trackOtpCardDisplayed(
    AuthModel authModel,
    String otpPageUrl,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Map<String, Object> params = cardParams(authModel, cardBrand, cardType, cardIssuer);
    // Builds the same map as trackOtpReceivedDisplay and differs only in the event name.
    params.put("URL", otpPageUrl);
    Analytics.Companion.track("OTPCardDisplayed", params);
  }

  /**
   * Track the OTP received displayed event
   */
  public final void trackOtpReceivedDisplay(
    AuthModel authModel,
    String otpPageUrl,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Map<String, Object> params = cardParams(authModel, cardBrand, cardType, cardIssuer);
    params.put("URL", otpPageUrl);
    Analytics.Companion.track("OTPReceivedDisplay", params);
  }

  /**
   * Adds the three card keys to the base params even when they are null, so events built here
   * always carry cardBrand, cardType and cardIssuer.
   */
  private HashMap<String, Object> cardParams(
    AuthModel authModel,
    String cardBrand,
    String cardType,
    String cardIssuer
  ) {
    HashMap<String, Object> params = baseParams(authModel);
    params.put("cardBrand", cardBrand);
    params.put("cardType", cardType);
    params.put("cardIssuer", cardIssuer);
    return params;
  }

  /**
   * Tracks the user's choice on the pay confirm message: going back or continuing.
   */
  public static void trackPayConfirmMessageInteraction(
    AuthModel authModel,
    BinInfo binInfo,
    boolean isNegativeInteraction
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    // A null binInfo means nothing is tracked at all, rather than an event with only the base
    // keys.
    if (binInfo != null) {
      Map<String, Object> params = INSTANCE.binParams(authModel, binInfo);
      // A negative interaction is sent as "goback" and any other as "continue".
      if (isNegativeInteraction) {
        params.put("Interactiontype", "goback");
      } else {
        params.put("Interactiontype", "continue");
      }

      Analytics.Companion.track("PayConfirmMessageInteraction", params);
    }
  }

  /**
   * Tracks the AddCardCVVpay event.
   */
  public final void trackAddCardCvvPay(AuthModel authModel) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    // These three events send only the base params, with no card keys.
    Analytics.Companion.track("AddCardCVVpay", baseParams(authModel));
  }

  /**
   * Tracks the CardSaveInitiated event when saving a card starts.
   */
  public final void trackCardSaveInitiated(AuthModel authModel) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Analytics.Companion.track("CardSaveInitiated", baseParams(authModel));
  }

  /**
   * Tracks the CardSaved event when the card is saved.
   */
  public final void trackCardSaved(AuthModel authModel) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Analytics.Companion.track("CardSaved", baseParams(authModel));
  }

  /**
   * Tracks the event when the user selects a saved card to pay. Logs the card brand, type, issuer,
   * token and the sfa flags.
   */
  public final void trackSavedCardSelected(
    AuthModel authModel,
    boolean isSfaEligible,
    boolean isSfaEnrolled,
    SavedCardDetails savedCard
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(savedCard, "savedCard");
    // Brand, type and issuer come from the saved card, and its token is then added under
    // cardAlias.
    HashMap<String, Object> params = cardParams(
      authModel,
      savedCard.getCardBrand(),
      savedCard.getCardType(),
      savedCard.getCardIssuer()
    );
    params.put("cardAlias", savedCard.getCardToken());
    params.put("sfaEligible", isSfaEligible);
    params.put("sfaEnrolled", isSfaEnrolled);
    Analytics.Companion.track("savedCardSelected", params);
  }

  /** Calls {@link #trackPaymentAttempted} with savedCardDetails set to null when bit 0x40 of the mask is set. */
  public static void trackPaymentAttempted$default(PaymentAnalytics analytics, AuthModel authModel,
                                                   boolean isSfaEnrol, boolean isSavedCard, boolean isSfaPay,
                                                   ConsentType consentType, boolean isPrimaryAttempt,
                                                   SavedCardDetails savedCardDetails, int mask) {
    // Only the mask bit 0x40 is read, and it nulls savedCardDetails. For example, mask 0x40 drops
    // the card details, while mask 0 passes them through.
    analytics.trackPaymentAttempted(authModel, isSfaEnrol, isSavedCard, isSfaPay, consentType, isPrimaryAttempt,
      (mask & 0x40) != 0 ? null : savedCardDetails);
  }

  /**
   * Tracks the event for when a user attempts a payment using a saved card or a new card.
   * @param consentType the type of consent shown, if any.
   */
  public final void trackPaymentAttempted(
    AuthModel authModel,
    boolean isSfaEnrol,
    boolean isSavedCard,
    boolean isSfaPay,
    ConsentType consentType,
    boolean isPrimaryAttempt,
    SavedCardDetails savedCardDetails
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    HashMap<String, Object> params = baseParams(authModel);
    // Card keys are added only when details are given. Unlike cardParams, a null savedCardDetails
    // leaves these keys out instead of sending them as null.
    if (savedCardDetails != null) {
      params.put("cardBrand", savedCardDetails.getCardBrand());
      params.put("cardType", savedCardDetails.getCardType());
      params.put("cardIssuer", savedCardDetails.getCardIssuer());
      params.put("cardAlias", savedCardDetails.getCardToken());
    }
    params.put("Instrumenttype", "card");
    // instrumentSubType follows isSavedCard, and the same flag is also sent as its own boolean key
    // below.
    if (!isSavedCard) {
      params.put("instrumentSubType", "add_card");
    } else {
      params.put("instrumentSubType", "saved_card");
    }
    params.put("isSavedCard", isSavedCard);
    params.put("isSfaEnrol", isSfaEnrol);
    params.put("isSfaPay", isSfaPay);
    // consentType is always put as a key, with a null value when no consent was shown.
    params.put("consentType", consentType == null ? null : consentType.name());
    params.put("isPrimaryAttempt", isPrimaryAttempt);
    Analytics.Companion.track("PaymentAttempted", params);
  }

  /** Calls {@link #trackPaymentStatus} with webHookTriggered defaulting to true when bit 8 of the mask is set. */
  public static void trackPaymentStatus$default(PaymentAnalytics analytics, AuthModel authModel,
                                                CardTransactionType cardTransactionType,
                                                PaymentStatus paymentStatus, boolean webHookTriggered, int mask) {
    // Only the mask bit 8 is read. For example, mask 8 sends webHookTriggered as true whatever was
    // passed, and mask 0 keeps the argument.
    analytics.trackPaymentStatus(authModel, cardTransactionType, paymentStatus,
      (mask & 8) != 0 ? true : webHookTriggered);
  }

  /**
   * Tracks the status of a card payment.
   * @param cardTransactionType determines if we are paying using a saved card, add card or some
   * other card.
   */
  public final void trackPaymentStatus(
    AuthModel authModel,
    CardTransactionType cardTransactionType,
    PaymentStatus paymentStatus,
    boolean webHookTriggered
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(cardTransactionType, "cardTransactionType");
    Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
    HashMap<String, Object> params = baseParams(authModel);
    // The payment status is sent as its lowercased enum name.
    params.put("paymentStatus", paymentStatus.name().toLowerCase());
    params.put("Instrumenttype", "card");
    params.put("webHooktriggered", webHookTriggered);
    // ACS gives "saved_card" and SAVE_CARD_AND_PAY gives "add_card"; any other transaction type
    // leaves instrumentSubType out.
    switch (cardTransactionType) {
      case ACS:
        params.put("instrumentSubType", "saved_card");
        break;
      case SAVE_CARD_AND_PAY:
        // new card
        params.put("instrumentSubType", "add_card");
        break;
      default:
        break;
    }
    Analytics.Companion.track("PaymentStatus", params);
  }

  /**
   * Tracks when a user selects the option to delete a saved card
   */
  public final void trackDeleteCardSelected(
    AuthModel authModel,
    String cardToken
  ) {
    Intrinsics.checkNotNullParameter(authModel, "authModel");
    Intrinsics.checkNotNullParameter(cardToken, "cardToken");
    HashMap<String, Object> params = baseParams(authModel);
    // The card token goes under cardAlias, the same key that savedCardSelected and
    // PaymentAttempted use for the token.
    params.put("cardAlias", cardToken);
    Analytics.Companion.track("DeleteCardSelected", params);
  }
}
