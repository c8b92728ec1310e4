/*
 * Holds the argument objects passed to the app's screens: one value class per screen, each nested
 * in an abstract base that gives them a shared type. A caller builds an instance with every value
 * up front. Constructors reject null for the parameters they check and store the rest as given, so
 * unchecked reference fields may stay null. Each class then exposes plain getters and defines
 * equals, hashCode and toString over all of its fields, in the same order the constructor takes
 * them, so instances built from equal values compare equal and hash alike. Fields are assigned
 * only in constructors, and nothing is shared between instances.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.ActionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The base declares nothing but constructors, so its only role is to be the common type of the
 * nested classes. Code holding a ScreenArguments must test for or cast to a concrete subclass
 * before it can read any value.
 */
public abstract class ScreenArguments {
    /**
     * Takes no arguments and does nothing. The byte constructor delegates here, so every
     * subclass's construction runs through this one empty body.
     */
    private ScreenArguments() {}

    // Subclasses pass a placeholder byte to reach the private constructor.
    public ScreenArguments(byte marker) {
        // The byte is never read, so any value has the same effect. Each subclass in this file
        // passes zero.
        this();
    }

    /**
     * Carries a request string, a checksum, a collect-availability value and an int request code.
     * All three reference values are required.
     */
    public static final class UPICollectFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final UpiCollectAvailability upiCollectAvailability;
        /**
         * A primitive, so it can never be null and needs no check. equals compares it with != and
         * hashCode adds its own value.
         */
        private final int requestCode;

        /**
         * Each of the three reference parameters is checked before anything is stored, so the
         * getters of a built instance never return null. A null argument throws, and the exception
         * names the parameter.
         */
        public UPICollectFragmentArguments(String base64Request, String checksum, UpiCollectAvailability upiCollectAvailability, int requestCode) {
            super((byte) 0);
            // super() comes first (Java 17 allows no statement ahead of it); the checks follow
            // before any field is set. The same layout is used in every subclass.
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.upiCollectAvailability = upiCollectAvailability;
            this.requestCode = requestCode;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final UpiCollectAvailability getUpiCollectAvailability() {
            return this.upiCollectAvailability;
        }

        /**
         * Checks identity first as a shortcut, then type. The class is final, so instanceof
         * accepts only this exact class. Fields are then compared in constructor order, and the
         * first mismatch returns false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UPICollectFragmentArguments)) {
                return false;
            }
            UPICollectFragmentArguments uPICollectFragmentArguments = (UPICollectFragmentArguments) other;
            // areEqual treats two nulls as equal and otherwise calls equals on the first value.
            // The constructor has ruled out null here, so this acts as a plain String.equals.
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) uPICollectFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) uPICollectFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.upiCollectAvailability, (Object) uPICollectFragmentArguments.upiCollectAvailability)) {
                return false;
            }
            if (this.requestCode != uPICollectFragmentArguments.requestCode) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the four fields with multiplier 31 in the same order equals uses.
            // Integer.hashCode(n) is n itself, so a requestCode of 7 adds exactly 7 in the last
            // position. int overflow wraps silently, which is harmless for a hash. Every field
            // tested in equals feeds in, so equal objects always get equal hashes.
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.upiCollectAvailability.hashCode()) * 31) + Integer.hashCode(this.requestCode);
        }

        /**
         * Copies the fields into locals, then joins them with labels that match the field names.
         * Each value is printed in full.
         */
        public String toString() {
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            UpiCollectAvailability upiCollectAvailability = this.upiCollectAvailability;
            int requestCode = this.requestCode;
            return "UPICollectFragmentArguments(base64Request=" + base64Request + ", checksum=" + checksum + ", upiCollectAvailability=" + upiCollectAvailability + ", requestCode=" + requestCode + ')';
        }
    }

    /**
     * Holds an int flow, the request string and checksum, and a request code that is boxed as
     * Integer. Unlike most classes here, the request code may be absent.
     */
    public static final class AddCardFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final int flow;
        /**
         * Boxed so that null can mean no request code. A caller that unboxes getRequestCode() into
         * an int without a null test will throw a NullPointerException when the value is null.
         */
        private final Integer requestCode;

