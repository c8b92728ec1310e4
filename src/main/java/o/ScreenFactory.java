/*
 * Every static method here builds a screen the same way. It rejects null required inputs through
 * Kotlin Intrinsics checks, which throw and name the parameter, then creates the fragment or
 * bottom sheet with its no-argument constructor. It then attaches a matching app.ScreenArguments
 * object and returns the screen without showing it. Inputs left unchecked, such as int modes, some
 * lists and several display strings, are forwarded as given and may be null. Screens attach their
 * arguments through setScreenArguments, applyArguments or bindArguments depending on the class, so
 * a new screen must use the method its own class offers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.ActionBottomSheet;
import com.alralin.ui.ActionMode;
import com.alralin.ui.bottomsheets.DPayBottomSheet;
import com.alralin.ui.bottomsheets.LoadingBottomSheet;
import com.alralin.ui.bottomsheets.TokenisationBottomSheet;
import com.alralin.ui.card.AddCardFragment;
import com.alralin.ui.card.CvvFragment;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;
import com.alralin.ui.onboarding.CreatingWalletFragment;
import com.alralin.ui.onboarding.RetryBottomSheet;
import com.alralin.ui.onboarding.WalletOnboardingFragment;
import com.alralin.ui.paylater.PayLaterCredentialInputFragment;
import com.alralin.ui.paylater.PayLaterVerifyInputFragment;
import com.alralin.ui.upi.UPICollectFragment;
import com.alralin.ui.upi.UPIIntentFragment;
import com.alralin.ui.wallets.WalletCredentialInputFragment;
import com.alralin.ui.wallets.WalletVerifyInputFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Creates the dPay screens and hands each of them the
 * {@link ScreenArguments} it needs.</p>
 */
@SuppressWarnings("unused")
public final class ScreenFactory {
    /**
     * This is the single shared instance, but every factory method is static, so callers can use
     * the class directly and INSTANCE holds no state.
     */
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    /**
     * The constructor is private so that no instance other than INSTANCE can exist.
     */
    private ScreenFactory() {
    }

    /**
     * Creates the UPI collect screen. Request, checksum and availability must be non-null, and
     * screenMode is forwarded unchecked. For example, a null checksum throws before the fragment
     * is constructed, so no half-configured screen is ever returned.
     */
    public static UPICollectFragment newUpiCollectFragment(
            String base64Request,
            String checksum,
            UpiCollectAvailability upiCollectAvailability,
            int screenMode
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
        UPICollectFragment upiCollectFragment = new UPICollectFragment();
        // Arguments are attached before return, so the fragment already carries its inputs when
        // the caller first receives it.
        upiCollectFragment.setScreenArguments(
                new app.ScreenArguments.UPICollectFragmentArguments(
                        base64Request,
                        checksum,
                        upiCollectAvailability,
                        screenMode
                )
        );
        return upiCollectFragment;
    }

