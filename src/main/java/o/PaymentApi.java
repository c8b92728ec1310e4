/*
 * Declares the reactive contract for payment calls: each method takes the fields of one GraphQL
 * query or mutation class and returns an RxJava Observable of its result type. The result types
 * are mixed. Some methods emit the whole Data wrapper, while others emit a single nested field
 * such as BnplUnlinkUser, so callers must read each signature. Most parameters are positional
 * Strings whose order differs from method to method, so swapped arguments still compile.
 */
package o;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.AmazonpayOrderMutation;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.api.CreateUPICollectOrderMutation;
import com.alralin.graphql.api.CreateUPIIntentOrderMutation;
import com.alralin.graphql.api.DeleteCardMutation;
import com.alralin.graphql.api.FetchWalletBalanceQuery;
import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.api.GetUpiIntentAppListQuery;
import com.alralin.graphql.api.LinkAmazonpayWalletMutation;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import com.alralin.graphql.api.PayWithCardMutation;
import com.alralin.graphql.api.PaytmOrderMutation;
import com.alralin.graphql.api.PhonePeOrderMutation;
import com.alralin.graphql.api.SaveCardMutation;
import com.alralin.graphql.api.UPIMutation;
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation;
import com.alralin.graphql.api.UnlinkWalletMutation;
import com.alralin.graphql.api.UpiCollectAvailabilityQuery;
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation;
import com.alralin.graphql.api.WalletAddMoneyMutation;
import com.alralin.graphql.api.WalletAutoDebitMutation;
import com.alralin.graphql.api.WalletCreateOrderMutation;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletSendOtpMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;
import com.alralin.graphql.type.BNPL;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.CustomerInfo;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.alralin.graphql.type.PaymentInstrument;
import com.alralin.graphql.type.Wallet;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface PaymentApi {
  /**
   * Emits the nested BnplUnlinkUser result rather than the Data wrapper, and takes the BNPL
   * details as a typed object, not a String.
   */
  Observable<BnplUnlinkUserMutation.BnplUnlinkUser> bnplUnlinkUser(String description,
      String dkOrderId, Customer customer, BNPL paymentMethod, String dkSignature,
      String deviceData);

  /**
   * Has the same five leading arguments as many wallet calls but no Wallet object or amount; the
   * result is the whole Data wrapper.
   */
  Observable<UnLinkAmazonpayWalletMutation.Data> unlinkAmazonpayWallet(String description,
      String dkOrderId, Customer customer, String dkSignature, String deviceData);

  /**
   * amount is a primitive double while stateMachineId is a boxed Integer, so only the latter can
   * be null; callbackUrl is a list here, unlike the single String in linkAmazonpayWallet.
   */
  Observable<WalletAutoDebitMutation.WalletAutoDebit> walletAutoDebit(String description,
      String dkOrderId, Customer customer, String dkSignature, String deviceData, Wallet wallet,
      String walletId, double amount, String currency, String bankCode, List<String> callbackUrl,
      String bankTxn, Integer stateMachineId);

  /**
   * Takes exactly the same parameter list as createPaytmOrder and createPhonePeOrder, so a call
   * sent to the wrong one of the three still compiles.
   */
  Observable<AmazonpayOrderMutation.Data> createAmazonpayOrder(String description, String dkOrderId,
      Customer customer, String dkSignature, String deviceData, String paymentInstrument,
      double amount, String currency, String bankCode, List<String> callbackUrl);

  /**
   * Starts with bankCode and places deviceData before dkSignature, the reverse of most methods;
   * both are Strings, so the compiler cannot catch a swap.
   */
  Observable<LinkAmazonpayWalletMutation.Data> linkAmazonpayWallet(String bankCode, String dkOrderId,
      Customer customer, String deviceData, String dkSignature, String mobile, String otp,
      String callbackUrl);

  /**
   * Takes the same parameters in the same order as bnplAutoDebitPay; currency precedes amount
   * here, the opposite of the card and wallet calls.
   */
  Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> bnplInitiatePayment(String description,
      String dkOrderId, String currency, double amount, PaymentCallbackInput paymentCallback,
      Customer customer, BNPL bnplData, List<String> userDefinedData, String dkSignature,
      String deviceData);

  /**
   * Takes no Customer, only String fields, among them dkTokenId.
   */
  Observable<GetSavedCardDetailQuery.Data> getSavedCardDetail(String description, String dkOrderId,
      String dkSignature, String dkTokenId, String deviceData, String bankCode);

  /**
   * Starts with Customer and currency instead of description, and takes a PaymentCallbackInput
   * rather than a list of callback URLs.
   */
  Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> createNetbankingOrder(
      Customer customer, String currency, String description, double amount, String dkOrderId,
      String bankCode, PaymentCallbackInput paymentCallback, String dkSignature,
      String deviceData);

  /**
   * Like linkAmazonpayWallet, this method puts deviceData before dkSignature, and it takes an otp
   * together with the BNPL order details.
   */
  Observable<BnplPayWithOtpMutation.BnplPayWithOtp> bnplPayWithOtp(String description, String dkOrderId,
      BNPL orderDetails, String bankCode, String otp, Customer customer, String deviceData,
      String dkSignature);

  /**
   * amount arrives as a String here rather than a double, and there is no dkOrderId parameter.
   */
  Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> bnplResendOtp(
      String amount, String currency, Customer customer, BNPL orderDetails, String description,
      String deviceData, String dkSignature);

  Observable<UpiCollectAvailabilityQuery.Data> getUpiCollectAvailability(String description,
      String dkOrderId, Customer customer, String deviceData, String dkSignature);

  Observable<PayWithCardMutation.PayWithCardToken> payWithCardToken(String description,
      String dkOrderId, Customer customer, String dkSignature, String deviceData, double amount,
      String currency, String cardToken, String cardSecurityCode, ConsentType consentType,
      String bankCode, String dkMobile);

  Observable<PaytmOrderMutation.Data> createPaytmOrder(String description, String dkOrderId,
      Customer customer, String dkSignature, String deviceData, String paymentInstrument,
      double amount, String currency, String bankCode, List<String> callbackUrl);

  /**
   * Alone among the methods taking a Wallet, it has no deviceData parameter; bankTxn also appears
   * in walletAutoDebit and in both OTP validation calls.
   */
  Observable<WalletSendOtpMutation.WalletOtpSend> sendWalletOtp(String description, String dkOrderId,
      Customer customer, String dkMobile, String dkSignature, String bankTxn, Wallet
      wallet);

  Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> bnplAutoDebitPay(String description,
      String dkOrderId, String currency, double amount, PaymentCallbackInput paymentCallback,
      Customer customer, BNPL bnplData, List<String> userDefinedData, String dkSignature,
      String deviceData);

  /**
   * The smallest request in the interface: no Customer, amount or currency, just four Strings.
   */
  Observable<VerifyAndUpdateTxnMutation.Data> verifyAndUpdateTxn(String description, String dkOrderId,
      String deviceData, String dkSignature);

  /**
   * amount is a boxed Double, so null is admissible, whereas most order and payment calls take a
   * primitive double; currency comes first.
   */
  Observable<FetchWalletBalanceQuery.Data> fetchWalletBalance(String currency, String description,
      String dkOrderId, String deviceData, String dkSignature, Wallet wallet, Double amount,
      String bankCode, Integer stateMachineId);

  /**
   * Customer and currency lead the list, and eleven of the parameters are Strings, so a misordered
   * call still compiles.
   */
  Observable<PayAndSaveCardMutation.PayAndSaveCard> payAndSaveCard(Customer customer, String
      currency, String description, double amount, String dkOrderId, String dkSignature,
      String transactionId, String cardHolderName, String cardSecurityCode, String cardNumber,
      String deviceData, CardExpiryInput expiryDetails, ConsentType consentType, String dkMobile,
      String bankCode);

  Observable<CheckPhonePeAvailabilityQuery.Data> checkPhonePeAvailability(String description,
      String dkOrderId, Customer customer, String deviceData, String dkSignature);

  /**
   * attributes is a single String and acquirerOrderType is an OrderTypeEnum; stateMachineId is a
   * nullable Integer, as in several other wallet calls.
   */
  Observable<WalletCreateOrderMutation.Data> createWalletOrder(String description, String dkOrderId,
      Customer customer, String dkSignature, String deviceData, Wallet wallet, String walletId,
      double amount, String currency, String bankCode, String attributes, Integer stateMachineId,
      OrderTypeEnum acquirerOrderType);

  /**
   * Takes packageName, dkRequestType and upiApp but no bankCode, unlike the other order-creation
   * calls.
   */
  Observable<CreateUPIIntentOrderMutation.Data> createUpiIntentOrder(String description,
      String dkOrderId, Customer customer, String dkSignature, String deviceData, String
      packageName, double amount, String currency, String dkRequestType, String upiApp);

  Observable<PhonePeOrderMutation.Data> createPhonePeOrder(String description, String dkOrderId,
      Customer customer, String dkSignature, String deviceData, String paymentInstrument,
      double amount, String currency, String bankCode, List<String> callbackUrl);

  /**
   * Sends no dkOrderId, dkSignature or Customer, and amount is a String.
   */
  Observable<GetNetBankingConfigQuery.Data> getNetBankingConfig(String amount, String bankCode,
      String currency, String description, String deviceData);

  /**
   * amount is a String and there is no deviceData; otp and bankOrderId travel with the card expiry
   * and consent values.
   */
  Observable<SaveCardMutation.Data> saveCard(String amount, String currency, String description,
      String dkOrderId, String dkSignature, Customer customer, CardExpiryInput expiryInput,
      String paymentInstrument, String bankOrderId, ConsentType consentType, String otp);

  /**
   * Takes no dkSignature or deviceData, only order, customer, BNPL, amount and bank fields.
   */
  Observable<BnplEligibilityQuery.Data> getBnplEligibility(String description, String dkOrderId,
      Customer customer, BNPL bnpl, double amount, String currency, String bankCode);

  Observable<GetUpiIntentAppListQuery.Data> getUpiIntentAppList(String description, String dkOrderId,
      Customer customer, String deviceData, String dkSignature);

  Observable<UnlinkWalletMutation.UnlinkWallet> unlinkWallet(String description, String dkOrderId,
      Customer customer, String dkSignature, String deviceData, Wallet wallet);

  /**
   * paymentInstrument is a typed PaymentInstrument here, whereas the order-creation calls take it
   * as a String.
   */
  Observable<UPIMutation.Data> upiPayment(String description, String dkOrderId, Customer customer,
      String dkSignature, String deviceData, String vpa, double amount, String currency, String
      bankCode, PaymentInstrument paymentInstrument);

  /**
   * Takes no Customer or dkSignature; the request carries order, amount, deviceData and dkMobile
   * values.
   */
  Observable<GetSavedCardsListQuery.Data> getSavedCardsList(String description, String dkOrderId,
      String currency, double amount, String deviceData, String dkMobile);

  /**
   * Takes a BinDetailsPaymentFlow but no Customer or amount.
   */
  Observable<CardBinEligibilityQuery.Data> getCardBinEligibility(String description, String dkOrderId,
      String dkSignature, String deviceData, String bankCode, BinDetailsPaymentFlow paymentFlow);

  /**
   * Keeps the order of validateWalletOtp, with kycInfo inserted before amount and formVariables
   * appended; formVariables must be a HashMap, not just any Map.
   */
  Observable<WalletValidateOtpWithKycMutation.Data> validateWalletOtpWithKyc(String description,
      String dkOrderId, Customer customer, String otp, String deviceData, String dkSignature,
      String bankTxn, String walletId, Wallet wallet, KYCInfo kycInfo, Double amount,
      Integer stateMachineId, HashMap<String, Object> formVariables);

  Observable<WalletOtpValidateMutation.WalletOtpValidate> validateWalletOtp(String description,
      String dkOrderId, Customer customer, String otp, String deviceData, String dkSignature, String
      bankTxn, String walletId, Wallet wallet, Double amount, Integer stateMachineId);

  /**
   * Takes CustomerInfo rather than Customer and puts deviceData before dkSignature.
   */
  Observable<CreateUPICollectOrderMutation.Data> createUpiCollectOrder(String description, String
      dkOrderId, CustomerInfo customerInfo, String packageName, String deviceData, String
      dkSignature, double amount, String currency, String upiContext);

  /**
   * deviceData and dkSignature come before wallet and customer here, the reverse of most calls,
   * and stateMachineId precedes bankCode.
   */
  Observable<WalletAddMoneyMutation.WalletAddMoney> walletAddMoney(String description, String dkOrderId,
      String deviceData, String dkSignature, Wallet wallet, Customer customer, double amount,
      String currency, Integer stateMachineId, String bankCode);

  /**
   * Takes no dkOrderId or dkSignature, only description, device, bank, currency and network
   * fields.
   */
  Observable<GetOTPReadConfigQuery.Data> getOtpReadConfig(String description, String deviceData,
      String bankCode, String currency, String networkType);

  /**
   * Starts with bankCode and ends with brand, with deviceData placed before dkSignature.
   */
  Observable<DeleteCardMutation.DeleteCard> deleteCard(String bankCode, String dkOrderId, String
      paymentInstrument, String deviceData, String dkSignature, String brand);
}