        /**
         * flow is first in the parameter list and is also compared first in equals and hashed
         * first in hashCode. Only the two strings are null-checked, because flow is primitive and
         * requestCode may be null.
         */
        public AddCardFragmentArguments(int flow, String base64Request, String checksum, Integer requestCode) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            this.flow = flow;
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.requestCode = requestCode;
        }

        public final Integer getRequestCode() {
            return this.requestCode;
        }

        public final int getFlow() {
            return this.flow;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddCardFragmentArguments)) {
                return false;
            }
            AddCardFragmentArguments addCardFragmentArguments = (AddCardFragmentArguments) other;
            // flow is an int, so this != test costs less than the string compares that follow and
            // settles a mismatch on it without reaching them.
            if (this.flow != addCardFragmentArguments.flow) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) addCardFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) addCardFragmentArguments.checksum)) {
                return false;
            }
            // Two null requestCodes count as equal, and null against any value counts as unequal.
            // Two non-null Integers compare by value, so two separate boxes both holding 5 match.
            if (!Intrinsics.areEqual(this.requestCode, addCardFragmentArguments.requestCode)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Everything except requestCode is folded first. For example, flow 2 gives ((2*31 +
            // hash(base64Request))*31 + hash(checksum))*31 before requestCode's share is added.
            int hashCode = ((((Integer.hashCode(this.flow) * 31) + this.base64Request.hashCode()) * 31) + this.checksum.hashCode()) * 31;
            Integer requestCode = this.requestCode;
            // A null requestCode adds 0, and so does an Integer holding 0. Those two instances
            // hash alike but are not equal, which is allowed.
            return hashCode + (requestCode == null ? 0 : requestCode.hashCode());
        }

        public String toString() {
            return "AddCardFragmentArguments(flow=" + this.flow + ", base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", requestCode=" + this.requestCode + ')';
        }
    }

    /**
     * Holds the request string, checksum and wallet details, all required, plus a boolean withJit
     * flag.
     */
    public static final class CreateWalletFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final WalletDetails walletDetails;
        /**
         * Read through isWithJit. In hashCode true counts as 1 and false as 0.
         */
        private final boolean withJit;

        /**
         * The three reference parameters are checked in declaration order. withJit is primitive
         * and needs no check.
         */
        public CreateWalletFragmentArguments(String base64Request, String checksum, WalletDetails walletDetails, boolean withJit) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.walletDetails = walletDetails;
            this.withJit = withJit;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final boolean isWithJit() {
            return this.withJit;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateWalletFragmentArguments)) {
                return false;
            }
            CreateWalletFragmentArguments createWalletFragmentArguments = (CreateWalletFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) createWalletFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) createWalletFragmentArguments.checksum)) {
                return false;
            }
            // Uses WalletDetails' own equals through areEqual, so whether two argument objects
            // match depends on how that type defines equality.
            if (!Intrinsics.areEqual((Object) this.walletDetails, (Object) createWalletFragmentArguments.walletDetails)) {
                return false;
            }
            if (this.withJit != createWalletFragmentArguments.withJit) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // withJit is the last term and adds 1 or 0 after the other three are folded. Two
            // instances that differ only in the flag therefore hash exactly 1 apart.
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.walletDetails.hashCode()) * 31) + (this.withJit ? 1 : 0);
        }

        public String toString() {
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            WalletDetails walletDetails = this.walletDetails;
            boolean withJit = this.withJit;
            return "CreateWalletFragmentArguments(base64Request=" + base64Request + ", checksum=" + checksum + ", walletDetails=" + walletDetails + ", withJit=" + withJit + ')';
        }
    }

    /**
     * Holds a wallet, the request string and checksum, a mobile number and a validate token. All
     * five are required.
     */
    public static final class WalletVerifyInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final String mobileNumber;
        private final String validateToken;
        private final Wallet wallet;

        /**
         * wallet comes first in both the parameter list and equals. All five parameters are
         * checked before any is stored, so a null in the last one still throws before assignment.
         */
        public WalletVerifyInputFragmentArguments(Wallet wallet, String base64Request, String checksum, String mobileNumber, String validateToken) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(wallet, "wallet");
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter(validateToken, "validateToken");
            this.wallet = wallet;
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.validateToken = validateToken;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getValidateToken() {
            return this.validateToken;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalletVerifyInputFragmentArguments)) {
                return false;
            }
            WalletVerifyInputFragmentArguments walletVerifyInputFragmentArguments = (WalletVerifyInputFragmentArguments) other;
            // wallet is compared by reference with !=, not with equals, so two argument objects
            // match only when they hold the very same Wallet instance. Because a single instance
            // always has one hash, wallet.hashCode() in hashCode stays consistent with this test.
            if (this.wallet != walletVerifyInputFragmentArguments.wallet) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) walletVerifyInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) walletVerifyInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) walletVerifyInputFragmentArguments.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.validateToken, (Object) walletVerifyInputFragmentArguments.validateToken)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Five non-null fields folded with 31. wallet's hash is multiplied by 31 four times,
            // and validateToken's hash is added last without scaling.
            return (((((((this.wallet.hashCode() * 31) + this.base64Request.hashCode()) * 31) + this.checksum.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.validateToken.hashCode();
        }

        public String toString() {
            Wallet wallet = this.wallet;
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            String mobileNumber = this.mobileNumber;
            String validateToken = this.validateToken;
            // Builds the same labelled form with a StringBuilder. mobileNumber and validateToken
            // are written out exactly as stored.
            StringBuilder sb = new StringBuilder("WalletVerifyInputFragmentArguments(wallet=");
            sb.append(wallet);
            sb.append(", base64Request=");
            sb.append(base64Request);
            sb.append(", checksum=");
            sb.append(checksum);
            sb.append(", mobileNumber=");
            sb.append(mobileNumber);
            sb.append(", validateToken=");
            sb.append(validateToken);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds a wallet, the request string and checksum, and a boolean saying whether the credential
     * is editable.
     */
    public static final class WalletCredentialInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        /**
         * A plain boolean read through isCredentialEditable. equals compares it with !=, and
         * hashCode counts it as 1 or 0.
         */
        private final boolean credentialEditable;
        private final Wallet wallet;

        /**
         * Checks wallet, base64Request and checksum in that order. The boolean needs no check.
         */
        public WalletCredentialInputFragmentArguments(Wallet wallet, String base64Request, String checksum, boolean credentialEditable) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(wallet, "wallet");
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            this.wallet = wallet;
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.credentialEditable = credentialEditable;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final boolean isCredentialEditable() {
            return this.credentialEditable;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalletCredentialInputFragmentArguments)) {
                return false;
            }
            WalletCredentialInputFragmentArguments walletCredentialInputFragmentArguments = (WalletCredentialInputFragmentArguments) other;
            // As in the verify-input class, wallet matches only when it is the same instance.
            if (this.wallet != walletCredentialInputFragmentArguments.wallet) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) walletCredentialInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) walletCredentialInputFragmentArguments.checksum)) {
                return false;
            }
            if (this.credentialEditable != walletCredentialInputFragmentArguments.credentialEditable) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // For example, with credentialEditable false the final step adds 0, so the result is
            // just the three-object fold times 31.
            return (((((this.wallet.hashCode() * 31) + this.base64Request.hashCode()) * 31) + this.checksum.hashCode()) * 31) + (this.credentialEditable ? 1 : 0);
        }

        public String toString() {
            Wallet wallet = this.wallet;
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            boolean credentialEditable = this.credentialEditable;
            StringBuilder sb = new StringBuilder("WalletCredentialInputFragmentArguments(wallet=");
            sb.append(wallet);
            sb.append(", base64Request=");
            sb.append(base64Request);
            sb.append(", checksum=");
            sb.append(checksum);
            sb.append(", credentialEditable=");
            sb.append(credentialEditable);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds the request string, the checksum and a DreamXWalletInfo value, all three required.
     */
    public static final class WalletOnboardingArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final DreamXWalletInfo dreamXWalletInfo;

        public WalletOnboardingArguments(String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.dreamXWalletInfo = dreamXWalletInfo;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final DreamXWalletInfo getDreamXWalletInfo() {
            return this.dreamXWalletInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalletOnboardingArguments)) {
                return false;
            }
            WalletOnboardingArguments walletOnboardingArguments = (WalletOnboardingArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) walletOnboardingArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) walletOnboardingArguments.checksum)) {
                return false;
            }
            // dreamXWalletInfo is compared with its own equals, via areEqual.
            if (!Intrinsics.areEqual((Object) this.dreamXWalletInfo, (Object) walletOnboardingArguments.dreamXWalletInfo)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // With three fields the fold is short: (hash(base64Request)*31 + hash(checksum))*31 +
            // hash(dreamXWalletInfo).
            return (((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.dreamXWalletInfo.hashCode();
        }

        public String toString() {
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            DreamXWalletInfo dreamXWalletInfo = this.dreamXWalletInfo;
            return "WalletOnboardingArguments(base64Request=" + base64Request + ", checksum=" + checksum + ", dreamXWalletInfo=" + dreamXWalletInfo + ')';
        }
    }

    /**
     * Holds four required strings and an int request code.
     */
    public static final class DpayBottomsheetFragmentArguments extends ScreenArguments {
        private final String message;
        private final String primaryTitle;
        private final int requestCode;
        private final String secondaryTitle;
        private final String title;

        /**
         * The order here is title, message, requestCode, primaryTitle, secondaryTitle. equals,
         * hashCode and toString all follow that order, not the alphabetical order of the field
         * declarations.
         */
        public DpayBottomsheetFragmentArguments(String title, String message, int requestCode, String primaryTitle, String secondaryTitle) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(primaryTitle, "primaryTitle");
            Intrinsics.checkNotNullParameter(secondaryTitle, "secondaryTitle");
            this.title = title;
            this.message = message;
            this.requestCode = requestCode;
            this.primaryTitle = primaryTitle;
            this.secondaryTitle = secondaryTitle;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final String getPrimaryTitle() {
            return this.primaryTitle;
        }

        public final String getSecondaryTitle() {
            return this.secondaryTitle;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DpayBottomsheetFragmentArguments)) {
                return false;
            }
            DpayBottomsheetFragmentArguments dpayBottomsheetFragmentArguments = (DpayBottomsheetFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.title, (Object) dpayBottomsheetFragmentArguments.title)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.message, (Object) dpayBottomsheetFragmentArguments.message)) {
                return false;
            }
            // requestCode is the third compare, matching its place in the constructor rather than
            // being tested first like flow is in the add-card class.
            if (this.requestCode != dpayBottomsheetFragmentArguments.requestCode) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.primaryTitle, (Object) dpayBottomsheetFragmentArguments.primaryTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.secondaryTitle, (Object) dpayBottomsheetFragmentArguments.secondaryTitle)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // requestCode adds its own value at the third position, so it ends up multiplied by 31
            // twice. For example, 3 contributes 3*961 = 2883 to the sum.
            return (((((((this.title.hashCode() * 31) + this.message.hashCode()) * 31) + Integer.hashCode(this.requestCode)) * 31) + this.primaryTitle.hashCode()) * 31) + this.secondaryTitle.hashCode();
        }

        public String toString() {
            String title = this.title;
            String message = this.message;
            int requestCode = this.requestCode;
            String primaryTitle = this.primaryTitle;
            String secondaryTitle = this.secondaryTitle;
            StringBuilder sb = new StringBuilder("DpayBottomsheetFragmentArguments(title=");
            sb.append(title);
            sb.append(", message=");
            sb.append(message);
            sb.append(", requestCode=");
            sb.append(requestCode);
            sb.append(", primaryTitle=");
            sb.append(primaryTitle);
            sb.append(", secondaryTitle=");
            sb.append(secondaryTitle);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * The only class here whose constructor checks nothing. Title and message may both be null,
     * and equals, hashCode and toString each handle that.
     */
    public static final class LoadingBottomsheetArguments extends ScreenArguments {
        private final String message;
        private final String title;

        /**
         * Stores both values with no checks, so a null title or message is kept as is and returned
         * by the getters.
         */
        public LoadingBottomsheetArguments(String title, String message) {
            super((byte) 0);
            this.title = title;
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingBottomsheetArguments)) {
                return false;
            }
            LoadingBottomsheetArguments loadingBottomsheetArguments = (LoadingBottomsheetArguments) other;
            // Two null titles count as equal, and a null title never equals a non-null one. The
            // same holds for message below.
            if (!Intrinsics.areEqual((Object) this.title, (Object) loadingBottomsheetArguments.title)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.message, (Object) loadingBottomsheetArguments.message)) {
                return false;
            }
            return true;
        }

        /**
         * A null field contributes 0. For example, title "a" and message "b" give 97*31 + 98 =
         * 3105, and both null give 0.
         */
        public int hashCode() {
            String title = this.title;
            int messageHash = 0;
            int hashCode = (title == null ? 0 : title.hashCode()) * 31;
            String message = this.message;
            if (message != null) {
                messageHash = message.hashCode();
            }
            return hashCode + messageHash;
        }

        public String toString() {
            String title = this.title;
            String message = this.message;
            StringBuilder sb = new StringBuilder("LoadingBottomsheetArguments(title=");
            // StringBuilder.append writes a null field as the text null, so toString never throws
            // here.
            sb.append(title);
            sb.append(", message=");
            sb.append(message);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds the request string, checksum, an int request code and a card token. The three strings
     * are required.
     */
    public static final class CvvFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String cardToken;
        private final String checksum;
        private final int requestCode;

        /**
         * cardToken is the last parameter and is checked last. requestCode sits between the
         * checksum and the token.
         */
        public CvvFragmentArguments(String base64Request, String checksum, int requestCode, String cardToken) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(cardToken, "cardToken");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.requestCode = requestCode;
            this.cardToken = cardToken;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final String getCardToken() {
            return this.cardToken;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CvvFragmentArguments)) {
                return false;
            }
            CvvFragmentArguments cvvFragmentArguments = (CvvFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) cvvFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) cvvFragmentArguments.checksum)) {
                return false;
            }
            if (this.requestCode != cvvFragmentArguments.requestCode) {
                return false;
            }
            // cardToken is the final compare, so two objects that differ only in their token still
            // pass the first three tests.
            if (!Intrinsics.areEqual((Object) this.cardToken, (Object) cvvFragmentArguments.cardToken)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Four terms in constructor order. cardToken's hash is added unscaled, and
            // base64Request's is multiplied by 31 three times.
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + Integer.hashCode(this.requestCode)) * 31) + this.cardToken.hashCode();
        }

        public String toString() {
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            int requestCode = this.requestCode;
            // cardToken is read straight from the field instead of through a local like the
            // others. It is still printed in full.
            return "CvvFragmentArguments(base64Request=" + base64Request + ", checksum=" + checksum + ", requestCode=" + requestCode + ", cardToken=" + this.cardToken + ')';
        }
    }

    /**
     * Unlike most classes here, this one has no checksum. It holds the request string, a payment
     * result, wallet details and a DreamXWalletInfo.
     */
    public static final class CreateWalletSuccessFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final DreamXWalletInfo dreamXWalletInfo;
        private final PaymentResult paymentResult;
        private final WalletDetails walletDetails;

        /**
         * Checks only base64Request and dreamXWalletInfo. paymentResult and walletDetails may be
         * null, and equals and hashCode treat null as a valid value.
         */
        public CreateWalletSuccessFragmentArguments(String base64Request, PaymentResult paymentResult, WalletDetails walletDetails, DreamXWalletInfo dreamXWalletInfo) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
            this.base64Request = base64Request;
            this.paymentResult = paymentResult;
            this.walletDetails = walletDetails;
            this.dreamXWalletInfo = dreamXWalletInfo;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final DreamXWalletInfo getDreamXWalletInfo() {
            return this.dreamXWalletInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateWalletSuccessFragmentArguments)) {
                return false;
            }
            CreateWalletSuccessFragmentArguments createWalletSuccessFragmentArguments = (CreateWalletSuccessFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) createWalletSuccessFragmentArguments.base64Request)) {
                return false;
            }
            // A null paymentResult equals only another null one. Non-null results are compared
            // with PaymentResult's own equals.
            if (!Intrinsics.areEqual((Object) this.paymentResult, (Object) createWalletSuccessFragmentArguments.paymentResult)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.walletDetails, (Object) createWalletSuccessFragmentArguments.walletDetails)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.dreamXWalletInfo, (Object) createWalletSuccessFragmentArguments.dreamXWalletInfo)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Each nullable field adds 0 when null. With both null the result is
            // ((hash(base64Request)*31 + 0)*31 + 0)*31 + hash(dreamXWalletInfo).
            int hashCode = this.base64Request.hashCode() * 31;
            PaymentResult paymentResult = this.paymentResult;
            int walletDetailsHash = 0;
            int withPaymentResult = (hashCode + (paymentResult == null ? 0 : paymentResult.hashCode())) * 31;
            WalletDetails walletDetails = this.walletDetails;
            if (walletDetails != null) {
                walletDetailsHash = walletDetails.hashCode();
            }
            return ((withPaymentResult + walletDetailsHash) * 31) + this.dreamXWalletInfo.hashCode();
        }

        public String toString() {
            String base64Request = this.base64Request;
            PaymentResult paymentResult = this.paymentResult;
            WalletDetails walletDetails = this.walletDetails;
            DreamXWalletInfo dreamXWalletInfo = this.dreamXWalletInfo;
            StringBuilder sb = new StringBuilder("CreateWalletSuccessFragmentArguments(base64Request=");
            sb.append(base64Request);
            sb.append(", paymentResult=");
            // A null paymentResult or walletDetails prints as null, not as an empty value.
            sb.append(paymentResult);
            sb.append(", walletDetails=");
            sb.append(walletDetails);
            sb.append(", dreamXWalletInfo=");
            sb.append(dreamXWalletInfo);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds the request string, checksum, a list of UPI apps, a collect-availability value and an
     * int request code. All reference values are required.
     */
    public static final class UPIIntentFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final UpiCollectAvailability upiCollectAvailability;
        /**
         * The list passed in is stored as is, and its getter returns that same list. Any change
         * made to it after construction changes this object's equals and hashCode results.
         */
        private final ArrayList<UpiApp> upiEnabledApps;
        private final int requestCode;

        /**
         * upiEnabledApps must be non-null, but an empty list is accepted.
         */
        public UPIIntentFragmentArguments(String base64Request, String checksum, ArrayList<UpiApp> upiEnabledApps, UpiCollectAvailability upiCollectAvailability, int requestCode) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(upiEnabledApps, "upiEnabledApps");
            Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.upiEnabledApps = upiEnabledApps;
            this.upiCollectAvailability = upiCollectAvailability;
            this.requestCode = requestCode;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        /**
         * Returns the stored list itself, so changes made through this reference show up in this
         * object.
         */
        public final ArrayList<UpiApp> getUpiEnabledApps() {
            return this.upiEnabledApps;
        }

        public final UpiCollectAvailability getUpiCollectAvailability() {
            return this.upiCollectAvailability;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UPIIntentFragmentArguments)) {
                return false;
            }
            UPIIntentFragmentArguments uPIIntentFragmentArguments = (UPIIntentFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) uPIIntentFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) uPIIntentFragmentArguments.checksum)) {
                return false;
            }
            // ArrayList equality compares element by element in order, so the same apps in a
            // different order make two argument objects unequal.
            if (!Intrinsics.areEqual((Object) this.upiEnabledApps, (Object) uPIIntentFragmentArguments.upiEnabledApps)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.upiCollectAvailability, (Object) uPIIntentFragmentArguments.upiCollectAvailability)) {
                return false;
            }
            if (this.requestCode != uPIIntentFragmentArguments.requestCode) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // upiEnabledApps.hashCode() follows the List rule of starting at 1 and folding each
            // element with 31. An empty list therefore contributes 1, not 0.
            return (((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.upiEnabledApps.hashCode()) * 31) + this.upiCollectAvailability.hashCode()) * 31) + Integer.hashCode(this.requestCode);
        }

        public String toString() {
            return "UPIIntentFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", upiEnabledApps=" + this.upiEnabledApps + ", upiCollectAvailability=" + this.upiCollectAvailability + ", requestCode=" + this.requestCode + ')';
        }
    }

    /**
     * Holds a header, optional message and bullet lists, an optional icon URL, a consent type, an
     * enforcement flag and a consent flow value.
     */
    public static final class TokenisationBottomSheetArguments extends ScreenArguments {
        private final List<String> bulletPointers;
        private final ConsentType consentType;
        /**
         * Not declared final, but within this class only the constructor assigns it, and no setter
         * exists. Its value therefore stays fixed after construction, like the other fields.
         */
        private CardConsentFlowEnum consentFlowEnum;
        private final boolean enforcedTokenisation;
        private final String headerText;
        private final String iconUrl;
        /**
         * longMessages, bulletPointers and iconUrl are the nullable members. The other fields are
         * either null-checked or primitive.
         */
        private final List<String> longMessages;

        /**
         * Checks headerText, consentType and consentFlowEnum. The two lists and the icon URL are
         * stored as given, nulls included.
         */
        public TokenisationBottomSheetArguments(String headerText, List<String> longMessages, List<String> bulletPointers, String iconUrl, ConsentType consentType, boolean enforcedTokenisation, CardConsentFlowEnum consentFlowEnum) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(headerText, "headerText");
            Intrinsics.checkNotNullParameter(consentType, "consentType");
            Intrinsics.checkNotNullParameter(consentFlowEnum, "consentFlowEnum");
            this.headerText = headerText;
            this.longMessages = longMessages;
            this.bulletPointers = bulletPointers;
            this.iconUrl = iconUrl;
            this.consentType = consentType;
            this.enforcedTokenisation = enforcedTokenisation;
            this.consentFlowEnum = consentFlowEnum;
        }

        public final List<String> getLongMessages() {
            return this.longMessages;
        }

        public final String getHeaderText() {
            return this.headerText;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final List<String> getBulletPointers() {
            return this.bulletPointers;
        }

        public final ConsentType getConsentType() {
            return this.consentType;
        }

        public final boolean getEnforcedTokenisation() {
            return this.enforcedTokenisation;
        }

        public final CardConsentFlowEnum getConsentFlowEnum() {
            return this.consentFlowEnum;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TokenisationBottomSheetArguments)) {
                return false;
            }
            TokenisationBottomSheetArguments tokenisationBottomSheetArguments = (TokenisationBottomSheetArguments) other;
            if (!Intrinsics.areEqual((Object) this.headerText, (Object) tokenisationBottomSheetArguments.headerText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.longMessages, (Object) tokenisationBottomSheetArguments.longMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.bulletPointers, (Object) tokenisationBottomSheetArguments.bulletPointers)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.iconUrl, (Object) tokenisationBottomSheetArguments.iconUrl)) {
                return false;
            }
            // consentType and consentFlowEnum are both compared by reference with != rather than
            // equals.
            if (this.consentType != tokenisationBottomSheetArguments.consentType) {
                return false;
            }
            if (this.enforcedTokenisation != tokenisationBottomSheetArguments.enforcedTokenisation) {
                return false;
            }
            if (this.consentFlowEnum != tokenisationBottomSheetArguments.consentFlowEnum) {
                return false;
            }
            return true;
        }

        /**
         * A null list adds 0, while an empty list adds 1 because a List hash starts at 1. Null and
         * empty therefore hash differently, matching equals, which also treats them as unequal.
         */
        public int hashCode() {
            int longMessagesHash;
            int hashCode = this.headerText.hashCode() * 31;
            List<String> longMessages = this.longMessages;
            int bulletPointersHash = 0;
            if (longMessages == null) {
                longMessagesHash = 0;
            } else {
                longMessagesHash = longMessages.hashCode();
            }
            int withLongMessages = (hashCode + longMessagesHash) * 31;
            List<String> bulletPointers = this.bulletPointers;
            if (bulletPointers != null) {
                bulletPointersHash = bulletPointers.hashCode();
            }
            int withBulletPointers = (withLongMessages + bulletPointersHash) * 31;
            String iconUrl = this.iconUrl;
            // enforcedTokenisation counts as 1 or 0 and is folded second to last.
            // consentFlowEnum's hash is added last without scaling.
            return ((((((withBulletPointers + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31) + this.consentType.hashCode()) * 31) + (this.enforcedTokenisation ? 1 : 0)) * 31) + this.consentFlowEnum.hashCode();
        }

        public String toString() {
            String headerText = this.headerText;
            List<String> longMessages = this.longMessages;
            List<String> bulletPointers = this.bulletPointers;
            String iconUrl = this.iconUrl;
            ConsentType consentType = this.consentType;
            boolean enforcedTokenisation = this.enforcedTokenisation;
            CardConsentFlowEnum cardConsentFlowEnum = this.consentFlowEnum;
            StringBuilder sb = new StringBuilder("TokenisationBottomSheetArguments(headerText=");
            sb.append(headerText);
            sb.append(", longMessages=");
            sb.append(longMessages);
            sb.append(", bulletPointers=");
            sb.append(bulletPointers);
            sb.append(", iconUrl=");
            sb.append(iconUrl);
            sb.append(", consentType=");
            sb.append(consentType);
            // The label is isEnforcedTokenisation even though the field and its getter use
            // enforcedTokenisation. Any text search over this output has to use the label.
            sb.append(", isEnforcedTokenisation=");
            sb.append(enforcedTokenisation);
            sb.append(", consentFlowEnum=");
            sb.append(cardConsentFlowEnum);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds ten values describing an action sheet. Only actionMode is required, and every other
     * reference may be null.
     */
    public static final class ActionBottomSheetArguments extends ScreenArguments {
        private final String actionHeaderText;
        private final String actionImageUrl;
        private final String actionInfoLink;
        private final String actionInfoLinkText;
        private final ArrayList<String> actionLongMessages;
        private final ActionMode actionMode;
        /**
         * Read through getActionDescriptionPointers and labelled actionDescriptionPointers in
         * toString. The field's own name is not used outside the class.
         */
        private final ArrayList<String> actionPoints;
        private final String actionPrimaryText;
        private final String actionSecondaryText;
        private final int requestCode;

        /**
         * Takes ten values but null-checks only actionMode. The two lists are stored as the very
         * objects passed in.
         */
        public ActionBottomSheetArguments(int requestCode, ActionMode actionMode, String actionImageUrl, String actionHeaderText, ArrayList<String> actionLongMessages, ArrayList<String> actionPoints, String actionInfoLink, String actionInfoLinkText, String actionPrimaryText, String actionSecondaryText) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(actionMode, "actionMode");
            this.requestCode = requestCode;
            this.actionMode = actionMode;
            this.actionImageUrl = actionImageUrl;
            this.actionHeaderText = actionHeaderText;
            this.actionLongMessages = actionLongMessages;
            this.actionPoints = actionPoints;
            this.actionInfoLink = actionInfoLink;
            this.actionInfoLinkText = actionInfoLinkText;
            this.actionPrimaryText = actionPrimaryText;
            this.actionSecondaryText = actionSecondaryText;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final ActionMode getActionMode() {
            return this.actionMode;
        }

        public final String getActionImageUrl() {
            return this.actionImageUrl;
        }

        public final String getActionHeaderText() {
            return this.actionHeaderText;
        }

        /**
         * Returns the stored list itself, which may be null.
         */
        public final ArrayList<String> getActionLongMessages() {
            return this.actionLongMessages;
        }

        public final ArrayList<String> getActionDescriptionPointers() {
            return this.actionPoints;
        }

        public final String getActionInfoLink() {
            return this.actionInfoLink;
        }

        public final String getActionInfoLinkText() {
            return this.actionInfoLinkText;
        }

        public final String getActionPrimaryText() {
            return this.actionPrimaryText;
        }

        public final String getActionSecondaryText() {
            return this.actionSecondaryText;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionBottomSheetArguments)) {
                return false;
            }
            ActionBottomSheetArguments actionBottomSheetArguments = (ActionBottomSheetArguments) other;
            // requestCode and actionMode are compared first, and actionMode by reference. Only
            // after both match are the eight optional fields compared with areEqual.
            if (this.requestCode != actionBottomSheetArguments.requestCode) {
                return false;
            }
            if (this.actionMode != actionBottomSheetArguments.actionMode) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionImageUrl, (Object) actionBottomSheetArguments.actionImageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionHeaderText, (Object) actionBottomSheetArguments.actionHeaderText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionLongMessages, (Object) actionBottomSheetArguments.actionLongMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionPoints, (Object) actionBottomSheetArguments.actionPoints)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionInfoLink, (Object) actionBottomSheetArguments.actionInfoLink)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionInfoLinkText, (Object) actionBottomSheetArguments.actionInfoLinkText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionPrimaryText, (Object) actionBottomSheetArguments.actionPrimaryText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionSecondaryText, (Object) actionBottomSheetArguments.actionSecondaryText)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int longMessagesHash;
            // Each optional field adds 0 when null. With all eight null, only requestCode and
            // actionMode.hashCode() remain: (requestCode*31 + hash(actionMode)) multiplied by 31
            // eight times.
            int hashCode = ((((((Integer.hashCode(this.requestCode) * 31) + this.actionMode.hashCode()) * 31) + (this.actionImageUrl == null ? 0 : this.actionImageUrl.hashCode())) * 31) + (this.actionHeaderText == null ? 0 : this.actionHeaderText.hashCode())) * 31;
            ArrayList<String> actionLongMessages = this.actionLongMessages;
            int pointsHash = 0;
            if (actionLongMessages == null) {
                longMessagesHash = 0;
            } else {
                longMessagesHash = actionLongMessages.hashCode();
            }
            // A null actionLongMessages adds 0 and an empty one adds 1, so null and empty lists
            // give different hashes.
            int withLongMessages = (hashCode + longMessagesHash) * 31;
            ArrayList<String> actionPoints = this.actionPoints;
            if (actionPoints != null) {
                pointsHash = actionPoints.hashCode();
            }
            // The remaining four strings are folded one by one. actionSecondaryText's hash is
            // added last without scaling.
            return ((((((((withLongMessages + pointsHash) * 31) + (this.actionInfoLink == null ? 0 : this.actionInfoLink.hashCode())) * 31) + (this.actionInfoLinkText == null ? 0 : this.actionInfoLinkText.hashCode())) * 31) + (this.actionPrimaryText == null ? 0 : this.actionPrimaryText.hashCode())) * 31) + (this.actionSecondaryText != null ? this.actionSecondaryText.hashCode() : 0);
        }

        public String toString() {
            int requestCode = this.requestCode;
            ActionMode actionMode = this.actionMode;
            String actionImageUrl = this.actionImageUrl;
            String actionHeaderText = this.actionHeaderText;
            ArrayList<String> actionLongMessages = this.actionLongMessages;
            ArrayList<String> actionPoints = this.actionPoints;
            String actionInfoLink = this.actionInfoLink;
            String actionInfoLinkText = this.actionInfoLinkText;
            String actionPrimaryText = this.actionPrimaryText;
            String actionSecondaryText = this.actionSecondaryText;
            StringBuilder sb = new StringBuilder("ActionBottomSheetArguments(requestCode=");
            sb.append(requestCode);
            sb.append(", actionMode=");
            sb.append(actionMode);
            sb.append(", actionImageUrl=");
            sb.append(actionImageUrl);
            sb.append(", actionHeaderText=");
            sb.append(actionHeaderText);
            sb.append(", actionLongMessages=");
            sb.append(actionLongMessages);
            // The label follows the getter name, not the field name actionPoints.
            sb.append(", actionDescriptionPointers=");
            sb.append(actionPoints);
            sb.append(", actionInfoLink=");
            sb.append(actionInfoLink);
            sb.append(", actionInfoLinkText=");
            sb.append(actionInfoLinkText);
            sb.append(", actionPrimaryText=");
            sb.append(actionPrimaryText);
            sb.append(", actionSecondaryText=");
            sb.append(actionSecondaryText);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds six required strings: the request string, checksum, pay-later name, mobile number,
     * transaction reference number and due date.
     */
    public static final class PayLaterVerifyInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final String dueDate;
        private final String mobileNumber;
        private final String payLaterName;
        private final String transactionRefNo;

        /**
         * All six are checked in parameter order before any field is set. The due date is taken as
         * a string and not parsed here.
         */
        public PayLaterVerifyInputFragmentArguments(String base64Request, String checksum, String payLaterName, String mobileNumber, String transactionRefNo, String dueDate) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
            Intrinsics.checkNotNullParameter(dueDate, "dueDate");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.payLaterName = payLaterName;
            this.mobileNumber = mobileNumber;
            this.transactionRefNo = transactionRefNo;
            this.dueDate = dueDate;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getPayLaterName() {
            return this.payLaterName;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PayLaterVerifyInputFragmentArguments)) {
                return false;
            }
            PayLaterVerifyInputFragmentArguments payLaterVerifyInputFragmentArguments = (PayLaterVerifyInputFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) payLaterVerifyInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) payLaterVerifyInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.payLaterName, (Object) payLaterVerifyInputFragmentArguments.payLaterName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) payLaterVerifyInputFragmentArguments.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.transactionRefNo, (Object) payLaterVerifyInputFragmentArguments.transactionRefNo)) {
                return false;
            }
            // dueDate is compared as text, so two strings naming the same date in different
            // formats count as unequal.
            if (!Intrinsics.areEqual((Object) this.dueDate, (Object) payLaterVerifyInputFragmentArguments.dueDate)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Six strings folded with 31. base64Request's hash is multiplied by 31 five times, and
            // dueDate's hash is added unscaled.
            return (((((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.payLaterName.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.transactionRefNo.hashCode()) * 31) + this.dueDate.hashCode();
        }

        public String toString() {
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            String payLaterName = this.payLaterName;
            String mobileNumber = this.mobileNumber;
            String transactionRefNo = this.transactionRefNo;
            String dueDate = this.dueDate;
            // Prints all six fields in constructor order. mobileNumber and transactionRefNo are
            // written exactly as stored.
            StringBuilder sb = new StringBuilder("PayLaterVerifyInputFragmentArguments(base64Request=");
            sb.append(base64Request);
            sb.append(", checksum=");
            sb.append(checksum);
            sb.append(", payLaterName=");
            sb.append(payLaterName);
            sb.append(", mobileNumber=");
            sb.append(mobileNumber);
            sb.append(", transactionRefNo=");
            sb.append(transactionRefNo);
            sb.append(", dueDate=");
            sb.append(dueDate);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds the request string, checksum and pay-later name, all required, plus an optional list
     * of offer tags.
     */
    public static final class PayLaterCredentialInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        /**
         * May be null. When present it is the caller's own list, held and returned without
         * copying.
         */
        private final ArrayList<String> offerTags;
        private final String payLaterName;

        /**
         * offerTags is the only unchecked parameter. A null list and an empty list are both
         * accepted, but they are not treated alike.
         */
        public PayLaterCredentialInputFragmentArguments(String base64Request, String checksum, String payLaterName, ArrayList<String> offerTags) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.payLaterName = payLaterName;
            this.offerTags = offerTags;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getPayLaterName() {
            return this.payLaterName;
        }

        public final ArrayList<String> getOfferTags() {
            return this.offerTags;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PayLaterCredentialInputFragmentArguments)) {
                return false;
            }
            PayLaterCredentialInputFragmentArguments payLaterCredentialInputFragmentArguments = (PayLaterCredentialInputFragmentArguments) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) payLaterCredentialInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) payLaterCredentialInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.payLaterName, (Object) payLaterCredentialInputFragmentArguments.payLaterName)) {
                return false;
            }
            // A null offerTags equals only another null, so an instance with null and one with an
            // empty list are unequal.
            if (!Intrinsics.areEqual((Object) this.offerTags, (Object) payLaterCredentialInputFragmentArguments.offerTags)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hashCode = ((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.payLaterName.hashCode()) * 31;
            ArrayList<String> offerTags = this.offerTags;
            // A null list adds 0 and an empty one adds 1, so, keeping the other fields fixed, the
            // two hashes differ by exactly 1.
            return hashCode + (offerTags == null ? 0 : offerTags.hashCode());
        }

        public String toString() {
            String base64Request = this.base64Request;
            String checksum = this.checksum;
            String payLaterName = this.payLaterName;
            ArrayList<String> offerTags = this.offerTags;
            StringBuilder sb = new StringBuilder("PayLaterCredentialInputFragmentArguments(base64Request=");
            sb.append(base64Request);
            sb.append(", checksum=");
            sb.append(checksum);
            sb.append(", payLaterName=");
            sb.append(payLaterName);
            sb.append(", offerTags=");
            // A null offerTags prints as null. A list prints in the bracketed, comma-separated
            // form of ArrayList.toString.
            sb.append(offerTags);
            sb.append(')');
            return sb.toString();
        }
    }
}
