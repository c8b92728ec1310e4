package core

import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.GraphQlProvider
import o.toKycInfo as asGraphQLKycInfo
import o.toOrderTypeEnum as asOrderTypeEnum
import o.toRemoteWallet as asGraphQLWallet

/**
 * Wallet operations backed by the GraphQL interface.
 */
object WalletRepository {

  /**
   * GraphQL interface instance
   */
  private val graphQlInterface by lazy {
    // Built on first use by any method below, then reused for the life of the process.
    GraphQlProvider.graphQlInterface()
  }

  /**
   * Fetch wallet balance
   *
   * @param base64Request authentication token
   * @param checksum data checksum
   * @param wallet wallet type
   * @param transactionAmount transaction amount (optional)
   *
   * @return [WalletDetails] or error
   */
  fun fetchWalletBalance(
      base64Request: String,
      checksum: String,
      wallet: Wallet,
      transactionAmount: Double? = null,
      deviceId: String? = null,
      walletVersionCode: Int? = null): Observable<WalletDetails> {
    // The token is parsed for keys and customer id, and also sent unchanged as the auth token.
    val model = asAuthModel(base64Request)
    return graphQlInterface
        .fetchWalletBalance(
            model.merchantKey,
            model.accountKey,
            model.customer.id,
            checksum,
            base64Request,
            wallet.asGraphQLWallet(),
            transactionAmount,
            deviceId,
            walletVersionCode
        )
        .map { toWalletDetails(wallet, it) }
  }

  /**
   * Maps the balance response for the wallet passed in; partner meta absent or of the other
   * partner type leaves its fields at defaults.
   */
  private fun toWalletDetails(wallet: Wallet, data: FetchWalletBalanceQuery.Data): WalletDetails {
    val phonePeMeta = data.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta
    val alraLinMeta = data.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta
    // A missing isLinked flag is reported as not linked.
    val linked = data.walletFetchBalance.isLinked ?: false
    val balance = data.walletFetchBalance.balance
    // PHONEPE reads the PhonePe meta message; every other wallet reads the AlraLin meta message,
    // so either may be null.
    val displayMessage =
      if (wallet == Wallet.PHONEPE) phonePeMeta?.displayMessage else alraLinMeta?.displayMessage
    // Without PhonePe meta, both flags are false before the wallet decides transaction
    // possibility.
    val debitPossible = phonePeMeta?.debitPossible ?: false
    val topupPossible = phonePeMeta?.topupPossible ?: false
    val transactionPossible =
      wallet.isTransactionPossible(debitPossible, topupPossible)
    // Inverse of startSignupFlow: signup needed means no account. Stays null when AlraLin meta or
    // the flag is absent, so callers see three states.
    val accountExists = alraLinMeta?.startSignupFlow?.not()
    // Both limits are null unless the response carries AlraLin meta.
    val creditLimit = alraLinMeta?.creditLimitAvailable
    val debitLimit = alraLinMeta?.debitLimitAvailable

    return WalletDetails(
      wallet = wallet,
      balance = balance,
      isLinked = linked,
      displayMessage = displayMessage,
      transactionPossible = transactionPossible,
      accountExists = accountExists,
      creditLimit = creditLimit,
      debitLimit = debitLimit
    )
  }

  /**
   * Sends custom otp
   *
   * @param base64Request authentication model text
   * @param checksum data checksum
   * @param mobileNumber mobile number
   * @param deviceId sender's device identifier
   * @param wallet wallet type
   * @return [WalletSendOtpMutation.WalletOtpSend] or error
   */
  fun sendOtp(
      base64Request: String,
      checksum: String,
      mobileNumber: String,
      deviceId: String,
      wallet: Wallet): Observable<WalletSendOtpMutation.WalletOtpSend> {
    // Unlike the other calls, the phone sent here is the mobileNumber argument, not the phone in
    // the auth model.
    val model = asAuthModel(base64Request)
    val merchatKey = model.merchantKey
    val accountKey = model.accountKey
    val id = model.customer.id
    val phone = Input.optional(mobileNumber)
    val email = Input.optional(model.customer.email)
    val meta = Input.optional(model.customer.meta)
    return graphQlInterface.sendWalletOtp(
        merchatKey,
        accountKey,
        Customer(id, phone, email, meta),
        base64Request,
        checksum,
        deviceId,
        wallet.asGraphQLWallet()).nonNull()
  }

