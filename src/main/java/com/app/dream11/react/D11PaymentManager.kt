/*
 * Bridges JS payment requests to a PaymentService. performAction maps an instrument string and an
 * action string to a handler. Each handler reads auth fields (base64, checksum) and other keys
 * from a ReadableMap, calls the service, and resolves the JS Promise with either a {data: …} map
 * or an {error: {code, message}} map. Results come back by one of two paths: service calls report
 * through a ResponseListener whose Loading state is ignored, while activity-based flows register a
 * result callback first and filter on the same request code they pass to the service. The UPI
 * listener classes turn service replies into availability flags, either resolving a Promise
 * directly or feeding RxJava emitters that getUpiApps merges, and every call shares the object's
 * single service instance and payment config.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise
import com.google.gson.Gson
import io.reactivex.ObservableEmitter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.PaymentResult
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import common.ReactActivityCallbacks as ActivityResultDispatcher
import o.WalletBalance as AmountAttribute
import common.AppFeature
import common.BuildFlags.isAutomatorBuild
import common.AlraLinPaymentService
import common.FeatureManager
import o.PlacementInfo as FlowAttribute
import common.MockPaymentService
import common.PaymentService
import o.SessionIdInfo
import common.ReactEvents
import app.WalletLinkedSuccessfully as WalletLinkedSuccessfullyEvent
import common.WalletMessages
import o.WalletName as WalletNameAttribute
import common.emptyWritableArray
import common.runOnMainThread
import o.runSafely
import common.ReactEventEmitter.emit as sendReactEvent
import common.readableArrayToList as toSerializableArrayList
import common.mapToWritableMap as toWritableMap
import common.trackAnalyticsEvent
import analytics.AnalyticsEvents.trackInstrument as trackWalletLinkError
import common.writableArrayOf
import common.writableMapOf
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.Instrument
import unnamed.InstrumentAction

object D11PaymentManager {
    /**
     * Resolves an {appName, isSdkFlow: true, isAvailable} map for one SDK availability check; an
     * Error resolves with isAvailable false instead of rejecting, so JS gets the same shape either
     * way.
     */
    class UpiSdkCheckListener(private val promise: Promise,
                               private val appName: String) : ResponseListener<UpiAvailability> {
        override fun onEvent(response: Response<UpiAvailability>) {
            when (response) {
                Response.Loading -> {}
                is Response.Error -> {
                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to true,
                            "isAvailable" to false).toWritableMap())

                }
                is Response.Complete -> {
                    // Availability is the shouldShow flag of the completed UpiAvailability.
                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to true,
                            "isAvailable" to (response.data as UpiAvailability).shouldShow).toWritableMap())
                }

            }

        }

    }


    /**
     * Intent-flow counterpart of the SDK check: available means some installed UPI app has a
     * displayName equal to appName with case included, e.g. appName "Abc" against displayName
     * "ABC" resolves false.
     */
    class UpiIntentCheckListener(private val promise: Promise,
                                  private val appName: String) : ResponseListener<UpiAppsResponse> {

        override fun onEvent(response: Response<UpiAppsResponse>) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error ->{

                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to false,
                            "isAvailable" to false).toWritableMap())

                }
                is Response.Complete -> {
                    // The list holds the UPI apps the service found; firstOrNull stops at the
                    // first display-name match.
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    val upiApp = upiApps.firstOrNull {
                        it.displayName == appName

                    }

                    promise.resolve(mapOf("appName" to appName,
                            "isSdkFlow" to false,
                            "isAvailable" to (upiApp != null)).toWritableMap())
                }
            }
        }

    }

    /**
     * Feeds one Boolean into the emitter and then completes: true when any fetched app's
     * packageName matches appName ignoring case, while apps with a null packageName never match.
     * An Error emits false, so subscribers still get a value and completion.
     */
    class UpiPackageNameListener(private val emitter: ObservableEmitter<Boolean>,
                              private val appName: String) : ResponseListener<UpiAppsResponse> {
        override fun onEvent(response: Response<UpiAppsResponse>) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error -> {
                    emitter.onNext(false)
                    emitter.onComplete()

                }
                is Response.Complete -> {
                    // Here appName actually holds a package name, passed in by
                    // checkUpiAppByPackage.
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    val upiApp = upiApps.firstOrNull {
                        it.packageName?.equals(appName,true)?:false
                    }
                    emitter.onNext(upiApp != null)
                    emitter.onComplete()

                }
            }
        }

    }


    /**
     * Same contract as the package listener, but it compares displayName ignoring case; used by
     * checkUpiAppByName.
     */
    class UpiAppNameListener(private val emitter: ObservableEmitter<Boolean>,
                              private val appName: String) : ResponseListener<UpiAppsResponse> {


        override fun onEvent(response: Response<UpiAppsResponse>) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error -> {
                    emitter.onNext(false)
                    emitter.onComplete()

                }
                is Response.Complete -> {
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    val upiApp = upiApps.firstOrNull {
                        it.displayName.equals(appName,true)
                    }
                    emitter.onNext(upiApp != null)
                    emitter.onComplete()

                }
            }
        }

    }

    /**
     * Decides the entry for one SDK-capable app in getUpiApps. transactionId and reference receive
     * the base64 and checksum from checkSdkApp and are only forwarded to the fallback
     * installed-app checks. Each branch emits a single-element list and then completes.
     */
    class UpiSdkAppListener(private val emitter: ObservableEmitter<List<UPIApp>>,
                               private val upi: UPI,
                               private val transactionId: String,
                               private val reference: String) : ResponseListener<UpiAvailability> {

        override fun onEvent(response: Response<UpiAvailability>) {
            when (response) {
                Response.Loading -> {}
                is Response.Error -> {
                    // The entry name is the DepositChannel rawValue when one maps from upi, else
                    // the enum name. An Error yields an SDK-flow entry marked unavailable.
                    emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                            ?: upi.name, true, false)))
                    emitter.onComplete()
                }
                is Response.Complete -> {
                    // The SDK says show: the entry is SDK flow and available.
                    if ((response.data as UpiAvailability).shouldShow) {
                        emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                                ?: upi.name, true, (response.data as UpiAvailability).shouldShow)))
                        emitter.onComplete()
                    } else {
                        // The SDK is not offered, so this falls back to an installed-app check for
                        // the intent flow, and the entry becomes isSdkFlow false with isAvailable
                        // taken from that check. UPI.GPAY is matched by a fixed package name;
                        // every other UPI value is matched by its enum name against display names.
                        if (upi == UPI.GPAY) {
                            checkUpiAppByPackage("com.google.android.apps.nbu.paisa.user", transactionId, reference).subscribe { isLaunched ->
                                emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                                        ?: upi.name, false, isLaunched)))
                                emitter.onComplete()
                            }
                        } else {
                            checkUpiAppByName(upi.name, transactionId, reference).subscribe { isLaunched ->
                                emitter.onNext(listOf(UPIApp(upi.toDepositChannel()?.rawValue
                                        ?: upi.name, false, isLaunched)))
                                emitter.onComplete()
                            }
                        }
                    }
                }

            }


        }

    }

    /**
     * Emits the subset of requested intent-flow apps whose appName matches an installed app's
     * displayName ignoring case, after setting isAvailable true on those same UPIApp objects.
     * Unmatched apps are dropped rather than emitted as unavailable, and an Error emits an empty
     * list.
     */
    class UpiIntentAppsListener(private val emitter: ObservableEmitter<List<UPIApp>>,
                                private val apps: List<UPIApp>) : ResponseListener<UpiAppsResponse> {
        override fun onEvent(response: Response<UpiAppsResponse>) {
            when (response) {
                Response.Loading -> {
                }
                is Response.Error -> {
                    emitter.onNext(listOf())
                    emitter.onComplete()

                }
                is Response.Complete -> {
                    // For example, apps [A, B] with only "b" installed emits [B] with isAvailable
                    // true.
                    val available =
                            apps.filter { app ->
                                val upiApp = (response.data as UpiAppsResponse).upiApps.find {
                                    it.displayName.equals(app.appName, true)
                                }

                                upiApp != null
                            }

                    // This mutates the caller's UPIApp instances, which is why UPIApp.isAvailable
                    // is a var.
                    available.forEach { it.isAvailable = true }

                    emitter.onNext(available)
                    emitter.onComplete()

                }
            }
        }

    }


    /**
     * Activity-result callback object that acts only on request code 600; other codes fall through
     * the when and do nothing.
     */
    class PaymentResultHandler(private val callback: Promise) : (Int, Int, Intent?) -> Unit {
        override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
            when (requestCode) {

                600 -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // On RESULT_OK it resolves {success: true} only when the "result"
                            // extra decodes through Gson into a Result whose data is non-null.
                            if (data != null && data.hasExtra("result")) {
                                val result: Result? = data.getStringExtra("result")?.let {
                                    Gson().fromJson(it, Result::class.java)
                                }
                                if (result?.data != null)
                                    callback.resolve(mapOf("success" to true)
                                            .toWritableMap())

                            }
                        }
                        else -> {
                            // Any non-OK result code resolves the error map that errorFromIntent
                            // builds from the returned Intent.
                            callback.resolve(errorFromIntent(data))
                        }
                    }
                }
            }
        }
    }

  /**
   * Payment config read from FeatureManager when the object is first used. It gates the mock
   * service and the wallet-UPI routing in payViaUpi, and it is the receiver of trackAnalyticsEvent
   * in validate.
   */
  private val stateDrawable = FeatureManager.getInstance().getPaymentConfig()
  /**
   * One service instance backs every call below; it is chosen once, so later changes to the mock
   * flag are not picked up by this object.
   */
  private val paymentService: PaymentService = createPaymentService()

  // Automator builds can run against the mock payment service
  private fun createPaymentService(): PaymentService =
    if (isAutomatorBuild && stateDrawable.isMockPaymentEnabled()) {
      MockPaymentService()
    } else {
      AlraLinPaymentService(FeatureManager.getInstance().getPaymentConfig())
    }

  /**
   * Resolves a bare array of card maps; an error also resolves, as an empty array, never as an
   * error map.
   */
  fun getSavedCards(
    base64: String,
    checkSum: String,
    callback: Promise
  ) {
    paymentService.fetchSavedCards(base64, checkSum,
      object : ResponseListener<List<SavedCardModel>> {
        override fun onEvent(response: Response<List<SavedCardModel>>) {
          when (response) {
            is Response.Loading -> {

            }
            is Response.Complete<*> -> {
              // Card models are turned into JS maps by toWritableArray.
              callback.resolve(toWritableArray(response.data as List<SavedCardModel>))
            }
            is Response.Error<*> -> {
              callback.resolve(emptyWritableArray())
            }
          }
        }

      })

  }


  /**
   * Reached from performAction for CARD/FETCH. Unlike getSavedCards, it wraps the cards as {data:
   * [...]} and reports errors as {error: {code, message}} taken from the ErrorResult.
   */
  fun fetchSavedCards(
    base64: String,
    checkSum: String,
    callback: Promise
  ) {

    paymentService.fetchSavedCards(base64, checkSum,
      object : ResponseListener<List<SavedCardModel>> {
        override fun onEvent(response: Response<List<SavedCardModel>>) {
          when (response) {
            is Response.Loading -> {

            }
            is Response.Complete<*> -> {
              val cards = toWritableArray(response.data as List<SavedCardModel>)
              callback.resolve(writableMapOf("data" to cards))
            }
            is Response.Error<*> -> {
              val error = response.throwable as ErrorResult
              callback.resolve(errorMap(error))
            }
          }
        }
      })

  }

  /**
   * Folds the cards into one WritableNativeArray, pushing one map per card in input order; the
   * accumulator is the same array at every step, so an empty list yields an empty array. isExpired
   * is written as the literal false, and isAvailable is sent as the string "true" or "false".
   */
  private fun toWritableArray(data: List<SavedCardModel>): WritableNativeArray {
    val list = data.fold(emptyWritableArray()) { acc, card ->

      val cardMap = writableMapOf(
        "issuer" to card.issuer,
        "cardNumber" to card.cardNumber,
        "nameOnCard" to card.nameOnCard,
        "token" to card.cardToken,
        "expiry" to writableMapOf(
          "year" to card.expiryYear,
          "month" to card.expiryMonth,
          "isExpired" to false
        ),
        "type" to writableMapOf(
          "name" to card.cardType,
          "artwork" to writableArrayOf(
            arrayOf(
              writableMapOf(
                "src" to card.cardIcon
              )
            )
          )
        ),
        "category" to card.category,
        "isAvailable" to card.isAvailable.toString(),
        "errorMessage" to card.errorMessage,
        "promotionText" to card.promotionText,
      )
      acc.pushMap(cardMap)
      acc
    }

    return list
  }

  /**
   * Resolves {data: {success: <service Boolean>}} on completion and an error map built from the
   * throwable otherwise.
   */
  fun deleteSavedCard(base64: String, checkSum: String, cardToken: String, callback: Promise) {

    paymentService.deleteSavedCard(base64, checkSum, cardToken,
      object : ResponseListener<Boolean> {
        override fun onEvent(response: Response<Boolean>) {
          when (response) {
            is Response.Loading -> {

            }
            is Response.Complete<*> -> {

              callback.resolve(successMap(response.data as Boolean))
            }
            is Response.Error<*> -> {
              callback.resolve(throwableToErrorMap(response.throwable))
            }
          }
        }

      })
  }

  /**
   * Converts a listener throwable into the {error: {code, message}} shape through errorMap.
   */
  private fun throwableToErrorMap(throwable: Throwable?): WritableNativeMap =
    errorMap(throwable as ErrorResult)

  /**
   * Success replies for boolean results share the {data: {success}} shape.
   */
  private fun successMap(success: Boolean): WritableNativeMap =
    wrapData(writableMapOf("success" to success))

  /**
   * Sends one service request per entry of walletChannels and gathers every reply into an
   * ObservableArrayList. The list's insert callback checks whether all replies are in, so the
   * promise resolves after the last reply, whatever order the replies arrive in.
   */
  fun fetchWalletBalances(walletChannels: ReadableArray, callback: Promise) {
    // Entries are appended in arrival order, so the response array follows reply order, not
    // request order.
    val list = ObservableArrayList<Any?>()
    list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any?>>() {
      override fun onChanged(sender: ObservableList<Any?>?) {}
      override fun onItemRangeChanged(sender: ObservableList<Any?>?, positionStart: Int, itemCount: Int) {}
      override fun onItemRangeInserted(sender: ObservableList<Any?>?, positionStart: Int, itemCount: Int) {
        checkComplete()
      }

      override fun onItemRangeMoved(sender: ObservableList<Any?>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}
      override fun onItemRangeRemoved(sender: ObservableList<Any?>?, positionStart: Int, itemCount: Int) {}

      // Resolves once every requested wallet has answered
      private fun checkComplete() {
        // For example, with 3 requested channels the third add makes the size 3 and the response
        // is built, while the earlier adds do nothing. Error replies also add an entry, so
        // failures still count toward completion.
        if (list.size == walletChannels.size()) {
          val root = emptyWritableArray()
          list.forEach {
            val map = when (it) {
              is WalletDetails -> {
                // The balance is sent as a display string with a ₹ prefix in front of the
                // balance's string form.
                writableMapOf(
                  "walletChannel" to it.wallet.toString(),
                  "isLinked" to it.isLinked,
                  "balance" to "₹${it.balance}",
                  "accountExist" to it.accountExists,
                  "creditLimit" to it.creditLimit,
                  "debitLimit" to it.debitLimit
                )
              }
              is PayLaterAvailbilityDetails -> {

                // Pay-later replies are reported under the LAZYPAY channel raw value with a null
                // balance.
                writableMapOf(
                  "walletChannel" to DepositChannel.LAZYPAY.rawValue,
                  "isLinked" to it.isLinked,
                  "balance" to null
                )
              }
              else -> null
            }
            // Items of any other type push a null map.
            root.pushMap(map)
          }

          callback.resolve(writableMapOf("response" to root))
        }
      }
    })
    // Each entry is read as a map with walletChannel, base64 and checkSum strings; missing keys
    // become empty strings.
    walletChannels.toSerializableArrayList().forEach {
      val hashMap = it as HashMap<String, String>
      val base64 = hashMap["base64"] ?: ""
      val checkSum = hashMap["checkSum"] ?: ""
      val walletChannel = hashMap["walletChannel"] ?: ""

      // A channel equal to the LAZYPAY raw value goes to the pay-later availability check; every
      // other channel is parsed as a Wallet constant.
      if (isPayLater(walletChannel)) {
        paymentService.checkPayLaterAvailability(
          base64,
          checkSum,
          object : ResponseListener<PayLaterAvailbilityDetails> {
            override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
              when (response) {
                is Response.Complete<*> -> {
                  list.add(response.data)
                }
                is Response.Loading -> {

                }
                is Response.Error<*> -> {
                  // A failed pay-later check is recorded as an unlinked WalletDetails, which keeps
                  // the count right for checkComplete.
                  list.add(WalletDetails(Wallet.valueOf(walletChannel), false, null))
                }
              }
            }
          },
          PayLaterEnum.LAZY_PAY
        )
      } else {
        paymentService.fetchWalletDetails(
          base64,
          checkSum,
          Wallet.valueOf(walletChannel),
          object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
              when (response) {
                is Response.Complete<*> -> {
                  list.add(response.data)
                }
                is Response.Loading -> {

                }
                is Response.Error<*> -> {
                  list.add(WalletDetails(Wallet.valueOf(walletChannel), false, null))
                }
              }
            }
          }
        )
      }
    }
  }

  /**
   * True only for an exact, case-sensitive match with DepositChannel.LAZYPAY.rawValue.
   */
  private fun isPayLater(walletChannel: String) = DepositChannel.LAZYPAY.rawValue == walletChannel


  /**
   * Fetches details for the named wallet (performAction WALLET/FETCH) and resolves {data: {...}},
   * which includes transactionPossible, a field fetchWalletBalances leaves out.
   */
  @JvmStatic
  fun payWithUpi(
    data: ReadableMap,
    callback: Promise
  ) {

    val base64 = data.getString("base64") ?: ""
    val checksum = data.getString("checksum") ?: ""
    val walletString = data.getString("wallet") ?: ""
    // A wallet string that is not a Wallet constant, or is absent, leads to a rejection below
    // instead of a resolve.
    val wallet = try {
      Wallet.valueOf(walletString)
    } catch (e: IllegalArgumentException) {
      null
    }
    wallet
      ?.let { wallet ->
        paymentService.fetchWalletDetails(
          base64,
          checksum,
          wallet,
          object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
              when (response) {
                is Response.Loading -> {

                }
                is Response.Complete<*> -> {
                  // The completed data is taken to be a WalletDetails for the requested wallet.
                  val walletInfo = response.data as WalletDetails
                  val walletMap =
                    writableMapOf(
                      "walletChannel" to walletInfo.wallet.toString(),
                      "isLinked" to walletInfo.isLinked,
                      "balance" to "₹${walletInfo.balance}",
                      "accountExist" to walletInfo.accountExists,
                      "creditLimit" to walletInfo.creditLimit,
                      "debitLimit" to walletInfo.debitLimit,
                      "transactionPossible" to walletInfo.transactionPossible
                    )

                  callback.resolve(
                    wrapData(walletMap)
                  )
                }
                is Response.Error<*> -> {
                  // The safe cast means a throwable that is not an ErrorResult yields code null
                  // and the default message.
                  callback.resolve(errorMap(response.throwable as? ErrorResult))
                }
              }
            }

          }
        )
      } ?: callback.reject(ErrorModel("${data.getString("wallet")} Wallet channel Not supported"))


  }

  /**
   * Pays from a linked wallet using the walletBalance sent from JS; it needs a current activity
   * and a valid Wallet name.
   */
  private fun payViaWalletAutoDebit(map: ReadableMap, callback: Promise) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val walletName = map.getString("wallet") ?: ""
    val wallet = try {
      Wallet.valueOf(walletName)
    } catch (e: IllegalArgumentException) {
      null
    }
    val walletBalance = map.getDouble("walletBalance")
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity
    if (currentActivity != null) {
      if (wallet != null) {
        // The result callback for code 900 is registered before the service call, so it is already
        // in place when the launched activity returns. The listener below also resolves, on
        // completion or on error.
        ActivityResultDispatcher.setResultCallback { requestCode, resultCode, intent ->
          if (requestCode == 900) {
            if (resultCode == -1) {
              callback.resolve(wrapData(writableMapOf("success" to true)))
            } else {
              callback.resolve(errorFromIntent(intent))
            }
          }
        }
        // The trailing empty string is passed to the service as given.
        paymentService.payViaWalletAutoDebit(currentActivity, 900, base64, checksum, wallet, walletBalance, "",
          object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) {
              when (response) {
                is Response.Loading -> {

                }
                is Response.Complete<*> -> {
                  callback.resolve(wrapData(writableMapOf("success" to true)))
                }
                is Response.Error<*> -> {
                  callback.resolve(errorMap(response.throwable as? ErrorResult))
                }
              }
            }
          })
      }
    } else {
      // With no current activity, this resolves the default error map (code null, "something went
      // wrong").
      callback.resolve(errorMap(null))
    }
  }

  /**
   * The Wallet parsed from map["wallet"] takes precedence; the wallet argument only has to be
   * non-null, and it is the fallback when the map value is absent or not a constant.
   */
  private fun payViaWallet(map: ReadableMap, callback: Promise, wallet: Wallet?) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val walletName = map.getString("wallet") ?: ""
    val selectedWallet = try {
      Wallet.valueOf(walletName)
    } catch (e: IllegalArgumentException) {
      null
    }
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity
    if (currentActivity != null) {
      if (wallet != null) {
        // Registers the callback for code 900 before launching, as the other activity flows do.
        paymentSuccessCB(900, callback)
        paymentService.payViaWallet(currentActivity, 900, base64, checksum, selectedWallet ?: wallet, "")
      }
    } else {
      callback.resolve(errorMap(null))
    }
  }

  /**
   * Routes a UPI payment: isSdkFlow selects an SDK launch for the two apps toUpi knows, and
   * otherwise the intent flow, which config may divert to a wallet flow.
   */
  fun payViaUpi(data: ReadableMap, callback: Promise) {
    val appName = data.getString("appName") ?: ""
    val base64 = data.getString("base64") ?: ""
    val checksum = data.getString("checksum") ?: ""
    val isSdkFlow = data.getBoolean("isSdkFlow")
    // Without a current activity, this returns before touching the callback.
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity ?: return
    val channel = try {
      DepositChannel.valueOf(appName)
    } catch (e: IllegalArgumentException) {
      null
    }
    if (isSdkFlow) {
      // appName must be a DepositChannel constant name. For example, "GOOGLEPAY" maps to UPI.GPAY,
      // while an unknown name maps to null and resolves the default error map with code -1.
      when (toUpi(channel)) {
        UPI.GPAY -> {
          paymentSuccessCB(989, callback)
          paymentService.payViaGooglePay(currentActivity, 989, base64, checksum, "")
        }
        UPI.PHONEPE -> {
          paymentSuccessCB(989, callback)
          paymentService.payViaPhonePe(currentActivity, 989, base64, checksum, "")
        }
        else -> callback.resolve(errorFromIntent(null))
      }
    } else {
      // In the intent flow, when config enables wallet UPI and appName equals the configured app
      // name, the payment goes through payViaWallet with a fixed Wallet. Otherwise the app is
      // launched by UPI intent with request code 989.
      if (stateDrawable.isWalletUpiFlowEnabled() && appName == stateDrawable.getWalletUpiAppName()) {
        payViaWallet(data, callback, Wallet.PAYTM)
      } else {
        paymentSuccessCB(989, callback)
        // appName is passed to the service as the target UPI app.
        paymentService.payViaUpiIntent(currentActivity, 989, base64, checksum, appName)
      }
    }
  }

  // Resolves the promise when the activity result for the given request code arrives
  private fun paymentSuccessCB(requestCode: Int, callback: Promise) {
    ActivityResultDispatcher.setResultCallback { code, resultCode, intent ->
      if (requestCode == code) {
        // -1 is Activity.RESULT_OK; any other result resolves the error parsed from the returned
        // Intent. Results carrying other request codes are ignored by this callback.
        if (resultCode == -1) {
          callback.resolve(wrapData(writableMapOf("success" to true)))
        } else {
          callback.resolve(errorFromIntent(intent))
        }
      }
    }
  }

  /**
   * Shared error shape {error: {code, message}}; a null error gives code null and "something went
   * wrong".
   */
  private fun errorMap(error: ErrorResult?): WritableNativeMap {
    return writableMapOf(
      "error" to writableMapOf(
        "code" to error?.code,
        "message" to (error?.description ?: "something went wrong")
      )
    )

  }

  /**
   * Shared success shape, wrapping a payload as {data: payload}.
   */
  private fun wrapData(data: WritableNativeMap): WritableNativeMap {
    return writableMapOf("data" to data)
  }

  /**
   * Collects availability for the apps JS lists. SDK-flow apps get one Observable each,
   * intent-flow apps are checked in one batch, and the merged results resolve {data: {apps:
   * [...]}} once every source has completed.
   */
  private fun getUpiApps(
    map: ReadableMap,
    promise: Promise
  ) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""

    val availableList = ArrayList<UPIApp>()
    val sdkFlowList = ArrayList<UPIApp>()
    val intentFlowList = ArrayList<UPIApp>()
    map.getArray("upiApps")?.let {
      val hashMapList = it.toSerializableArrayList()
      hashMapList?.let {
        it.forEach {
          val hashMap = it as HashMap<*, *>
          val appName = hashMap["appName"] as? String ?: return
          // A missing or non-Boolean isSdkFlow counts as intent flow.
          val isSdkFlow = hashMap["isSdkFlow"] as? Boolean ?: false
          if (isSdkFlow) {

            sdkFlowList.add(UPIApp(appName, true))
          } else {
            intentFlowList.add(UPIApp(appName, false))
          }
        }
      }
    }
    val observableList = mutableListOf<Observable<List<UPIApp>>>().apply {
      sdkFlowList.forEach { app ->
        val upiApp = DepositChannel.safeValueOf(app.appName)
        when (upiApp) {
          DepositChannel.GOOGLEPAY -> add(payValues(UPI.GPAY, base64, checksum))
          DepositChannel.PHONEPE -> add(payValues(UPI.PHONEPE, base64, checksum))
          else -> {
          }
        }
      }
      // The intent batch is added even when intentFlowList is empty, and in that case it emits an
      // empty list.
      add(appValues(intentFlowList, base64, checksum))
    }

    // Because of observeOn on the main thread, the onNext appends and the doOnComplete resolve run
    // on one thread in emission order, so availableList is filled when it is resolved. Example:
    // GOOGLEPAY available via SDK plus intent apps [A, B] with only B installed resolves both the
    // GOOGLEPAY entry and B, in the order their sources emitted.
    Observable.merge(observableList)
      .observeOn(
        AndroidSchedulers.mainThread()
      )
      .subscribeOn(
        Schedulers.io()
      )
      .doOnComplete {
        // Only apps marked available by the intent batch are present, while SDK entries appear
        // whether available or not.
        promise.resolve(wrapData(writableMapOf("apps" to appsToArray(availableList))))
      }
      .subscribe {
        availableList.addAll(it)
      }
  }

  /**
   * Converts UPIApp entries into maps with appName, isSdkFlow and isAvailable, keeping list order.
   */
  private fun appsToArray(apps: List<UPIApp>): ReadableArray {
    val array = WritableNativeArray()
    apps.forEach {
      val map = writableMapOf(
        "appName" to it.appName,
        "isSdkFlow" to it.isSdkFlow,
        "isAvailable" to it.isAvailable
      )
      array.pushMap(map)
    }
    return array
  }

  /**
   * Cold Observable: the installed-app fetch starts on each subscription, using the bridge's React
   * context when one is present.
   */
  private fun checkUpiAppByName(appName: String, base64: String, checkSum: String): Observable<Boolean> {
    return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
      Dream11ReactBridge.reactContextRef.get()?.let {
        paymentService.fetchUpiApps(it, base64, checkSum, UpiAppNameListener(emitter, appName))
      }
    })
  }

  private fun checkUpiAppByPackage(packageName: String, base64: String, checkSum: String): Observable<Boolean> {
    return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
      Dream11ReactBridge.reactContextRef.get()?.let {
        paymentService.fetchUpiApps(it, base64, checkSum, UpiPackageNameListener(emitter, packageName))
      }
    })
  }

  /**
   * Wraps the SDK availability check for one UPI app as an Observable of a single-element list,
   * started on subscribe.
   */
  private fun payValues(upi: UPI, base64: String, checkSum: String): Observable<List<UPIApp>> {
    return Observable.create(ObservableOnSubscribe<List<UPIApp>> { emitter ->
      checkSdkApp(upi, base64, checkSum, emitter)
    })
  }

  /**
   * Wraps the batch installed-app check for intent-flow apps, started on subscribe.
   */
  private fun appValues(apps: List<UPIApp>, base64: String, checkSum: String): Observable<List<UPIApp>> {
    return Observable.create(ObservableOnSubscribe<List<UPIApp>> { emitter ->
      paymentFlow(base64, checkSum, apps, emitter)
    })
  }

  private fun paymentFlow(base64: String, checkSum: String, apps: List<UPIApp>, emitter: ObservableEmitter<List<UPIApp>>) {
    val context = Dream11ReactBridge.reactContextRef.get()
    context?.let {
      paymentService.fetchUpiApps(it, base64, checkSum, UpiIntentAppsListener(emitter, apps))
    }
  }


  private fun checkSdkApp(
    upi: UPI,
    base64: String,
    checkSum: String,
    emitter: ObservableEmitter<List<UPIApp>>
  ) {
    // The base64 and checksum are also handed to the listener, which needs them for the fallback
    // installed-app checks.
    paymentService.checkUpiSdkAvailability(upi, base64, checkSum, UpiSdkAppListener(emitter, upi, base64, checkSum))
  }

  /**
   * Maps the two SDK-supported UPI values to their DepositChannel; every other value gives null,
   * and callers then fall back to the enum name.
   */
  fun UPI.toDepositChannel(): DepositChannel? {
    return when (this) {
      UPI.GPAY -> DepositChannel.GOOGLEPAY
      UPI.PHONEPE -> DepositChannel.PHONEPE
      else -> null
    }
  }

  /**
   * Inverse of toDepositChannel for the same two pairs; null and all other channels give null.
   */
  private fun toUpi(upi: DepositChannel?): UPI? {
    return when (upi) {
      DepositChannel.GOOGLEPAY -> UPI.GPAY
      DepositChannel.PHONEPE -> UPI.PHONEPE
      else -> null
    }

  }

  /**
   * Handles CHECK_SHOULD_SHOW_SDK by reporting whether one app is usable. With isSdkFlow true it
   * uses the SDK check; otherwise it matches installed apps by display name. Unknown SDK app names
   * resolve the default error map.
   */
  private fun payWithUpiInternal(map: ReadableMap, promise: Promise) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val appName = map.getString("appName") ?: ""
    if (map.getBoolean("isSdkFlow")) {
      val upiApp = try {
        DepositChannel.valueOf(appName)
      } catch (e: IllegalArgumentException) {
        null
      }
      toUpi(upiApp)?.let { upi ->
        paymentService.checkUpiSdkAvailability(upi, base64, checksum, UpiSdkCheckListener(promise, appName))
      } ?: promise.resolve(errorFromIntent(null))
    } else {
      // Uses the application's React context rather than the bridge reference used elsewhere.
      val context = DreamApplication.getInstance().reactContext
      paymentService.fetchUpiApps(context, base64, checksum, UpiIntentCheckListener(promise, appName))
    }

  }

  /**
   * Runs on the main thread. It reads the auth fields and bankCode, reports any blank values for
   * analytics without stopping the flow, registers the callback for request code 600, and then
   * starts net banking if an activity exists.
   */
  private fun payViaNetBanking(map: ReadableMap, callback: Promise) {
    runOnMainThread {
      val base64 = map.getString("base64") ?: ""
      val checksum = map.getString("checksum") ?: ""
      val bankCode = map.getString("bankCode") ?: ""
      validate(base64, checksum, bankCode)
      ActivityResultDispatcher.setResultCallback { requestCode, resultCode, intent ->
        if (requestCode == 600) {
          if (resultCode == -1) {
            callback.resolve(wrapData(writableMapOf("success" to true)))
          } else {
            callback.resolve(errorFromIntent(intent))
          }
        }
      }
      Dream11ReactBridge.reactContextRef.get()?.currentActivity?.let { currentActivity ->
        paymentService.payViaNetBanking(currentActivity, base64, checksum, bankCode, 600)
      }
    }
  }

  // Tracks which net banking auth params arrived blank
  private fun validate(base64: String, checksum: String, bankCode: String) {
    runSafely {
      if (base64.isBlank() || checksum.isBlank() || bankCode.isBlank()) {
        // For example, a blank bankCode with the other fields filled records PaymentAuthError with
        // base64=false, checksum=false, bankCode=true.
        stateDrawable.trackAnalyticsEvent(
          "PaymentAuthError",
          LinkedHashMap<String, Any>().apply {
            put("base64", base64.isBlank())
            put("checksum", checksum.isBlank())
            put("bankCode", bankCode.isBlank())
          }
        )
      }
    }
  }

  /**
   * Pays with a saved card token and CVV; consentType falls back to ConsentType.NONE when absent
   * or not a constant. Success resolves {data: {isSuccess: true}}, a different key from the other
   * flows.
   */
  fun payViaCard(data: ReadableMap, callback: Promise) {
    val base64 = data.getString("base64") ?: ""
    val checksum = data.getString("checksum") ?: ""
    val cardToken = data.getString("cardToken") ?: ""
    val cvv = data.getString("cvv") ?: ""
    val consentTypeName = data.getString("consentType") ?: ""
    val consentType = try {
      ConsentType.valueOf(consentTypeName)
    } catch (e: IllegalArgumentException) {
      null
    } ?: ConsentType.NONE
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity ?: return
    // The callback for code 909 is registered before the service launches the payment.
    ActivityResultDispatcher.setResultCallback { requestCode, resultCode, intent ->
      if (requestCode == 909) {
        if (resultCode == -1) {
          callback.resolve(wrapData(writableMapOf("isSuccess" to true)))
        } else {
          callback.resolve(errorFromIntent(intent))
        }
      }
    }
    paymentService.payViaSavedCard(currentActivity, 909, base64, checksum, cvv, cardToken, consentType)
  }

  /**
   * Pays with a new card and also saves it. Month and year are read with getInt, and success
   * resolves "success" as the string "true".
   */
  fun saveAndPay(data: ReadableMap, callback: Promise) {
    val base64 = data.getString("base64") ?: ""
    val checksum = data.getString("checksum") ?: ""
    val cardNumber = data.getString("cardNumber") ?: ""
    val cvv = data.getString("cvv") ?: ""
    val month = data.getInt("month")
    val year = data.getInt("year")
    val consentTypeName = data.getString("consentType") ?: ""
    val cardDetails = CardDetails(cardNumber, cvv, month, year)
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity ?: return
    ActivityResultDispatcher.setResultCallback { requestCode, resultCode, intent ->
      if (requestCode == 899) {
        if (resultCode == -1) {
          callback.resolve(wrapData(writableMapOf("success" to "true")))
        } else {
          callback.resolve(errorFromIntent(intent))
        }
      }
    }
    // Consent is parsed after the callback is set; unknown names fall back to NONE, as in
    // payViaCard.
    val consentType = try {
      ConsentType.valueOf(consentTypeName)
    } catch (e: IllegalArgumentException) {
      null
    }
    paymentService.saveCardAndPay(currentActivity, 899, base64, checksum, cardDetails, consentType ?: ConsentType.NONE)
  }

  /**
   * Looks up BIN data for a typed card number and flattens the health data and tokenisation
   * consent data into one map for JS.
   */
  private fun fetchBinInfo(map: ReadableMap, callback: Promise) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val cardNumber = map.getString("cardNumber") ?: ""
    paymentService.fetchBinInfo(base64, checksum, cardNumber, BinDetailsPaymentFlow.NORMAL,
      object : ResponseListener<BinInfo> {
        override fun onEvent(response: Response<BinInfo>) {
          when (response) {
            is Response.Loading -> {

            }
            is Response.Error<*> -> {
              callback.resolve(errorMap(response.throwable as ErrorResult))
            }
            is Response.Complete<*> -> {
              val info = response.data as BinInfo
              // shouldBlock needs both a DOWN health status and shouldBlockOnDownHealth true. A
              // null health gives false, and DOWN with the flag false also gives false.
              val shouldBlock = info.health?.healthStatus == HealthStatus.DOWN &&
                info.health?.shouldBlockOnDownHealth == true
              // When the know-more data is absent, longMessages and bulletPointers become empty
              // arrays, not null.
              val longMessages = WritableNativeArray().apply {
                info.consentData.tokenisationKnowMoreData?.longMessages?.forEach { pushString(it) }
              }
              val bulletPointers = WritableNativeArray().apply {
                info.consentData.tokenisationKnowMoreData?.bulletPointers?.forEach { pushString(it) }
              }
              val binMap = writableMapOf(
                "cardBin" to info.bin,
                "cardIssuer" to info.issuer,
                "cardType" to info.binMetaData.brand,
                "artwork" to info.binMetaData.src,
                "message" to info.health?.message,
                "disablePayment" to info.health?.disablePayment,
                "shouldBlock" to shouldBlock,
                "icon" to info.health?.iconUrl,
                "textColor" to info.health?.textColor,
                "consentType" to info.consentData.consentType.toString(),
                "tokenisationMessages" to writableMapOf(
                  "consentMessage" to info.consentData.consentMessage,
                  "consentInfoText" to info.consentData.consentInfoText,
                  "disableMessage" to info.consentData.disableMessage,
                  "pennyDropInfoText" to info.consentData.pennyDropMessage
                ),
                "tokenisationKnowMoreDetails" to writableMapOf(
                  "headerText" to info.consentData.tokenisationKnowMoreData?.headerText,
                  "longMessages" to longMessages,
                  "bulletPointers" to bulletPointers
                ),
                "preselectConsent" to info.consentData.preSelectConsent
              )
              callback.resolve(wrapData(binMap))
            }
          }
        }
      })
  }

  /**
   * Pays with the linked pay-later account directly through the service; no activity or request
   * code is involved.
   */
  fun payViaPayLater(data: ReadableMap, callback: Promise) {
    val base64 = data.getString("base64") ?: ""
    val checksum = data.getString("checksum") ?: ""
    paymentService.payViaPayLater(base64, checksum, object : ResponseListener<Boolean> {
      override fun onEvent(response: Response<Boolean>) {
        when (response) {
          is Response.Loading -> {

          }
          is Response.Complete<*> -> {
            callback.resolve(wrapData(writableMapOf("success" to true)))
          }
          is Response.Error<*> -> {
            callback.resolve(errorMap(response.throwable as? ErrorResult))
          }
        }
      }
    })
  }

  /**
   * Links a pay-later account through an activity on request code 506. Both outcomes carry
   * walletChannel set to the raw payLaterOption string.
   */
  private fun linkPayLater(map: ReadableMap, callback: Promise) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val payLater = map.getString("payLaterOption") ?: ""
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity ?: return
    ActivityResultDispatcher.setResultCallback { requestCode, resultCode, intent ->
      if (requestCode == 506) {
        if (resultCode == -1) {
          val linkedMap = writableMapOf("walletChannel" to payLater)
          linkedMap.putBoolean("isLinked", true)
          linkedMap.putBoolean("success", true)
          callback.resolve(wrapData(linkedMap))
        } else {
          val errorResult = errorFromIntent(intent)
          errorResult.putString("walletChannel", payLater)
          callback.resolve(errorResult)
        }
      }
    }
    // Unknown or absent option names fall back to PayLaterEnum.LAZY_PAY.
    val payLaterOption = try {
      PayLaterEnum.valueOf(payLater)
    } catch (e: IllegalArgumentException) {
      null
    }
    paymentService.linkPayLater(currentActivity, 506, base64, checksum, payLaterOption ?: PayLaterEnum.LAZY_PAY)
  }

  /**
   * Unlinks without an activity; success resolves {data: {success: <service Boolean>}}.
   */
  private fun unlinkPayLater(map: ReadableMap, callback: Promise) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val payLater = map.getString("payLaterOption") ?: ""
    val listener = object : ResponseListener<Boolean> {
      override fun onEvent(response: Response<Boolean>) {
        when (response) {
          is Response.Loading -> {

          }
          is Response.Error<*> -> {
            callback.resolve(errorMap(response.throwable as? ErrorResult))
          }
          is Response.Complete<*> -> {
            callback.resolve(wrapData(writableMapOf("success" to response.data)))
          }
        }
      }
    }
    val payLaterOption = try {
      PayLaterEnum.valueOf(payLater)
    } catch (e: IllegalArgumentException) {
      null
    }
    paymentService.unlinkPayLater(base64, checksum, listener, payLaterOption ?: PayLaterEnum.LAZY_PAY)
  }

  /**
   * Unlike link and unlink, an unknown option is passed on as null to the availability check. The
   * reply reports walletChannel as the parsed enum or null, with balance set to null.
   */
  fun fetchPayLaterDetails(data: ReadableMap, callback: Promise) {
    val base64 = data.getString("base64") ?: ""
    val checksum = data.getString("checksum") ?: ""
    val payLater = data.getString("payLaterOption") ?: ""
    val listener = object : ResponseListener<PayLaterAvailbilityDetails> {
      override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
        when (response) {
          is Response.Loading -> {

          }
          is Response.Complete<*> -> {
            // Parsed again here to fill walletChannel in the reply.
            val payLaterOption = try {
              PayLaterEnum.valueOf(payLater)
            } catch (e: IllegalArgumentException) {
              null
            }
            val details = response.data as PayLaterAvailbilityDetails
            callback.resolve(
              wrapData(
                writableMapOf(
                  "walletChannel" to payLaterOption,
                  "isLinked" to details.isLinked,
                  "isEligible" to details.isEligible,
                  "balance" to null
                )
              )
            )
          }
          is Response.Error<*> -> {
            callback.resolve(errorMap(response.throwable as? ErrorResult))
          }
        }
      }
    }
    val payLaterOption = try {
      PayLaterEnum.valueOf(payLater)
    } catch (e: IllegalArgumentException) {
      null
    }
    paymentService.checkPayLaterAvailability(base64, checksum, listener, payLaterOption)
  }

  /**
   * Links a wallet through an activity on request code 506 and resolves either {data:
   * {isLinkingFlow, walletChannel, isLinked}} or an error map carrying the LINK_FAILED message.
   * walletChannel must be a Wallet constant name for the launch step.
   */
  fun linkWallet(walletChannel: String, base64: String, checkSum: String, callback: Promise) {
    ActivityResultDispatcher.setResultCallback { requestCode, resultCode, intent ->
      if (requestCode != 506) {
        return@setResultCallback
      }
      if (resultCode == -1) {
        val map = writableMapOf("isLinkingFlow" to true, "walletChannel" to walletChannel)
        // Gson decodes Result.data without a target type, so the data is serialised again and
        // decoded as WalletDetails to read isLinked. A missing extra or a null at any step gives
        // false.
        val isLinked: Boolean? = if (intent != null && intent.hasExtra("result")) {
          intent.getStringExtra("result")
            ?.let { Gson().fromJson(it, Result::class.java) }
            ?.data
            ?.let { Gson().toJson(it, Any::class.java) }
            ?.let { Gson().fromJson(it, WalletDetails::class.java) }
            ?.isLinked
        } else {
          false
        }
        map.putBoolean("isLinked", isLinked ?: false)
        callback.resolve(wrapData(map))
      } else {
        callback.resolve(errorFromIntent(intent, WalletMessages.LINK_FAILED))
      }
    }
    // The launch happens only when a current activity exists.
    Dream11ReactBridge.reactContextRef.get()?.currentActivity?.let { currentActivity ->
      paymentService.linkWallet(currentActivity, 506, base64, checkSum, Wallet.valueOf(walletChannel))
    }
  }

  /**
   * Unlinks through the service and, on success, resolves {data: {isLinkingFlow: false, isLinked:
   * false, walletChannel}}.
   */
  fun unlinkWallet(walletChannel: String, base64: String, checkSum: String, callback: Promise) {
    paymentService.unlinkWallet(base64, checkSum, Wallet.valueOf(walletChannel), object : ResponseListener<Boolean> {
      override fun onEvent(response: Response<Boolean>) {
        when (response) {
          is Response.Loading -> {

          }
          is Response.Complete<*> -> {
            callback.resolve(wrapData(walletUnlinkedMap(walletChannel)))
          }
          is Response.Error<*> -> {
            callback.resolve(errorMap(response.throwable as? ErrorResult))
          }
        }
      }
    })
  }

  /**
   * A link request only launches the 506 activity when an activity is given, and it leaves
   * callback untouched. An unlink request resolves an unwrapped map, not {data: ...}, and
   * isPayLater picks the pay-later or the wallet service call.
   */
  fun updateWalletLink(
    activity: Activity?,
    shouldLink: Boolean,
    walletChannel: String,
    base64: String,
    checkSum: String,
    callback: Promise
  ) {
    if (shouldLink) {
      if (activity != null) {
        paymentService.linkWallet(activity, 506, base64, checkSum, Wallet.valueOf(walletChannel))
      }
      return
    }
    if (isPayLater(walletChannel)) {
      paymentService.unlinkPayLater(base64, checkSum, object : ResponseListener<Boolean> {
        override fun onEvent(response: Response<Boolean>) {
          when (response) {
            is Response.Loading -> {

            }
            is Response.Complete<*> -> {
              callback.resolve(walletUnlinkedMap(walletChannel))
            }
            is Response.Error<*> -> {
              callback.resolve(unlinkErrorMap(walletChannel, response))
            }
          }
        }
      })
    } else {
      paymentService.unlinkWallet(base64, checkSum, Wallet.valueOf(walletChannel), object : ResponseListener<Boolean> {
        override fun onEvent(response: Response<Boolean>) {
          when (response) {
            is Response.Loading -> {

            }
            is Response.Complete<*> -> {
              callback.resolve(walletUnlinkedMap(walletChannel))
            }
            is Response.Error<*> -> {
              callback.resolve(unlinkErrorMap(walletChannel, response))
            }
          }
        }
      })
    }
  }

  /**
   * Builds the link outcome from an activity result without checking the request code. Success
   * reads isLinked the same way linkWallet does; failure resolves isLinked false with a fixed
   * error string. Maps are resolved without the data wrapper.
   */
  fun onWalletLinkResult(resultCode: Int, intent: Intent?, walletChannel: String, callback: Promise) {
    val map = writableMapOf("isLinkingFlow" to true, "walletChannel" to walletChannel)
    if (resultCode == -1) {
      val isLinked: Boolean? = if (intent != null && intent.hasExtra("result")) {
        intent.getStringExtra("result")
          ?.let { Gson().fromJson(it, Result::class.java) }
          ?.data
          ?.let { Gson().toJson(it, Any::class.java) }
          ?.let { Gson().fromJson(it, WalletDetails::class.java) }
          ?.isLinked
      } else {
        false
      }
      map.putBoolean("isLinked", isLinked ?: false)
      callback.resolve(map)
    } else {
      map.putBoolean("isLinked", false)
      map.putString("error", "Wallet Linked Failed")
      callback.resolve(map)
    }
  }

  /**
   * The error reply uses the throwable's message, not an ErrorResult code, and sets isLinkingFlow
   * false.
   */
  private fun unlinkErrorMap(walletChannel: String, error: Response.Error<*>): WritableNativeMap =
    writableMapOf(
      "isLinkingFlow" to false,
      "error" to error.throwable.message,
      "walletChannel" to walletChannel
    )

  private fun walletUnlinkedMap(walletChannel: String): WritableNativeMap =
    writableMapOf(
      "isLinkingFlow" to false,
      "isLinked" to false,
      "walletChannel" to walletChannel
    )

  /**
   * Starts the withdraw activity on request code 9898 with the KYC details;
   * onWithdrawToWalletResult handles results for that code.
   */
  fun withdrawToDreamXWallet(
    activity: Activity,
    base64: String,
    checkSum: String,
    firstName: String,
    lastName: String,
    dob: String,
    pan: String,
    isKycVerified: Boolean,
    amount: Double?
  ) {
    paymentService.withdrawToDreamXWallet(
      activity,
      9898,
      base64,
      checkSum,
      DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), isKycVerified, amount)
    )
  }

  // Reports the withdraw result to JS through the "withdraw_to_wallet" event
  fun onWithdrawToWalletResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?,
    walletName: String,
    appFeature: AppFeature
  ) {
    // Results for other request codes are ignored.
    if (requestCode != 9898) {
      return
    }
    if (resultCode == -1) {
      var responseJson: String? = null
      // Stays 0.0 when the result carries no amount, and is then tracked as "0.0".
      var withdrawnAmount = 0.0
      if (intent != null && intent.hasExtra("result")) {
        val result = intent.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
        // Result's data decodes as a JSON map, so it is read as a PaymentResult (as linkWallet reads
        // WalletDetails); without data, response stays null and the tracked amount stays 0.0.
        val paymentResult = result?.data?.let { Gson().fromJson(Gson().toJson(it), PaymentResult::class.java) }
        if (paymentResult != null) {
          paymentResult.amount?.let { withdrawnAmount = it.toDouble() }
          responseJson = Gson().toJson(paymentResult, PaymentResult::class.java)
        }
      }
      trackWalletLinkedSuccessfullyEvent(appFeature, walletName, withdrawnAmount.toString())
      val context = DreamApplication.getInstance().reactContext
      val map = WritableNativeMap().apply {
        putBoolean("isSuccess", true)
        putString("response", responseJson)
      }
      // Reports to JS through the event emitter rather than a Promise, with isSuccess true even
      // when response is null.
      sendReactEvent(context, "withdraw_to_wallet", ReactEvents.Params.MapParams(map), false)
    } else {
      // With a result extra, an event is sent only when it decodes to a Result carrying an error,
      // using that error's description and code. Otherwise nothing is sent and the method returns.
      if (intent != null && intent.hasExtra("result")) {
        val result = intent.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
        result?.error?.let { error ->
          trackWalletLinkedErrorEvent(appFeature, walletName, error.description)
          val context = DreamApplication.getInstance().reactContext
          val map = WritableNativeMap().apply {
            putBoolean("isSuccess", false)
            putString("message", error.description)
            putString("errorCode", error.code)
          }
          sendReactEvent(context, "withdraw_to_wallet", ReactEvents.Params.MapParams(map), false)
        }
        return
      }
      // With no result extra, this tracks an empty error message and sends only isSuccess false.
      trackWalletLinkedErrorEvent(appFeature, walletName, "")
      val context = DreamApplication.getInstance().reactContext
      val map = WritableNativeMap().apply {
        putBoolean("isSuccess", false)
      }
      sendReactEvent(context, "withdraw_to_wallet", ReactEvents.Params.MapParams(map), false)
    }
  }

  /**
   * Tracks the withdraw success with a NATIVE session id, the withdraw flow, the amount as a
   * string such as "150.0" and the wallet name.
   */
  private fun trackWalletLinkedSuccessfullyEvent(appFeature: AppFeature, walletName: String, amount: String) {
    runSafely {
      appFeature.trackEvent(
        WalletLinkedSuccessfullyEvent(
          SessionIdInfo("NATIVE"),
          FlowAttribute("withdraw"),
          AmountAttribute(amount),
          WalletNameAttribute(walletName)
        )
      )
    }
  }

  /**
   * Tracks the failure under the withdraw flow with the error text and the wallet name.
   */
  private fun trackWalletLinkedErrorEvent(appFeature: AppFeature, walletName: String, errorMessage: String) {
    runSafely {
      trackWalletLinkError(appFeature, errorMessage, walletName, "withdraw")
    }
  }


  // Routes an instrument action coming from JS to its handler
  fun performAction(
    instrument: String,
    action: String,
    data: ReadableMap,
    callback: Promise
  ) {

    // Both auth fields must be present strings, and a missing one rejects rather than resolves;
    // empty strings pass this check.
    val base64 = data.getString("base64")
    val checksum = data.getString("checksum")
    if (base64 == null || checksum == null) {
      callback.reject(ErrorModel("Authentication params insufficient"))
      return
    }
    // Unknown instrument or action names parse to null and fall through to the
    // unsupported-operation rejection. For example, ("CARD", "LINK") rejects with "Unsupported
    // Operation on CARD for action LINK".
    val instrumentType = try {
      Instrument.valueOf(instrument)
    } catch (e: IllegalArgumentException) {
      null
    }
    val actionType = try {
      InstrumentAction.valueOf(action)
    } catch (e: IllegalArgumentException) {
      null
    }
    when (instrumentType) {
      Instrument.CARD -> when (actionType) {
        InstrumentAction.FETCH -> fetchSavedCards(base64, checksum, callback)
        InstrumentAction.DELETE -> deleteSavedCard(base64, checksum, data.getString("cardToken") ?: "", callback)
        InstrumentAction.PAY -> payViaCard(data, callback)
        InstrumentAction.SAVE_AND_PAY -> saveAndPay(data, callback)
        InstrumentAction.FETCH_BIN_INFO -> fetchBinInfo(data, callback)
        else -> callback.reject(unsupportedOperationError(instrument, action))
      }
      Instrument.PAY_LATER -> when (actionType) {
        InstrumentAction.FETCH -> fetchPayLaterDetails(data, callback)
        InstrumentAction.PAY -> payViaPayLater(data, callback)
        InstrumentAction.LINK -> linkPayLater(data, callback)
        InstrumentAction.UNLINK -> unlinkPayLater(data, callback)
        else -> callback.reject(unsupportedOperationError(instrument, action))
      }
      // WALLET FETCH goes to payWithUpi, which fetches wallet details, and PAY goes to wallet
      // auto-debit.
      Instrument.WALLET -> {
        val walletBase64 = data.getString("base64") ?: ""
        val walletChecksum = data.getString("checksum") ?: ""
        val wallet = data.getString("wallet") ?: ""
        when (actionType) {
          InstrumentAction.FETCH -> payWithUpi(data, callback)
          InstrumentAction.PAY -> payViaWalletAutoDebit(data, callback)
          InstrumentAction.LINK -> linkWallet(wallet, walletBase64, walletChecksum, callback)
          InstrumentAction.UNLINK -> unlinkWallet(wallet, walletBase64, walletChecksum, callback)
          else -> callback.reject(unsupportedOperationError(instrument, action))
        }
      }
      Instrument.UPI -> when (actionType) {
        InstrumentAction.FETCH -> getUpiApps(data, callback)
        InstrumentAction.PAY -> payViaUpi(data, callback)
        // CHECK_SHOULD_SHOW_SDK reports one app's availability instead of paying.
        InstrumentAction.CHECK_SHOULD_SHOW_SDK -> payWithUpiInternal(data, callback)
        InstrumentAction.PAY_WITH_VPA -> payWithVpa(data, callback)
        else -> callback.reject(unsupportedOperationError(instrument, action))
      }
      Instrument.NET_BANKING -> when (actionType) {
        InstrumentAction.PAY -> payViaNetBanking(data, callback)
        else -> callback.reject(unsupportedOperationError(instrument, action))
      }
      else -> callback.reject(unsupportedOperationError(instrument, action))
    }
  }

  /**
   * Pays to a typed VPA id through an activity on request code 768, with paymentSuccessCB
   * resolving the outcome.
   */
  private fun payWithVpa(
    map: ReadableMap,
    promise: Promise
  ) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val vpaId = map.getString("vpaId") ?: ""
    val currentActivity = Dream11ReactBridge.reactContextRef.get()?.currentActivity
    currentActivity?.let {
      paymentSuccessCB(768, promise)
      paymentService.payWithVpa(it, 768, base64, checksum, vpaId)
    }
  }

  /**
   * The instrument is shown as the parsed constant when it parses, and as the raw string
   * otherwise.
   */
  private fun unsupportedOperationError(instrument: String, action: String): ErrorModel {
    val instrumentType = try {
      Instrument.valueOf(instrument)
    } catch (e: IllegalArgumentException) {
      null
    }
    return ErrorModel("Unsupported Operation on ${instrumentType ?: instrument} for action $action")
  }

  /**
   * Builds the error map from an activity result: the Result.error in the "result" extra supplies
   * the code and description. A null Intent, a missing extra, or a Result without an error gives
   * code -1 with message, or "Something went wrong" when no message is passed.
   */
  private fun errorFromIntent(
    result: Intent?,
    message: String? = null
  ): WritableNativeMap {
    fun getError(): WritableNativeMap {
      return writableMapOf(
        "error" to writableMapOf(
          "code" to -1,
          "message" to (message ?: "Something went wrong")
        )
      )
    }
    return result?.let {
      if (result.hasExtra("result")) {
        val paymentResult = result.getStringExtra("result")?.let { json -> Gson().fromJson(json, Result::class.java) }
        paymentResult?.error?.let {
          writableMapOf(
            "error" to writableMapOf(
              "code" to it.code,
              "message" to it.description
            )
          )
        } ?: getError()
      } else getError()
    } ?: getError()
  }

  /**
   * isAvailable is mutable because UpiIntentAppsListener marks matched entries available after the
   * lookup; it defaults to false.
   */
  data class UPIApp(val appName: String, val isSdkFlow: Boolean, var isAvailable: Boolean = false) : Serializable

}
