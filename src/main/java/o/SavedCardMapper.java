/*
 * Converts GraphQL query results about saved cards and card BINs into the shared card models used
 * elsewhere: a single card's details, a list of saved-card models, BIN eligibility info, and a
 * payable CardDetails. The public converters delegate to private helpers for the nested parts:
 * health, consent and tokenisation text, first artwork URL and BIN length bounds. Those helpers
 * replace missing optional values with defaults such as empty strings, false, ConsentType.NONE or
 * an UP health. Every method is static and reads only its arguments, so calls need no order and
 * share no state.
 */
package o;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardCategoryEnum;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.ConsentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper Object to map saved card data / details fetched from gql to SavedCardDetails & SavedCardModel.
 */
public final class SavedCardMapper {

    /**
     * Shared instance; it holds no fields, so it carries no state.
     */
    public static final SavedCardMapper INSTANCE = new SavedCardMapper();

    private SavedCardMapper() {}

    @NotNull
    public static SavedCardDetails toSavedCardDetails(
            @NotNull String cardToken,
            @NotNull GetSavedCardDetailQuery.Data savedCardDetail) {
        final ConsentData consentDataResponse = toConsentData(savedCardDetail);
        // Expiry is passed as year then month here, whereas CardDetails in toCardDetails takes
        // month then year, so the two argument lists differ in order. The category is stored as
        // its enum constant name and the artwork as the first artwork source or null.
        return new SavedCardDetails(
                cardToken,
                savedCardDetail.getSavedCard().getCardNumber(),
                savedCardDetail.getSavedCard().getExpiry().getYear(),
                savedCardDetail.getSavedCard().getExpiry().getMonth(),
                savedCardDetail.getSavedCard().getCategory().name(),
                savedCardDetail.getSavedCard().getIssuer(),
                savedCardDetail.getSavedCard().getType().getName(),
                savedCardDetail.getSavedCard().getNickname(),
                savedCardDetail.getSavedCard().getNameOnCard(),
                savedCardDetail.getSavedCard().getExpiry().isExpired(),
                toArtworkSource(savedCardDetail),
                consentDataResponse);
    }

    @NotNull
    public static CardDetails toCardDetails(@NotNull SavedCardDetails savedCardInfo, @NotNull String cvv) {
        // Expiry strings are parsed as decimal integers, so "07" becomes 7; a non-numeric value
        // makes Integer.parseInt throw NumberFormatException. Name and nickname are never null
        // here because the helpers turn null into "".
        return new CardDetails(savedCardInfo.getCardNumber(),
                cvv,
                Integer.parseInt(savedCardInfo.getCardExpiryMonth()),
                Integer.parseInt(savedCardInfo.getCardExpiryYear()),
                toNameOnCard(savedCardInfo),
                toNickname(savedCardInfo));
    }

    @NotNull
    public static List<SavedCardModel> toSavedCardModels(
            @NotNull List<GetSavedCardsListQuery.SavedCard> cardListFromGQL) {
        // Builds one model per input card in input order; an empty input list yields an empty
        // list.
        final List<SavedCardModel> savedCardModelArrayList = new ArrayList();
        for(GetSavedCardsListQuery.SavedCard item: cardListFromGQL) {
            final InstrumentHealth savedCardHealth = toHealth(item);
            // The category raw value is mapped through CardCategoryEnum and stored by constant
            // name. Health is never null, because toHealth supplies an UP default when the card
            // has none.
            savedCardModelArrayList.add(new SavedCardModel(
                    item.getCardNumber(),
                    CardCategoryEnum.Companion.getObject(item.getCategory().getRawValue()).name(),
                    item.getToken(),
                    item.getExpiry().getMonth(),
                    item.getExpiry().getYear(),
                    item.getIssuer(),
                    item.getType().getName(),
                    toCardArtworkUrl(item),
                    item.getNickname(),
                    item.getNameOnCard(),
                    item.isAvailable(),
                    item.getErrorMessage(),
                    item.getPromotionText(),
                    savedCardHealth)
            );
        }
        return savedCardModelArrayList;
    }

    @Nullable
    public static BinInfo toBinInfo(@Nullable CardBinEligibilityQuery.CardBinDetails cardBinDetail) {
        // Null input gives null; otherwise metadata, health, consent and the block flag are each
        // derived from the same BIN details.
        BinInfo binInfo = null;
        if (cardBinDetail != null) {
            final BinMetaData binMetaData = getBinMetaData(cardBinDetail);
            final InstrumentHealth savedCardHealth = getHealth(cardBinDetail);
            final ConsentData consentDataResponse = toBinConsentData(cardBinDetail);
            binInfo = new BinInfo(cardBinDetail.getBin(), binMetaData, cardBinDetail.getIssuer(), savedCardHealth,
                            cardBinDetail.getSupportsSubscription(),
                            shouldBlock(cardBinDetail), consentDataResponse);
        }
        return binInfo;
    }

