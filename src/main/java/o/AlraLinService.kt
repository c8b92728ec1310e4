/*
 * Adapts the payment API to a GraphQL backend. Each override builds one generated Apollo query or
 * mutation from its arguments and wraps the call with Rx2Apollo into an RxJava 2 Observable. The
 * stream then passes through the imported error mapper, and a private extractor in the companion
 * object maps the Response to the type the interface promises. All methods share one lazily built
 * ApolloClient on top of the injected OkHttpClient, and no request is sent until the returned
 * Observable is subscribed. The file-private PaymentCallbackInput helper fills the success and
 * failure URLs and leaves the webhook absent at each of its call sites.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.Wallet

import io.reactivex.Observable
import mappers.mapApolloErrors as catchGraphQLErrors

import java.util.HashMap

import okhttp3.OkHttpClient

/**
 * The callback input as this file builds it, with named arguments and absent defaults: the Kotlin
 * form of the Java class's default-mask constructor.
 */
private fun PaymentCallbackInput(
    failure: Input<String> = Input.absent(),
    success: Input<String> = Input.absent(),
    webhook: Input<String> = Input.absent()
) = PaymentCallbackInput(failure, success, webhook, 0, null)

/**
 * Keeps only the injected OkHttpClient and the client built from it, and the methods share no
 * other state, so calls do not depend on one another or on their order. Parameter order differs
 * from method to method, with merchantKey first in some and accountKey first in others. The
 * generated constructors are called with named arguments, so those differences never swap values
 * inside a request, but positional callers must follow each signature exactly.
 */