  /**
   * Validates OTP
   *
   * @param base64Request authentication model text
   * @param checksum data checksum
   * @param otp otp received
   * @param validateToken validation token received
   * @param deviceId sender's device id
   * @param wallet wallet type
   * @param transactionAmount transaction amount
   * @return [WalletOtpValidateMutation.WalletOtpValidate] or error
   */
  fun verifyOtp(
      base64Request: String,
      checksum: String,
      otp: String,
      validateToken: String,
      deviceId: String,
      wallet: Wallet,
      transactionAmount: Double? = null,
      walletVersionCode: Int? = null): Observable<WalletOtpValidateMutation.WalletOtpValidate> {
    val model = asAuthModel(base64Request)
    val merchatKey = model.merchantKey
    val accountKey = model.accountKey
    val id = model.customer.id
    val phone = Input.optional(model.customer.phone)
    val email = Input.optional(model.customer.email)
    val meta = Input.optional(model.customer.meta)

    val data = graphQlInterface.validateWalletOtp(
        merchatKey, accountKey, Customer(id, phone, email, meta),
        otp, validateToken, base64Request, checksum, deviceId,
        wallet.asGraphQLWallet(), transactionAmount, walletVersionCode).nonNull()

    return data
  }

  /**
   * Wallet auto debit
   *
   * @param base64Request authentication model text
   * @param checksum data checksum
   * @param wallet wallet type
   * @param tokenList token list
   * @param deviceId sender's device id
   * @return [WalletAutoDebitMutation.WalletAutoDebit] or error
   */
  fun autoDebit(
    base64Request: String,
    checksum: String,
    wallet: Wallet,
    tokenList: List<String>?,
    deviceId: String? = null,
    walletVersionCode: Int? = null
  ):
      Observable<WalletAutoDebitMutation.WalletAutoDebit> {
    // Customer fields come from the auth model carried in base64Request.
    val model = asAuthModel(base64Request)
    val merchatKey = model.merchantKey
    val accountKey = model.accountKey
    val id = model.customer.id
    val phone = Input.optional(model.customer.phone)
    val email = Input.optional(model.customer.email)
    val meta = Input.optional(model.customer.meta)
    // Missing order number or post-payment URLs are sent as empty strings; tokenList may be null
    // and is forwarded as is.
    return graphQlInterface.walletAutoDebit(
        merchatKey, accountKey, Customer(id, phone, email, meta),
        base64Request, checksum, wallet.asGraphQLWallet(),
        model.orderNumber ?: "", model.amount,
        model.postPaymentUrl?.success ?: "", model.postPaymentUrl?.failure ?: "",
        tokenList, deviceId, walletVersionCode).nonNull()
  }

  /**
   * Un-links a wallet
   *
   * @param base64Request authentication model text
   * @param checksum data checksum
   * @param wallet wallet type
   * @return [UnlinkWalletMutation.UnlinkWallet] or error
   */
  fun unlinkWallet(
      base64Request: String,
      checksum: String,
      wallet: Wallet
  ): Observable<UnlinkWalletMutation.UnlinkWallet> {

    // The customer is rebuilt from the auth model, as in the other calls.
    val model = asAuthModel(base64Request)
    val merchatKey = model.merchantKey
    val accountKey = model.accountKey
    val id = model.customer.id
    val phone = Input.optional(model.customer.phone)
    val email = Input.optional(model.customer.email)
    val meta = Input.optional(model.customer.meta)
    return graphQlInterface.unlinkWallet(
        merchatKey, accountKey, Customer(id, phone, email, meta),
        base64Request, checksum, wallet.asGraphQLWallet()).nonNull()
  }