    @Nullable
    private static String toCardArtworkUrl(
            @NotNull GetSavedCardsListQuery.SavedCard cardItem) {
        // The first artwork entry wins; an empty artwork list gives a null URL.
        final GetSavedCardsListQuery.Artwork artwork = CollectionsKt.firstOrNull(
                cardItem.getType().getArtwork());
        if(artwork == null) {
            return null;
        }
        return artwork.getSrc();
    }

    @Nullable
    private static String toArtworkSource(@NotNull GetSavedCardDetailQuery.Data savedCardDetailResponse) {
        final GetSavedCardDetailQuery.Artwork artwork = CollectionsKt.firstOrNull(
                savedCardDetailResponse.getSavedCard().getType().getArtwork());
        if(artwork == null) {
            return null;
        }
        return artwork.getSrc();
    }


    @NotNull
    private static String toNameOnCard(@NotNull SavedCardDetails savedCardDetailResponse) {
        // Null becomes "" so CardDetails always receives a non-null name.
        final String nameOnCard = savedCardDetailResponse.getNameOnCard();
        if(nameOnCard == null) {
            return "";
        }

        return nameOnCard;
    }

    @NotNull
    private static String toNickname(@NotNull SavedCardDetails savedCardDetailResponse) {
        // Null becomes "" so CardDetails always receives a non-null nickname.
        final String nickname = savedCardDetailResponse.getNickname();
        if(nickname == null) {
            return "";
        }
        return nickname;
    }

    @NotNull
    private static InstrumentHealth toHealth(@NotNull GetSavedCardsListQuery.SavedCard cardItem) {
        final GetSavedCardsListQuery.Health health = cardItem.getHealth();
        InstrumentHealth instrumentHealth = null;
        if(health != null) {
            // Status is resolved from the disable-payment flag, with null read as false, together
            // with the message. The final argument is always false on this list path, unlike
            // getHealth, which passes shouldBlock.
            instrumentHealth =  new InstrumentHealth(HealthStatus.Companion.getObject(orDefault(health.getDisablePayment(),
                    false), health.getMessage()), health.getMessage(), orDefault(health.getDisablePayment(),
                    false),
                    toHealthIcon(cardItem),
                    health.getTextColor(),
                    health.getBackgroundColor(), false);
        }

        // Cards without health info are treated as up
        if(instrumentHealth == null) {
            // Default health: UP status, empty message, payments allowed, empty icon and text
            // colour, null background colour, not blocked.
            instrumentHealth =  new InstrumentHealth(HealthStatus.UP, "", false,
                    "",
                    "",
                    null,  false);
        }
        return instrumentHealth;
    }

    @Nullable
    private static InstrumentHealth getHealth(CardBinEligibilityQuery.CardBinDetails cardDetails) {
        // Unlike toHealth, this returns null when the BIN details carry no health, so BinInfo can
        // hold a null health.
        InstrumentHealth instrumentHealth = null;
        final CardBinEligibilityQuery.Health health = cardDetails.getHealth();
        if(health != null) {
            final CardBinEligibilityQuery.Icon icon = health.getIcon();
            instrumentHealth =  new InstrumentHealth(HealthStatus.Companion.getObject(orDefault(health.getDisablePayment(),
                    false), health.getMessage()), health.getMessage(), orDefault(health.getDisablePayment(),
                    false),
                    icon == null || icon.getSrc() == null ? "" : icon.getSrc(),
                    health.getTextColor(),
                    health.getBackgroundColor(), shouldBlock(cardDetails));
        }
        return instrumentHealth;
    }

    private static boolean shouldBlock(@NotNull CardBinEligibilityQuery.CardBinDetails cardDetails) {
        // Blocking is off when there is no down-health policy or when its flag is null; only an
        // explicit true blocks.
        final CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = cardDetails.getDownHealthPolicy();
        if (downHealthPolicy == null) {
            return false;
        }
        return orDefault(downHealthPolicy.getShouldBlock(), false);
    }

    private static boolean orDefault(@Nullable Boolean value, boolean defaultValue) {
        // Unboxes a nullable Boolean, using the default for null.
        return value == null ? defaultValue : value;
    }