class AlraLinService(
    private val okHttpClient: OkHttpClient
) : PaymentApi {

    // Built on first use by any method, not when the service is constructed. Kotlin's default lazy
    // is synchronized, so concurrent first calls still produce a single client, which every method
    // then reuses.
    private val apolloClient: ApolloClient by lazy {
        // The server URL comes from the payments.graphql.url system property, falling back to the
        // built-in default. The property is read only once, when the client is built, so setting
        // it after the first request has no effect on this instance.
        ApolloClient.builder()
            .serverUrl(System.getProperty("payments.graphql.url", "https://graphql.payments.example/graphql"))
            .okHttpClient(okHttpClient)
            .build()
    }

    // pspResponse goes through Input.fromNullable, so a null is still sent as an explicit GraphQL
    // null rather than left out. The whole Data object is emitted, and callers read the nested
    // result themselves.
    override fun verifyAndUpdateTxn(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        pspResponse: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data> =
        Rx2Apollo.from(
            apolloClient.mutate(
                VerifyAndUpdateTxnMutation(
                    transactionRefNumber = transactionRefNumber,
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    pspResponse = Input.fromNullable(pspResponse)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.verifyTxnData() }

    // Both callback URLs become defined fields of a PaymentCallbackInput whose webhook stays
    // absent. A null pspName is sent as an explicit null. This variant takes a Customer and
    // forwards a PSP name.
    override fun createUpiIntentOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        pspName: String?
    ): Observable<CreateUPIIntentOrderMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                CreateUPIIntentOrderMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    pspName = Input.fromNullable(pspName)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.createUpiIntentOrderData() }

    // Same shape as the intent order, but the customer argument is a CustomerInfo rather than a
    // Customer, and there is no PSP field. The callback input is built the same way, from two
    // non-null URLs.
    override fun createUpiCollectOrder(
        accountKey: String,
        merchantKey: String,
        customer: CustomerInfo,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<CreateUPICollectOrderMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                CreateUPICollectOrderMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    )
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.createUpiCollectOrderData() }

    // A read, so it goes through apolloClient.query rather than mutate. All five arguments are
    // required strings and none is wrapped in Input, so every one is always present in the
    // variables.
    override fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetOTPReadConfigQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                GetOTPReadConfigQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    checksum = checksum,
                    base64Request = base64Request,
                    customerId = customerId
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.otpReadConfigData() }

    // Same argument set as the OTP read config query; only the generated query type and the
    // extractor differ. A change to the shared signing fields, checksum and base64Request,
    // therefore has to be made in both.
    override fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetNetBankingConfigQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                GetNetBankingConfigQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    checksum = checksum,
                    base64Request = base64Request,
                    customerId = customerId
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.netBankingConfigData() }

    // The parameter spelled authcode is sent as authCode. All eight arguments are required and
    // passed bare rather than wrapped in Input, so none of them can be left out of the mutation.
    override fun linkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
        authcode: String,
        codeVerifier: String,
        redirectUri: String
    ): Observable<LinkAmazonpayWalletMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                LinkAmazonpayWalletMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    codeVerifier = codeVerifier,
                    authCode = authcode,
                    redirectUri = redirectUri
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.linkAmazonpayWalletData() }

    // Carries only the identity and signing fields plus the Customer. There is no order, amount or
    // callback, and the whole Data is emitted.
    override fun unlinkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                UnLinkAmazonpayWalletMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.unlinkAmazonpayWalletData() }

    // offerTags goes through Input.fromNullable, so a null list is sent as an explicit null.
    // walletAutoDebit and the BNPL payments use Input.optional and omit the field instead. For
    // example, offerTags = null here yields a defined null, while an empty list is sent as an
    // empty list.
    override fun createAmazonpayOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<AmazonpayOrderMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                AmazonpayOrderMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    offerTags = Input.fromNullable(offerTags)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.amazonpayOrderData() }

    // The caller builds the PaymentInstrument, and this method forwards it untouched next to the
    // usual order, signing and callback fields. The whole UPIMutation.Data is emitted.
    override fun upiPayment(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        paymentInstrument: PaymentInstrument
    ): Observable<UPIMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                UPIMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    paymentInstrument = paymentInstrument
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.upiPaymentData() }

    // Same fields and the same Input handling as the wallet-provider order methods beside it; only
    // the mutation type and the extractor differ. offerTags null is again sent as an explicit
    // null.
    override fun createPhonePeOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PhonePeOrderMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                PhonePeOrderMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    offerTags = Input.fromNullable(offerTags)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.phonePeOrderData() }

    // Mirrors the order method above field for field, so any change to the callback or offer-tag
    // handling has to be made in each of these order builders.
    override fun createPaytmOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PaytmOrderMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                PaytmOrderMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    offerTags = Input.fromNullable(offerTags)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.paytmOrderData() }

    // nameOnCard and nickname are non-null parameters wrapped by Input.fromNullable, so both are
    // always sent as defined values. landingSource uses Input.optional, so a null leaves that
    // field out of the request entirely. The base64String parameter feeds base64Request.
    override fun saveCard(
        merchantKey: String,
        accountKey: String,
        cardNumber: String,
        nameOnCard: String,
        nickname: String,
        customer: Customer,
        expiry: CardExpiryInput,
        checksum: String,
        base64String: String,
        consentType: ConsentType,
        landingSource: String?
    ): Observable<SaveCardMutation.Data> =
        Rx2Apollo.from(
            apolloClient.mutate(
                SaveCardMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    base64Request = base64String,
                    checksum = checksum,
                    cardNumber = cardNumber,
                    nameOnCard = Input.fromNullable(nameOnCard),
                    nickname = Input.fromNullable(nickname),
                    // Maps to the GraphQL enum by name; null when it has no such constant
                    consentType = Input.fromNullable(
                        try {
                            // The match is by constant name only. A commons value converts when
                            // the generated GraphQL enum declares a constant with exactly the same
                            // name, letter case included.
                            enumValueOf<com.alralin.graphql.type.ConsentType>(consentType.name)
                        } catch (e: IllegalArgumentException) {
                            // This null still passes through Input.fromNullable, so the request
                            // carries an explicit null consentType rather than omitting it, and
                            // the mutation is sent anyway.
                            null
                        }
                    ),
                    expiry = expiry,
                    landingSource = Input.optional(landingSource)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.saveCardData() }

    // orderId is sent as orderNumber and checkSum as checksum. Unlike saveCard, nameOnCard and
    // nickname are passed bare, not wrapped in Input. The extractor unwraps payAndSaveCard from
    // Data, so the emitted item is that nested field.
    override fun payAndSaveCard(
        customer: Customer,
        nameOnCard: String,
        orderId: String,
        amount: Double,
        cvv: String,
        checkSum: String,
        base64String: String,
        accountKey: String,
        merchantKey: String,
        cardNumber: String,
        nickname: String,
        expiry: CardExpiryInput,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> =
        Rx2Apollo.from(
            apolloClient.mutate(
                PayAndSaveCardMutation(
                    accountKey = accountKey,
                    orderNumber = orderId,
                    amount = amount,
                    checksum = checkSum,
                    base64Request = base64String,
                    merchantKey = merchantKey,
                    customer = customer,
                    cardNumber = cardNumber,
                    cvv = cvv,
                    nameOnCard = nameOnCard,
                    nickname = nickname,
                    expiry = expiry,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    // Maps to the GraphQL enum by name; null when it has no such constant
                    consentType = Input.fromNullable(
                        try {
                            // The conversion runs when this method is called, not on subscription.
                            // That is why the exception has to be caught here: it would otherwise
                            // escape synchronously to the caller before any Observable exists.
                            enumValueOf<com.alralin.graphql.type.ConsentType>(consentType.name)
                        } catch (e: IllegalArgumentException) {
                            // Falling back to null keeps a mismatch between the two ConsentType
                            // enums from failing the payment call. The request goes out with
                            // consentType set to an explicit null.
                            null
                        }
                    )
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.payAndSaveCardData() }

    // amount is a required Double sent as a query variable, so the same customer with a different
    // amount makes a different request.
    override fun getSavedCardsList(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        amount: Double,
        base64String: String,
        checksum: String
    ): Observable<GetSavedCardsListQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                GetSavedCardsListQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customerId = customerId,
                    amount = amount,
                    base64Request = base64String,
                    checksum = checksum
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.savedCardsListData() }

    // cardToken is sent as the token variable; deleteCard renames it the same way. The whole Data
    // is emitted.
    override fun getSavedCardDetail(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<GetSavedCardDetailQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                GetSavedCardDetailQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customerId = customerId,
                    token = cardToken,
                    checksum = checksum,
                    base64Request = base64String
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.savedCardDetailData() }

    // Pays with a saved card identified by cardToken, with the cvv still required and forwarded as
    // a plain string. Only payWithCardToken is extracted from Data.
    override fun payWithCardToken(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        orderNumber: String,
        cardToken: String,
        amount: Double,
        cvv: String,
        checksum: String,
        base64Request: String,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayWithCardMutation.PayWithCardToken> =
        Rx2Apollo.from(
            apolloClient.mutate(
                PayWithCardMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    cardToken = cardToken,
                    cvv = cvv,
                    // Maps to the GraphQL enum by name; null when it has no such constant
                    consentType = Input.fromNullable(
                        try {
                            // By-name conversion, the same as in the two card-saving methods.
                            enumValueOf<com.alralin.graphql.type.ConsentType>(consentType.name)
                        } catch (e: IllegalArgumentException) {
                            // As in those methods, a missing constant becomes an explicit null
                            // consentType, and the exception never leaves this method.
                            null
                        }
                    ),
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    )
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.payWithCardTokenData() }

    // bin is forwarded as cardBin unchanged; no trimming or length check happens here.
    override fun getCardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                CardBinEligibilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    checksum = checksum,
                    base64Request = base64Request,
                    cardBin = bin,
                    // Maps to the GraphQL enum by name; null when it has no such constant
                    paymentFlow = Input.fromNullable(
                        try {
                            // Both enum types are called BinDetailsPaymentFlow and only the
                            // commons one is imported, so the GraphQL one is written fully
                            // qualified. Values are matched by constant name.
                            enumValueOf<com.alralin.graphql.type.BinDetailsPaymentFlow>(paymentFlow.name)
                        } catch (e: IllegalArgumentException) {
                            // An unmatched flow yields an explicit null paymentFlow, and the
                            // eligibility query is still sent.
                            null
                        }
                    )
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.cardBinEligibilityData() }

    // Unlike most order methods, this one takes a ready PaymentCallbackInput rather than two URLs,
    // so the caller decides which callback fields are set, webhook included. bankCode is sent in
    // the token variable, and only createNetbankingOrder is emitted.
    override fun createNetbankingOrder(
        customer: Customer,
        orderNumber: String,
        bankCode: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        postPaymentUrl: PaymentCallbackInput,
        accountKey: String,
        merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                CreateNetbankingOrderMutation(
                    accountKey = accountKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    customer = customer,
                    token = bankCode,
                    postPaymentUrl = postPaymentUrl
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.netbankingOrderData() }

    // amount, deviceId and walletVersionCode all use Input.optional, so each one that is null is
    // omitted. For example, amount = null with walletVersionCode = 3 sends walletVersionCode and
    // no transactionAmount, alongside the required fields.
    override fun fetchWalletBalance(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        amount: Double?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<FetchWalletBalanceQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                FetchWalletBalanceQuery(
                    accountKey = accountKey,
                    customerId = customerId,
                    transactionAmount = Input.optional(amount),
                    checksum = checksum,
                    base64Request = base64Request,
                    walletName = walletName,
                    merchantKey = merchantKey,
                    deviceId = Input.optional(deviceId),
                    walletVersionCode = Input.optional(walletVersionCode)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.fetchWalletBalanceData() }

    // A null walletVersionCode is omitted through Input.optional, while a null orderNumber is sent
    // as an explicit null through Input.fromNullable. redirectUrl is required. Only the
    // walletAddMoney field of Data is emitted.
    override fun walletAddMoney(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        customer: Customer,
        amount: Double,
        redirectUrl: String,
        walletVersionCode: Int?,
        orderNumber: String?
    ): Observable<WalletAddMoneyMutation.WalletAddMoney> =
        Rx2Apollo.from(
            apolloClient.mutate(
                WalletAddMoneyMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    walletName = walletName,
                    amount = amount,
                    redirectUrl = redirectUrl,
                    walletVersionCode = Input.optional(walletVersionCode),
                    orderNumber = Input.fromNullable(orderNumber)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.walletAddMoneyData() }

    // Identifies the card by customerId plus token rather than by a Customer object. Only the
    // deleteCard field is emitted.
    override fun deleteCard(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<DeleteCardMutation.DeleteCard> =
        Rx2Apollo.from(
            apolloClient.mutate(
                DeleteCardMutation(
                    accountKey = accountKey,
                    customerId = customerId,
                    token = cardToken,
                    checksum = checksum,
                    base64Request = base64String,
                    merchantKey = merchantKey
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.deleteCardData() }

    // A query rather than a mutation. base64String feeds base64Request, and the whole Data is
    // returned.
    override fun checkPhonePeAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64String: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                CheckPhonePeAvailabilityQuery(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64String,
                    merchantKey = merchantKey
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.phonePeAvailabilityData() }

    // deviceId is required here, whereas fetchWalletBalance and walletAutoDebit take it as
    // optional. The emitted item is the walletOtpSend field of Data.
    override fun sendWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                WalletSendOtpMutation(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    deviceId = deviceId,
                    walletName = walletName
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.walletSendOtpData() }

    // otp and validateToken are required strings. amount is sent as transactionAmount and, like
    // walletVersionCode, is dropped from the request when null.
    override fun validateWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        amount: Double?,
        walletVersionCode: Int?
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                WalletOtpValidateMutation(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    deviceId = deviceId,
                    walletName = walletName,
                    otp = otp,
                    validateToken = validateToken,
                    transactionAmount = Input.optional(amount),
                    walletVersionCode = Input.optional(walletVersionCode)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.walletOtpValidateData() }

    // Builds the callback input from two URLs. offerTags, deviceId and walletVersionCode use
    // Input.optional, so any of them that is null is left out. For example, offerTags = null omits
    // the field here, while the same null passed to the provider order methods is sent as an
    // explicit null.
    override fun walletAutoDebit(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        offerTags: List<String>?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                WalletAutoDebitMutation(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    walletName = walletName,
                    orderNumber = orderNumber,
                    amount = amount,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    deviceId = Input.optional(deviceId),
                    offerTags = Input.optional(offerTags),
                    walletVersionCode = Input.optional(walletVersionCode)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.walletAutoDebitData() }

    // Sends only identity, signing and walletName, and emits the unlinkWallet field.
    override fun unlinkWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                UnlinkWalletMutation(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    walletName = walletName
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.unlinkWalletData() }

    // A query carrying only identity, signing and Customer fields, and the whole Data is returned.
    override fun getUpiIntentAppList(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<GetUpiIntentAppListQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                GetUpiIntentAppListQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    checksum = checksum,
                    base64Request = base64Request,
                    customer = customer
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.upiIntentAppListData() }

    // Same argument list as the intent app list query; the two differ only in the generated query
    // type and extractor.
    override fun getUpiCollectAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UpiCollectAvailabilityQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                UpiCollectAvailabilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    checksum = checksum,
                    base64Request = base64Request,
                    customer = customer
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.upiCollectAvailabilityData() }

    // Extends validateWalletOtp with a required kycInfo and an optional meta map, which is omitted
    // when null. The parameter list starts with accountKey, while validateWalletOtp starts with
    // merchantKey.
    override fun validateWalletOtpWithKyc(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        kycInfo: KYCInfo,
        amount: Double?,
        walletVersionCode: Int?,
        meta: HashMap<String, Any>?
    ): Observable<WalletValidateOtpWithKycMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                WalletValidateOtpWithKycMutation(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    deviceId = deviceId,
                    walletName = walletName,
                    otp = otp,
                    validateToken = validateToken,
                    transactionAmount = Input.optional(amount),
                    walletVersionCode = Input.optional(walletVersionCode),
                    kycInfo = kycInfo,
                    meta = Input.optional(meta)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.walletValidateOtpWithKycData() }

    // orderType is a required enum passed straight through, and deviceId is required here, unlike
    // in walletAutoDebit. A null walletVersionCode is omitted. The whole Data is emitted rather
    // than a nested field.
    override fun createWalletOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        deviceId: String,
        walletVersionCode: Int?,
        orderType: OrderTypeEnum
    ): Observable<WalletCreateOrderMutation.Data?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                WalletCreateOrderMutation(
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    merchantKey = merchantKey,
                    deviceId = deviceId,
                    walletName = walletName,
                    orderNumber = orderNumber,
                    amount = amount,
                    postPaymentUrl = PaymentCallbackInput(
                        success = Input.fromNullable(successUrl),
                        failure = Input.fromNullable(failureUrl)
                    ),
                    walletVersionCode = Input.optional(walletVersionCode),
                    orderType = orderType
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.walletCreateOrderData() }

    // amount is required and sent unchanged as a Double, together with the chosen bnplName.
    override fun getBnplEligibility(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<BnplEligibilityQuery.Data> =
        Rx2Apollo.from(
            apolloClient.query(
                BnplEligibilityQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    bnplName = bnplName,
                    base64Request = base64Request,
                    checksum = checksum,
                    amount = amount
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.bnplEligibilityData() }

    // Takes a prebuilt PaymentCallbackInput, as createNetbankingOrder does. A null offerTags is
    // omitted through Input.optional, and only bnplAutoDebitPay is emitted.
    override fun bnplAutoDebitPay(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        offerTags: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                BnplAutoDebitPayMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    bnplName = bnplName,
                    base64Request = base64Request,
                    checksum = checksum,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = postPaymentUrl,
                    offerTags = Input.optional(offerTags)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.bnplAutoDebitPayData() }

    // Argument list identical to bnplAutoDebitPay; only the mutation type and the extracted field
    // differ.
    override fun bnplInitiatePayment(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        offerTags: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                BnplInitiatePaymentMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    bnplName = bnplName,
                    base64Request = base64Request,
                    checksum = checksum,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = postPaymentUrl,
                    offerTags = Input.optional(offerTags)
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.bnplInitiatePaymentData() }

    // transactionRefNumber is sent as txnRefNo, base64String as base64Request, and checkSum as
    // checksum.
    override fun bnplResendOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        transactionRefNumber: String,
        base64String: String,
        checkSum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                BnplInitiatePaymentResendOtpMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    bnplName = bnplName,
                    base64Request = base64String,
                    checksum = checkSum,
                    txnRefNo = transactionRefNumber
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.bnplResendOtpData() }

    // otp and transactionRefNumber come first in the signature but go out by name, the latter as
    // txnRefNo, so the parameter order has no effect on the request.
    override fun bnplPayWithOtp(
        otp: String,
        transactionRefNumber: String,
        bnplName: BNPL,
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64String: String,
        checkSum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                BnplPayWithOtpMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    bnplName = bnplName,
                    checksum = checkSum,
                    txnRefNo = transactionRefNumber,
                    otp = otp,
                    base64Request = base64String
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.bnplPayWithOtpData() }

    // Sends identity and signing fields plus bnplName, and emits the bnplUnlinkUser field.
    override fun bnplUnlinkUser(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> =
        Rx2Apollo.from(
            apolloClient.mutate(
                BnplUnlinkUserMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    bnplName = bnplName,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        )
            .catchGraphQLErrors()
            .map { it.bnplUnlinkUserData() }

    // Private extractors that turn each Response into the type its method emits, either data()
    // itself or one field of it, so a change to an interface return type must be matched here. In
    // RxJava 2 a null returned from map becomes a NullPointerException error on the stream, so a
    // response without data ends the Observable with an error instead of an item.
    companion object {

        /**
         * Returns the whole Data, or null when the Response carries no data.
         */
        private fun Response<VerifyAndUpdateTxnMutation.Data>.verifyTxnData() =
            data()

        /**
         * Returns the whole Data, matching the Observable<GetOTPReadConfigQuery.Data> of
         * getOtpReadConfig.
         */
        private fun Response<GetOTPReadConfigQuery.Data>.otpReadConfigData() =
            data()

        /**
         * Returns the whole net banking configuration Data.
         */
        private fun Response<GetNetBankingConfigQuery.Data>.netBankingConfigData() =
            data()
        /**
         * Returns the whole Data, which the method declares as nullable.
         */
        private fun Response<LinkAmazonpayWalletMutation.Data>.linkAmazonpayWalletData() =
            data()

        private fun Response<UnLinkAmazonpayWalletMutation.Data>.unlinkAmazonpayWalletData() =
            data()
        /**
         * Returns the whole Data; the other provider order extractors below do the same.
         */
        private fun Response<AmazonpayOrderMutation.Data>.amazonpayOrderData() =
            data()

        /**
         * Returns the whole Data for the intent order, typed nullable by its method.
         */
        private fun Response<CreateUPIIntentOrderMutation.Data>.createUpiIntentOrderData() =
            data()

        /**
         * Returns the whole Data for the collect order.
         */
        private fun Response<CreateUPICollectOrderMutation.Data>.createUpiCollectOrderData() =
            data()

        private fun Response<UpiCollectAvailabilityQuery.Data>.upiCollectAvailabilityData() =
            data()

        private fun Response<GetUpiIntentAppListQuery.Data>.upiIntentAppListData() =
            data()

        /**
         * Returns the whole UPIMutation.Data unchanged.
         */
        private fun Response<UPIMutation.Data>.upiPaymentData() =
            data()

        private fun Response<PhonePeOrderMutation.Data>.phonePeOrderData() =
            data()

        private fun Response<PaytmOrderMutation.Data>.paytmOrderData() =
            data()

        /**
         * Returns the whole Data, whereas the other card mutations drill into one field.
         */
        private fun Response<SaveCardMutation.Data>.saveCardData() =
            data()

        /**
         * Drills into payAndSaveCard. The safe call gives null when data() is null instead of
         * throwing here.
         */
        private fun Response<PayAndSaveCardMutation.Data>.payAndSaveCardData() =
            data()?.payAndSaveCard

        /**
         * Returns the whole saved-cards Data.
         */
        private fun Response<GetSavedCardsListQuery.Data>.savedCardsListData() =
            data()

        private fun Response<GetSavedCardDetailQuery.Data>.savedCardDetailData() =
            data()

        /**
         * Drills into payWithCardToken with a safe call on a missing data().
         */
        private fun Response<PayWithCardMutation.Data>.payWithCardTokenData() =
            data()?.payWithCardToken

        /**
         * Returns the whole BIN eligibility Data.
         */
        private fun Response<CardBinEligibilityQuery.Data>.cardBinEligibilityData() =
            data()

        /**
         * Drills into createNetbankingOrder, matching the nullable item type of its method.
         */
        private fun Response<CreateNetbankingOrderMutation.Data>.netbankingOrderData() =
            data()?.createNetbankingOrder

        /**
         * Returns the whole balance Data, not a nested field.
         */
        private fun Response<FetchWalletBalanceQuery.Data>.fetchWalletBalanceData() =
            data()

        /**
         * Drills into walletAddMoney.
         */
        private fun Response<WalletAddMoneyMutation.Data>.walletAddMoneyData() =
            data()?.walletAddMoney

        /**
         * Drills into deleteCard.
         */
        private fun Response<DeleteCardMutation.Data>.deleteCardData() =
            data()?.deleteCard

        private fun Response<CheckPhonePeAvailabilityQuery.Data>.phonePeAvailabilityData() =
            data()

        /**
         * Drills into walletOtpSend.
         */
        private fun Response<WalletSendOtpMutation.Data>.walletSendOtpData() =
            data()?.walletOtpSend

        /**
         * Drills into walletOtpValidate. The KYC variant below returns the whole Data instead.
         */
        private fun Response<WalletOtpValidateMutation.Data>.walletOtpValidateData() =
            data()?.walletOtpValidate

        /**
         * Drills into walletAutoDebit.
         */
        private fun Response<WalletAutoDebitMutation.Data>.walletAutoDebitData() =
            data()?.walletAutoDebit

        /**
         * Drills into unlinkWallet.
         */
        private fun Response<UnlinkWalletMutation.Data>.unlinkWalletData() =
            data()?.unlinkWallet

        /**
         * Returns the whole Data, unlike the plain OTP validation extractor.
         */
        private fun Response<WalletValidateOtpWithKycMutation.Data>.walletValidateOtpWithKycData() =
            data()

        /**
         * Returns the whole wallet order Data.
         */
        private fun Response<WalletCreateOrderMutation.Data>.walletCreateOrderData() =
            data()

        /**
         * Returns the whole eligibility Data. Every BNPL mutation extractor below drills into its
         * own field.
         */
        private fun Response<BnplEligibilityQuery.Data>.bnplEligibilityData() =
            data()

        /**
         * Drills into bnplAutoDebitPay.
         */
        private fun Response<BnplAutoDebitPayMutation.Data>.bnplAutoDebitPayData() =
            data()?.bnplAutoDebitPay

        /**
         * Drills into bnplInitiatePayment.
         */
        private fun Response<BnplInitiatePaymentMutation.Data>.bnplInitiatePaymentData() =
            data()?.bnplInitiatePayment

        /**
         * Drills into bnplInitiatePaymentResendOtp.
         */
        private fun Response<BnplInitiatePaymentResendOtpMutation.Data>.bnplResendOtpData() =
            data()?.bnplInitiatePaymentResendOtp

        /**
         * Drills into bnplPayWithOtp.
         */
        private fun Response<BnplPayWithOtpMutation.Data>.bnplPayWithOtpData() =
            data()?.bnplPayWithOtp

        /**
         * Drills into bnplUnlinkUser. A missing data() yields null here, which the map in
         * bnplUnlinkUser then turns into a stream error.
         */
        private fun Response<BnplUnlinkUserMutation.Data>.bnplUnlinkUserData() =
            data()?.bnplUnlinkUser
    }
}