    /**
     * Follows the same pattern as the collect screen and adds the list of UPI apps. That list must
     * be non-null, although an empty list passes the check and is forwarded as given.
     */
    public static UPIIntentFragment newUpiIntentFragment(
            String base64Request,
            String checksum,
            ArrayList<UpiApp> upiEnabledApps,
            UpiCollectAvailability upiCollectAvailability,
            int screenMode
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiEnabledApps, "upiEnabledApps");
        Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
        UPIIntentFragment upiIntentFragment = new UPIIntentFragment();
        upiIntentFragment.setScreenArguments(
                new app.ScreenArguments.UPIIntentFragmentArguments(
                        base64Request,
                        checksum,
                        upiEnabledApps,
                        upiCollectAvailability,
                        screenMode
                )
        );
        return upiIntentFragment;
    }

    /**
     * Creates the wallet credential screen for the given wallet. mobileReadOnly is a primitive and
     * needs no check, while wallet, request and checksum must all be non-null.
     */
    public static WalletCredentialInputFragment newWalletCredentialInputFragment(
            Wallet wallet,
            String base64Request,
            String checksum,
            boolean mobileReadOnly
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        WalletCredentialInputFragment walletCredentialInputFragment = new WalletCredentialInputFragment();
        walletCredentialInputFragment.setScreenArguments(
                new app.ScreenArguments.WalletCredentialInputFragmentArguments(
                        wallet,
                        base64Request,
                        checksum,
                        mobileReadOnly
                )
        );
        return walletCredentialInputFragment;
    }

    /**
     * Creates the wallet verification screen. All five inputs are checked in parameter order, so
     * when several are null the exception names the earliest one, such as wallet before
     * mobileNumber.
     */
    public static WalletVerifyInputFragment newWalletVerifyInputFragment(
            Wallet wallet,
            String base64Request,
            String checksum,
            String mobileNumber,
            String validateToken
    ) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        WalletVerifyInputFragment walletVerifyInputFragment = new WalletVerifyInputFragment();
        walletVerifyInputFragment.setScreenArguments(
                new app.ScreenArguments.WalletVerifyInputFragmentArguments(
                        wallet,
                        base64Request,
                        checksum,
                        mobileNumber,
                        validateToken
                )
        );
        return walletVerifyInputFragment;
    }

    /**
     * Creates the CVV screen for the given card token. cardToken, request and checksum must be
     * non-null, and screenMode is forwarded unchanged.
     */
    public static CvvFragment newCvvFragment(
            String base64Request,
            String checksum,
            int screenMode,
            String cardToken
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        CvvFragment cvvFragment = new CvvFragment();
        cvvFragment.setScreenArguments(
                new app.ScreenArguments.CvvFragmentArguments(
                        base64Request,
                        checksum,
                        screenMode,
                        cardToken
                )
        );
        return cvvFragment;
    }

    /**
     * Creates the add-card screen with mode 1 and no card id. newAddCardFragmentForCard builds the
     * same class with mode 2 and an id. This screen attaches through applyArguments rather than
     * setScreenArguments.
     */
    public static AddCardFragment newAddCardFragment(
            String base64Request,
            String checksum
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AddCardFragment addCardFragment = new AddCardFragment();
        addCardFragment.applyArguments(
                new app.ScreenArguments.AddCardFragmentArguments(
                        1,
                        base64Request,
                        checksum,
                        null
                )
        );
        return addCardFragment;
    }

    /**
     * Builds the same screen as newAddCardFragment but with mode 2, putting cardId in the slot the
     * plain variant leaves null.
     */
    public static AddCardFragment newAddCardFragmentForCard(
            String base64Request,
            String checksum,
            int cardId
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AddCardFragment addCardFragment = new AddCardFragment();
        addCardFragment.applyArguments(
                new app.ScreenArguments.AddCardFragmentArguments(
                        2,
                        base64Request,
                        checksum,
                        cardId
                )
        );
        return addCardFragment;
    }

    /**
     * Creates the generic bottom sheet. All four strings must be non-null, including
     * secondaryTitle, while imageResId is a resource id passed through unchecked.
     */
    public static DPayBottomSheet newDPayBottomSheet(
            String title,
            String message,
            int imageResId,
            String primaryTitle,
            String secondaryTitle
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(primaryTitle, "primaryTitle");
        Intrinsics.checkNotNullParameter(secondaryTitle, "secondaryTitle");
        DPayBottomSheet dPayBottomSheet = new DPayBottomSheet();
        dPayBottomSheet.setScreenArguments(
                new app.ScreenArguments.DpayBottomsheetFragmentArguments(
                        title,
                        message,
                        imageResId,
                        primaryTitle,
                        secondaryTitle
                )
        );
        return dPayBottomSheet;
    }

    /**
     * Unpacks enforceData into its header, long messages, bullet points and icon URL, and always
     * marks the sheet as enforced by passing true. The three inputs must be non-null, but the
     * unpacked fields are not checked here.
     */
    public static TokenisationBottomSheet newTokenisationBottomSheet(
            TokenizationEnforceData enforceData,
            ConsentType consentType,
            CardConsentFlowEnum consentFlowEnum
    ) {
        Intrinsics.checkNotNullParameter(enforceData, "enforceData");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(consentFlowEnum, "consentFlowEnum");
        return createTokenisationBottomSheet(
                enforceData.getHeaderText(),
                enforceData.getLongMessages(),
                enforceData.getBulletPointers(),
                enforceData.getIconUrl(),
                consentType,
                true,
                consentFlowEnum
        );
    }

    /**
     * Shared builder behind newTokenisationBottomSheet. It does no null checks of its own, relies
     * on the caller's checks, and attaches through bindArguments.
     */
    private static TokenisationBottomSheet createTokenisationBottomSheet(
            String header,
            List<String> longMessages,
            List<String> bulletPointers,
            String imageUrl,
            ConsentType consentType,
            boolean isEnforced,
            CardConsentFlowEnum consentFlowEnum
    ) {
        TokenisationBottomSheet fragment = new TokenisationBottomSheet();
        fragment.bindArguments(
                new app.ScreenArguments.TokenisationBottomSheetArguments(
                        header,
                        longMessages,
                        bulletPointers,
                        imageUrl,
                        consentType,
                        isEnforced,
                        consentFlowEnum
                )
        );
        return fragment;
    }

    /**
     * Creates the action sheet. Only actionMode is checked, so every text and both lists may be
     * null and reach the sheet as null.
     */
    public static ActionBottomSheet newActionBottomSheet(
            int iconResId,
            ActionMode actionMode,
            String headerText,
            String secondaryText,
            ArrayList<String> primaryTexts,
            ArrayList<String> secondaryTexts,
            String cardText,
            String otherCardText,
            String bottomCardInfoText,
            String bottomInfoText
    ) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        ActionBottomSheet actionBottomSheet = new ActionBottomSheet();
        actionBottomSheet.applyArguments(
                new app.ScreenArguments.ActionBottomSheetArguments(
                        iconResId,
                        actionMode,
                        headerText,
                        secondaryText,
                        primaryTexts,
                        secondaryTexts,
                        cardText,
                        otherCardText,
                        bottomCardInfoText,
                        bottomInfoText
                )
        );
        return actionBottomSheet;
    }

    /**
     * mobileNumbers is the one input left unchecked, so it may be null. Request, checksum and
     * payLaterName must be present or the matching check throws.
     */
    public static PayLaterCredentialInputFragment newPayLaterCredentialInputFragment(
            String base64Request,
            String checksum,
            String payLaterName,
            ArrayList<String> mobileNumbers
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");

        PayLaterCredentialInputFragment fragment = new PayLaterCredentialInputFragment();
        fragment.setScreenArguments(
                new app.ScreenArguments.PayLaterCredentialInputFragmentArguments(
                        base64Request,
                        checksum,
                        payLaterName,
                        mobileNumbers
                )
        );

        return fragment;
    }

    /**
     * Every input, dueDate included, must be non-null, and the checks run in parameter order
     * before the fragment is created.
     */
    public static PayLaterVerifyInputFragment newPayLaterVerifyInputFragment(
            String base64Request,
            String checksum,
            String payLaterName,
            String mobileNumber,
            String transactionRefNo,
            String dueDate
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "");

        PayLaterVerifyInputFragment fragment = new PayLaterVerifyInputFragment();
        fragment.setScreenArguments(
                new app.ScreenArguments.PayLaterVerifyInputFragmentArguments(
                        base64Request,
                        checksum,
                        payLaterName,
                        mobileNumber,
                        transactionRefNo,
                        dueDate
                )
        );

        return fragment;
    }

    /**
     * Creates the wallet onboarding screen that carries the wallet info. All three inputs must be
     * non-null.
     */
    public static WalletOnboardingFragment newWalletOnboardingFragment(
            String base64Request,
            String checksum,
            DreamXWalletInfo dreamXWalletInfo
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingFragment dreamXWalletOnboardingFragment = new WalletOnboardingFragment();
        dreamXWalletOnboardingFragment.setScreenArguments(
                new app.ScreenArguments.WalletOnboardingArguments(
                        base64Request,
                        checksum,
                        dreamXWalletInfo
                )
        );
        return dreamXWalletOnboardingFragment;
    }

    /**
     * isRetry is forwarded as given. walletDetails must be non-null here, unlike in
     * newCreateWalletSuccessFragment.
     */
    public static CreatingWalletFragment newCreatingWalletFragment(
            String base64Request,
            String checksum,
            WalletDetails walletDetails,
            boolean isRetry
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
        CreatingWalletFragment walletOnboardingFragment = new CreatingWalletFragment();
        walletOnboardingFragment.setScreenArguments(
                new app.ScreenArguments.CreateWalletFragmentArguments(
                        base64Request,
                        checksum,
                        walletDetails,
                        isRetry
                )
        );
        return walletOnboardingFragment;
    }

    /**
     * Only base64Request and dreamXWalletInfo are checked, so paymentResult and walletDetails may
     * be null. No checksum is taken, unlike every other screen that takes a base64Request.
     */
    public static CreateWalletSuccessFragment newCreateWalletSuccessFragment(
            String base64Request,
            PaymentResult paymentResult,
            WalletDetails walletDetails,
            DreamXWalletInfo dreamXWalletInfo
    ) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        CreateWalletSuccessFragment createWalletSuccessFragment = new CreateWalletSuccessFragment();
        createWalletSuccessFragment.setScreenArguments(
                new app.ScreenArguments.CreateWalletSuccessFragmentArguments(
                        base64Request,
                        paymentResult,
                        walletDetails,
                        dreamXWalletInfo
                )
        );
        return createWalletSuccessFragment;
    }

    /**
     * The retry sheet takes no arguments and is returned straight from its constructor.
     */
    public static RetryBottomSheet newRetryBottomSheet() {
        return new RetryBottomSheet();
    }

    /**
     * title and subtitle are not checked and may be null; they are wrapped in loading arguments as
     * given.
     */
    public static LoadingBottomSheet newLoadingBottomSheet(String title, String subtitle) {
        LoadingBottomSheet loadingBottomSheet = new LoadingBottomSheet();
        loadingBottomSheet.setScreenArguments(
                new app.ScreenArguments.LoadingBottomsheetArguments(title, subtitle)
        );
        return loadingBottomSheet;
    }
}