  /**
   * Validates otp with KYC
   *
   * @param base64Request authentication model text
   * @param checksum data checksum
   * @param otp otp received
   * @param validateToken validation token received
   * @param deviceId sender's device id
   * @param wallet wallet type
   * @param dreamXWalletInfo KYC info and winning amount
   * @param transactionAmount transaction amount
   * @return [WalletValidateOtpWithKycMutation.Data] or error
   */
  fun validateOtpWithKyc(
      base64Request: String,
      checksum: String,
      otp: String,
      validateToken: String,
      deviceId: String,
      wallet: Wallet,
      dreamXWalletInfo: DreamXWalletInfo,
      transactionAmount: Double? = null,
      walletVersionCode: Int? = null): Observable<WalletValidateOtpWithKycMutation.Data> {
    val model = asAuthModel(base64Request)
    // walletMeta stays null unless withJit is set. With withJit true and d11Winnings 250.0 it
    // becomes {"jit": {"active": true, "winningAmount": 250.0}}; active is always true here.
    var map: HashMap<String, Any>? = null
    if(dreamXWalletInfo.withJit) {
      map = HashMap<String, Any>()
      val jitMap: HashMap<String, Any> = HashMap<String, Any>()
      jitMap["active"] = dreamXWalletInfo.withJit
      jitMap["winningAmount"] = dreamXWalletInfo.d11Winnings
      map["jit"] = jitMap
    }
    val accountKey = model.accountKey
    val merchatKey = model.merchantKey
    val id = model.customer.id
    val phone = Input.optional(model.customer.phone)
    val email = Input.optional(model.customer.email)
    val meta = Input.optional(model.customer.meta)
    // Named arguments, so accountKey and merchantKey may appear in any order.
    return graphQlInterface
        .validateWalletOtpWithKyc(
            accountKey = accountKey,
            merchantKey = merchatKey,
            customer = Customer(id, phone, email, meta),
            otp = otp,
            validateToken = validateToken,
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.asGraphQLWallet(),
            kycInfo = dreamXWalletInfo.kycInfo.asGraphQLKycInfo(),
            amount = transactionAmount,
            walletVersionCode = walletVersionCode,
            meta = map
        ).nonNull()
  }

  /**
   * Create order details with wallet type
   *
   * @param base64Request authentication model text
   * @param checksum data checksum
   * @param wallet wallet type
   * @param deviceId sender's device id
   * @param walletVersionCode wallet version code
   * @param orderType order type
   * @return [WalletCreateOrderMutation.Data] or error
   */

  fun createOrder(
      base64Request: String,
      checksum: String,
      wallet: Wallet,
      deviceId: String,
      walletVersionCode: Int? = null,
      orderType: WalletOrderType): Observable<WalletCreateOrderMutation.Data> {
    val model = asAuthModel(base64Request)
    val merchantKey = model.merchantKey
    val accountKey = model.accountKey
    val id = model.customer.id
    val phone = Input.optional(model.customer.phone)
    val email = Input.optional(model.customer.email)
    val meta = Input.optional(model.customer.meta)
    // Positional arguments with accountKey before merchantKey, unlike sendWalletOtp,
    // validateWalletOtp, walletAutoDebit and unlinkWallet. The order must follow the createOrder
    // signature. Missing order number or URLs are sent as empty strings.
    return graphQlInterface.createWalletOrder(
        accountKey,
        merchantKey,
        Customer(id, phone, email, meta),
        base64Request,
        checksum,
        wallet.asGraphQLWallet(),
        model.orderNumber ?: "",
        model.amount,
        model.postPaymentUrl?.success ?: "",
        model.postPaymentUrl?.failure ?: "",
        deviceId,
        walletVersionCode,
        orderType.asOrderTypeEnum()).nonNull()
  }
}