    // Missing or unknown raw values map to null
    @Nullable
    private static com.alralin.commons.cards.ConsentType tryGetObject(@Nullable String rawValue) {
        if (rawValue == null) {
            return null;
        }
        try {
            // valueOf matches constant names exactly and is case-sensitive, so a raw value that
            // differs only in case also maps to null.
            return com.alralin.commons.cards.ConsentType.valueOf(rawValue);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @NotNull
    private static ConsentData toConsentData(@NotNull GetSavedCardDetailQuery.Data cardDetails) {
        // A missing consent type or an unrecognised raw value both end up as ConsentType.NONE, so
        // ConsentData always gets a non-null type.
        final ConsentType consentType = cardDetails.getSavedCard().getConsentType();
        com.alralin.commons.cards.ConsentType consentTypeEntity = null;
        if (consentType != null) {
            consentTypeEntity = tryGetObject(consentType.getRawValue());
        }
        if (consentTypeEntity == null) {  consentTypeEntity = com.alralin.commons.cards.ConsentType.NONE; }

        // Stays null when the saved card has no know-more section; the artwork URL inside it is
        // null when that section has no artwork.
        TokenizationKnowMoreData tokenisationKnowMoreDetailss = null;
        final GetSavedCardDetailQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = cardDetails.getSavedCard().getTokenisationKnowMoreDetails();

        if (tokenisationKnowMoreDetails != null) {
            tokenisationKnowMoreDetailss = new TokenizationKnowMoreData(
                    tokenisationKnowMoreDetails.getHeaderText(),
                    tokenisationKnowMoreDetails.getLongMessages(),
                    tokenisationKnowMoreDetails.getBulletPointers(),
                    tokenisationKnowMoreDetails.getArtwork() == null ? null : tokenisationKnowMoreDetails.getArtwork().getSrc()
            );
        }

        TokenizationEnforceData tokenisationEnforcedConsentDetailss = null;
        final GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = cardDetails.getSavedCard().getTokenisationEnforcedConsentDetails();

        if (tokenisationEnforcedConsentDetails != null) {
            final GetSavedCardDetailQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // True only when both the title and the message are non-null and non-empty; for
            // example, title "A" with message "" gives false, although that title and message are
            // still passed on below.
            final boolean isHavingFinalAppealDetails = finalAppealDetails != null
                    && finalAppealDetails.getTitle() != null && finalAppealDetails.getTitle().length() != 0
                    && finalAppealDetails.getMessage() != null && finalAppealDetails.getMessage().length() != 0;
            tokenisationEnforcedConsentDetailss = new TokenizationEnforceData(
                    tokenisationEnforcedConsentDetails.getHeaderText(),
                    tokenisationEnforcedConsentDetails.getLongMessages(),
                    tokenisationEnforcedConsentDetails.getBulletPointers(),
                    tokenisationEnforcedConsentDetails.getArtwork() == null ? null : tokenisationEnforcedConsentDetails.getArtwork().getSrc(),
                    isHavingFinalAppealDetails,
                    tokenisationEnforcedConsentDetails.getFinalAppealDetails() == null ? null : tokenisationEnforcedConsentDetails.getFinalAppealDetails().getTitle(),
                    tokenisationEnforcedConsentDetails.getFinalAppealDetails() == null ? null : tokenisationEnforcedConsentDetails.getFinalAppealDetails().getMessage()
            );
        }

        final GetSavedCardDetailQuery.TokenisationMessages tokenisationMessagesData = cardDetails.getSavedCard().getTokenisationMessages();

        // The consent message defaults to "" while the other message fields stay null when absent,
        // and a null pre-select flag counts as false.
        return new ConsentData(
                consentTypeEntity,
                tokenisationMessagesData == null || tokenisationMessagesData.getConsentMessage() == null
                        ? "" : tokenisationMessagesData.getConsentMessage(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getConsentInfoText(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getDisableMessage(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getPennyDropInfoText(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getBackgroundColor(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getTextColor(),
                tokenisationKnowMoreDetailss,
                tokenisationEnforcedConsentDetailss,
                orDefault(cardDetails.getSavedCard().getPreSelectConsent(), false)

        );
    }

    @NotNull
    private static ConsentData toBinConsentData(@NotNull CardBinEligibilityQuery.CardBinDetails cardDetails) {
        // Mirrors toConsentData field for field, reading from the BIN details instead of the saved
        // card; a change to one mapping usually needs the same change in the other.
        final ConsentType consentType = cardDetails.getConsentType();
        com.alralin.commons.cards.ConsentType consentTypeEntity = null;
        if (consentType != null) {
            consentTypeEntity = tryGetObject(consentType.getRawValue());
        }
        if (consentTypeEntity == null) {  consentTypeEntity = com.alralin.commons.cards.ConsentType.NONE; }

        TokenizationKnowMoreData tokenisationKnowMoreDetailss = null;
        final CardBinEligibilityQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = cardDetails.getTokenisationKnowMoreDetails();

        if (tokenisationKnowMoreDetails != null) {
            tokenisationKnowMoreDetailss = new TokenizationKnowMoreData(
                    tokenisationKnowMoreDetails.getHeaderText(),
                    tokenisationKnowMoreDetails.getLongMessages(),
                    tokenisationKnowMoreDetails.getBulletPointers(),
                    tokenisationKnowMoreDetails.getArtwork() == null ? null : tokenisationKnowMoreDetails.getArtwork().getSrc()
            );
        }

        TokenizationEnforceData tokenisationEnforcedConsentDetailss = null;
        final CardBinEligibilityQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = cardDetails.getTokenisationEnforcedConsentDetails();

        if (tokenisationEnforcedConsentDetails != null) {
            final CardBinEligibilityQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // Same rule as in toConsentData: the appeal flag needs both title and message to be
            // non-null and non-empty.
            final boolean isHavingFinalAppealDetails = finalAppealDetails != null
                    && finalAppealDetails.getTitle() != null && finalAppealDetails.getTitle().length() != 0
                    && finalAppealDetails.getMessage() != null && finalAppealDetails.getMessage().length() != 0;
            tokenisationEnforcedConsentDetailss = new TokenizationEnforceData(
                    tokenisationEnforcedConsentDetails.getHeaderText(),
                    tokenisationEnforcedConsentDetails.getLongMessages(),
                    tokenisationEnforcedConsentDetails.getBulletPointers(),
                    tokenisationEnforcedConsentDetails.getArtwork() == null ? null : tokenisationEnforcedConsentDetails.getArtwork().getSrc(),
                    isHavingFinalAppealDetails,
                    tokenisationEnforcedConsentDetails.getFinalAppealDetails() == null ? null : tokenisationEnforcedConsentDetails.getFinalAppealDetails().getTitle(),
                    tokenisationEnforcedConsentDetails.getFinalAppealDetails() == null ? null : tokenisationEnforcedConsentDetails.getFinalAppealDetails().getMessage()
            );
        }

        final CardBinEligibilityQuery.TokenisationMessages tokenisationMessagesData = cardDetails.getTokenisationMessages();

        // The consent message again defaults to "", the other texts to null, and pre-selection to
        // false.
        return new ConsentData(
                consentTypeEntity,
                tokenisationMessagesData == null || tokenisationMessagesData.getConsentMessage() == null
                        ? "" : tokenisationMessagesData.getConsentMessage(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getConsentInfoText(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getDisableMessage(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getPennyDropInfoText(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getBackgroundColor(),
                tokenisationMessagesData == null ? null : tokenisationMessagesData.getTextColor(),
                tokenisationKnowMoreDetailss,
                tokenisationEnforcedConsentDetailss,
                orDefault(cardDetails.getPreSelectConsent(), false)

        );
    }

    @NotNull
    private static String toHealthIcon(@NotNull GetSavedCardsListQuery.SavedCard cardItem) {
        // Yields "" when the card has no health, the health has no icon, or the icon has no
        // source, so InstrumentHealth always gets a non-null icon string.
        final GetSavedCardsListQuery.Health health = cardItem.getHealth();
        if(health != null) {
            final GetSavedCardsListQuery.Icon icon = health.getIcon();
            if(icon != null && icon.getSrc() != null) {
                return icon.getSrc();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    // Missing lengths fall back to defaults
    private static BinMetaData getBinMetaData(CardBinEligibilityQuery.CardBinDetails cardItem) {
        // Bounds are the extremes of the allowed-length lists; for example, CVV lengths [3, 4]
        // give min 3 and max 4, and an empty list makes minOrNull and maxOrNull return null.
        final Integer maxCvvLength = CollectionsKt.maxOrNull(cardItem.getType().getCvvLength());
        final Integer minCvvLength = CollectionsKt.minOrNull(cardItem.getType().getCvvLength());
        final Integer maxValidLength = CollectionsKt.maxOrNull(cardItem.getType().getValidLength());
        final Integer minValidLength = CollectionsKt.minOrNull(cardItem.getType().getValidLength());
        final CardBinEligibilityQuery.Artwork artwork = CollectionsKt.firstOrNull(cardItem.getType().getArtwork());
        return new BinMetaData(
                cardItem.getType().getName(),
                cardItem.getIssuer(),
                minCvvLength == null ? CardLengthDefaults.defaultCvvLength() : minCvvLength,
                maxCvvLength == null ? CardLengthDefaults.defaultCvvLength() : maxCvvLength,
                minValidLength == null ? CardLengthDefaults.defaultMinLength() : minValidLength,
                maxValidLength == null ? CardLengthDefaults.defaultMaxLength() : maxValidLength,
                artwork == null ? null : artwork.getSrc()
        );
    }

}
