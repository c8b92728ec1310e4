/*
 * Singleton that decides whether a UPI payment route can be used, lists UPI apps and starts the
 * matching payment screen. launchUpi dispatches on the UPI type. Device-app checks, remote app
 * lists and collect availability run as RxJava chains: work subscribes on the io scheduler,
 * results arrive on the main thread, and every subscription goes into the shared
 * compositeDisposable. The device's UPI-capable activities are queried once through the
 * PackageManager, cached in upiAppsInDevice, and matched to remote data or requested names by
 * case-insensitive label. setApplication must run before intentAppStatus, findUpiApp, or the
 * PHONEPE and GPAY paths of launchUpi, because they read the lateinit mApplication.
 */
package upi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppStatus
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.type.Customer
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.api.Input
import o.AlraLinService
import o.GraphQlProvider
import o.PhonePePaymentHandler
import payment.UpiPaymentHandler
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.regex.Pattern

object UpiLauncher {

    /**
     * Null until the first device lookup, then reused for the rest of the process and never reset,
     * so apps installed later in the same process are not seen.
     */
    private var upiAppsInDevice: List<ResolveInfo>? = null

    /**
     * Assigned only by setApplication; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application

    private val upiApiService: AlraLinService by lazy { GraphQlProvider.graphQlInterface() }

    @JvmStatic
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * A null or blank app name means no particular app is required, so intent UPI is reported
     * available without touching the device. Otherwise the device lookup's Boolean is converted by
     * UpiIntentAvailabilityListener.
     */
    private fun checkUpiIntent(
        upiIntentAppName: String?,
        listener: ResponseListener<UpiAvailability>
    ) {
        if (upiIntentAppName.isNullOrBlank()) {
            val availability = UpiAvailability(
                UPI.UPI_INTENT,
                available = true,
                availabilityCode = AvailabilityCode.SUCCESS
            )
            listener.onEvent(Response.Complete(availability))
        } else {
            checkIntentApp(upiIntentAppName, UpiIntentAvailabilityListener(listener))
        }
    }

    /**
     * Reports availability only and launches nothing. Collect is always available with SUCCESS.
     * Intent depends on upiIntentAppName. PhonePe and GPay hand mApplication, base64Request and
     * checksum to their handlers. Any other UPI value produces no callback at all.
     */
    fun launchUpi(
        upi: UPI,
        responseListener: ResponseListener<UpiAvailability>,
        base64Request: String = "",
        checksum: String = "",
        upiIntentAppName: String? = null
    ) {
        when (upi) {
            UPI.UPI_COLLECT -> {
                val availability = UpiAvailability(
                    UPI.UPI_COLLECT,
                    available = true,
                    availabilityCode = AvailabilityCode.SUCCESS
                )
                responseListener.onEvent(Response.Complete(availability))
            }
            UPI.UPI_INTENT -> {
                checkUpiIntent(upiIntentAppName, responseListener)
            }
            UPI.PHONEPE -> {
                val checker = PhonePePaymentHandler(responseListener)
                checker.checkAvailability(mApplication, base64Request, checksum)
            }
            UPI.GPAY -> {
                val checker = UpiPaymentHandler(responseListener)
                checker.checkAvailability(mApplication, base64Request, checksum)
            }
            else -> Unit
        }
    }

    @JvmStatic
    fun setApplication(application: Application) {
        mApplication = application
    }

    /**
     * Logs the blacklist with false; onApps logs the same request with true.
     */
    private fun logUpiBlacklistStatus(base64Request: String) {
        UpiEventOperations.logBlacklist(base64Request, false)
    }

    @JvmStatic
    fun launchGpay(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiOnlyInPlayStore: List<String>?,
        requestCode: Int
    ) {
        // The payment result comes back to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(
            UpiActivity.createUpiIntent(
                activity,
                base64Request,
                checksum,
                UPI.GPAY,
                upiOnlyInPlayStore
            ), requestCode
        )
    }

    /**
     * Fetches the remote intent-app list for this request, merges it with the apps found on the
     * device, and delivers the sorted list as a UpiAppsResponse.
     */
    fun launchUpiIntent(
        context: Context,
        base64Request: String,
        cheksum: String,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        UpiEventOperations.pushUpiAppsRequestEvent(base64Request)
        val authModel = base64Request.asAuthModel()

        fun onApps(it: ArrayList<UpiApp>) {
            UpiEventOperations.logBlacklist(base64Request, true)
            responseListener.onEvent(Response.Complete(UpiAppsResponse(it)))
        }

        // Falls back to the apps found on the device, without remote health data
        fun onError(it: Throwable) {
            loadUpiAppsInDevice(context, responseListener)
        }

        // observeOn(mainThread) comes before flatMap, so getFilteredUpiApps and its PackageManager
        // queries run on the main thread; only the remote call runs on io. On success, onNext
        // reaches onApps (blacklist logged with true) before doOnComplete fires (blacklist logged
        // with false).
        compositeDisposable.add(
            intentApps(authModel, base64Request, cheksum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { data -> getFilteredUpiApps(context, base64Request, data.upiIntentApps) }
                .doOnComplete { logUpiBlacklistStatus(base64Request) }
                .subscribe(::onApps, ::onError)
        )
    }

    private fun intentApps(
        authModel: AuthModel,
        base64Request: String,
        checksum: String
    ): Observable<GetUpiIntentAppListQuery.Data> {
        val merchantKey = authModel.merchantKey
        val accountKey = authModel.accountKey
        // Only the customer id is taken from the auth model; the other Customer fields are
        // Input.absent(), so they are left out of the query.
        val customer = Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent())
        return upiApiService.getUpiIntentAppList(merchantKey, accountKey, customer, checksum, base64Request)
    }

    private fun getFilteredUpiApps(
        context: Context,
        base64Request: String,
        upiAppsFromRemote: List<GetUpiIntentAppListQuery.UpiIntentApp?>?
    ): Observable<ArrayList<UpiApp>> {
        // Keeps device apps in device order, with these cases. A remote match that is not
        // blacklisted is kept with the remote health. A remote match that is blacklisted is
        // dropped. An app with no remote match is kept with null health. Example: the device has
        // App A and App B, and the remote list marks "app a" blacklisted; the result holds only
        // App B with null health, while the event still reports both labels.
        return Observable.create { emitter: ObservableEmitter<ArrayList<UpiApp>> ->
            val filteredAppsList = ArrayList<UpiApp>()
            val resInfo: List<ResolveInfo> = getListOfUpiAppsInDevice(context)
            val appsInDevice = ArrayList<String>()
            for (resolveInfo in resInfo) {
                val appLabel = resolveInfo.loadLabel(context.packageManager).toString()
                appsInDevice.add(appLabel)
                // Stays null in the no-match branch, so apps unknown to the remote list carry no
                // health.
                var upiAppHealth: UpiAppHealth? = null
                val matchingApp = upiAppsFromRemote?.find {
                    // Only the first remote entry whose name matches is used. A null entry or name
                    // is compared as "", which only a blank label could equal.
                    appLabel.equals(it?.name ?: "", ignoreCase = true)
                }
                if (null != matchingApp) {
                    // Blacklisted apps are left out of the list
                    if (!matchingApp.isBlacklisted) {
                        upiAppHealth = matchingApp.health?.asUpiAppHealth()
                        filteredAppsList.add(
                            UpiApp(
                                resolveInfo.activityInfo.name,
                                resolveInfo.activityInfo.packageName,
                                appLabel,
                                upiAppHealth
                            )
                        )
                    }
                } else {
                    filteredAppsList.add(
                        UpiApp(
                            resolveInfo.activityInfo.name,
                            resolveInfo.activityInfo.packageName,
                            appLabel,
                            upiAppHealth
                        )
                    )
                }
            }
            sortUpiAppList(filteredAppsList)
            // appsInDevice holds every label scanned, including blacklisted apps, because each
            // label is added before the match check.
            UpiEventOperations.pushUpiAppsAvailableEvent(base64Request, appsInDevice)

            emitter.onNext(filteredAppsList)
            emitter.onComplete()
        }
    }

    /**
     * Device-only listing that gives every app null health. healthIdOf then returns 0 for every
     * pair, and Collections.sort is stable, so the PackageManager's order is kept. Unlike
     * launchUpiIntent's onError, failures here reach the listener as Response.Error.
     */
    private fun loadUpiAppsInDevice(
        context: Context,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        compositeDisposable.add(
            Observable.create { emitter: ObservableEmitter<ArrayList<UpiApp>> ->
                val upiApps = ArrayList<UpiApp>()
                val resInfo: List<ResolveInfo> = getListOfUpiAppsInDevice(context)
                val appsInDevice = ArrayList<String>()
                for (resolveInfo in resInfo) {
                    val appLabel = resolveInfo.loadLabel(context.packageManager).toString()
                    appsInDevice.add(appLabel)
                    upiApps.add(
                        UpiApp(
                            resolveInfo.activityInfo.name,
                            resolveInfo.activityInfo.packageName,
                            appLabel,
                            null
                        )
                    )
                }
                sortUpiAppList(upiApps)
                emitter.onNext(upiApps)
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { responseListener.onEvent(Response.Complete(UpiAppsResponse(it))) },
                    { responseListener.onEvent(Response.Error(it)) }
                )
        )
    }

    fun fetchUpiAppsInDevice(
        context: Context,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        loadUpiAppsInDevice(context, responseListener)
    }

    @JvmStatic
    fun launchPhonePe(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiOnlyInPlayStore: List<String>?,
        requestCode: Int
    ) {
        // Same as launchGpay except the intent is built for PHONEPE.
        activity.startActivityForResult(
            UpiActivity.createUpiIntent(
                activity,
                base64Request,
                checksum,
                UPI.PHONEPE,
                upiOnlyInPlayStore
            ), requestCode
        )
    }

    @JvmStatic
    fun launchUpiApp(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiApp: UpiApp,
        requestCode: Int
    ) {
        // The UpiApp's activity and package names decide which app UpiActivity opens.
        activity.startActivityForResult(
            UpiActivity.createUpiAppIntent(
                activity,
                base64Request,
                checksum,
                upiApp
            ), requestCode
        )
    }

    /**
     * Checks that a device app has this label, resolves it again with findUpiApp, then launches it
     * through the UpiApp overload. Only ErrorResult failures are shown through showError; any
     * other Throwable reaches onError and is ignored.
     */
    @JvmStatic
    fun launchUpiApp(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiAppName: String,
        requestCode: Int
    ) {
        fun onError(it: Throwable) {
            if (it is ErrorResult) {
                showError(activity, it.code, it.description, requestCode)
            }
        }

        fun launchUpiAppResult(it: UpiApp) {
            launchUpiApp(activity, base64Request, checksum, it, requestCode)
        }

        compositeDisposable.add(
            intentAppStatus(upiAppName)
                .flatMap { upiAppAvailability: UpiAppStatus ->
                    if (upiAppAvailability.isAvailable) {
                        findUpiApp(activity, upiAppName)
                    } else {
                        // Uses the same code and text as findUpiApp's not-found error, so both
                        // failure routes look identical on the error screen.
                        Observable.error<UpiApp>(ErrorResult("FE007", "Upi App not available"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::launchUpiAppResult, ::onError)
        )
    }

    @JvmStatic
    fun launchVpa(
        activity: Activity,
        base64Request: String,
        checksum: String,
        vpa: String,
        requestCode: Int
    ) {
        val matcher = Pattern.compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$").matcher(vpa)
        if (matcher.matches()) {
            activity.startActivityForResult(
                UpiWebViewActivity.newIntent(
                    activity,
                    base64Request,
                    checksum,
                    vpa
                ), requestCode
            )
        } else {
            // An invalid ID goes through the same startActivityForResult path, so the caller
            // receives it under the same requestCode.
            showError(
                activity,
                "GQL02",
                "Invalid UPI ID",
                requestCode
            )
        }
    }

    /**
     * Builds the same intent as launchVpa but without the UPI ID pattern check.
     */
    @JvmStatic
    fun vpaIntent(
        activity: Activity,
        base64Request: String,
        checksum: String,
        vpa: String
    ): Intent = UpiWebViewActivity.newIntent(
        activity,
        base64Request,
        checksum,
        vpa
    )

    /**
     * Collect is available when the remote payload is not disabled, with its health mapped through
     * toUpiAppHealth. A null payload produces UpiCollectAvailability with its default arguments,
     * and a failed call reaches the listener as Response.Error.
     */
    @JvmStatic
    fun checkUpiAppsAvailable(
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UpiCollectAvailability>
    ) {
        val authModel = base64Request.asAuthModel()

        val merchantKey = authModel.merchantKey
        val accountKey = authModel.accountKey
        val customer = Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent())
        val observable = upiApiService.getUpiCollectAvailability(
            merchantKey, accountKey, customer,
            checksum, base64Request
        )

        fun onCollectAvailability(data: UpiCollectAvailabilityQuery.Data) {
            val upiAvailability = data.upiCollectAvailability
            if (upiAvailability != null) {
                val availability = UpiCollectAvailability(
                    !upiAvailability.isDisabled,
                    upiAvailability.health?.toUpiAppHealth()
                )
                responseListener.onEvent(Response.Complete(availability))
            } else {
                responseListener.onEvent(Response.Complete(UpiCollectAvailability()))
            }
        }

        fun notifyCollectError(it: Throwable) {
            responseListener.onEvent(Response.Error(it))
        }

        compositeDisposable.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCollectAvailability, ::notifyCollectError)
        )
    }

    /**
     * Comparator body that subtracts the second app's health identifier from the first, giving
     * ascending order. Example: identifiers 3 and 1 give 2, so the app with 1 comes first. A
     * missing app or health counts as 0, so such apps sort ahead of any positive identifier.
     */
    private fun healthIdOf(upiApp: UpiApp?, upiApp1: UpiApp?): Int {
        return (upiApp?.upiHealth?.healthStatusIdentifier ?: 0) -
                (upiApp1?.upiHealth?.healthStatusIdentifier ?: 0)
    }

    // Apps able to handle a UPI payment URI; looked up once and cached
    private fun getListOfUpiAppsInDevice(context: Context): List<ResolveInfo> {
        // The intent only needs the upi scheme and pay path for activity resolution; the query
        // values do not decide which apps match.
        return upiAppsInDevice ?: run {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx")
            context.packageManager.queryIntentActivities(
                intent, 0
            ).also { upiAppsInDevice = it }
        }
    }

    /**
     * Reduces the status to its Boolean. Errors are forwarded as Response.Error, which
     * UpiIntentAvailabilityListener turns into an unavailable result.
     */
    private fun checkIntentApp(upiIntentAppName: String, listener: ResponseListener<Boolean>) {
        compositeDisposable.add(
            intentAppStatus(upiIntentAppName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listener.onEvent(Response.Complete(it.isAvailable)) },
                    { listener.onEvent(Response.Error(it)) }
                )
        )
    }

    /**
     * Scans device labels for the first case-insensitive match with the name, then emits exactly
     * one UpiAppStatus and completes. It reads labels through mApplication rather than a passed
     * context, so it fails if setApplication has not run.
     */
    private fun intentAppStatus(upiIntentAppName: String): Observable<UpiAppStatus> {
        return Observable.create { emitter: ObservableEmitter<UpiAppStatus> ->
            var isAvailable = false
            val resInfo: List<ResolveInfo> = getListOfUpiAppsInDevice(mApplication.applicationContext)
            for (resolveInfo in resInfo) {
                val appLabel = resolveInfo.loadLabel(mApplication.packageManager).toString()
                if (appLabel.equals(upiIntentAppName, ignoreCase = true)) {
                    isAvailable = true
                    break
                }
            }
            emitter.onNext(UpiAppStatus(upiIntentAppName, isAvailable))
            emitter.onComplete()
        }
    }

    /**
     * A null disablePayment counts as false both for choosing the HealthStatus and for the stored
     * flag. The rank comes from the chosen status, and a null message or icon source becomes "".
     */
    @JvmStatic
    fun GetUpiIntentAppListQuery.Health.asUpiAppHealth(): UpiAppHealth {
        val healthStatus = HealthStatus.getObject(disablePayment ?: false, message)
        return UpiAppHealth(
            healthStatus,
            disablePayment ?: false,
            healthStatus.rank,
            message ?: "",
            icon?.src ?: "",
            textColor,
            backgroundColor
        )
    }

    /**
     * Performs the same mapping as asUpiAppHealth, but for the collect-availability query's Health
     * type.
     */
    @JvmStatic
    fun UpiCollectAvailabilityQuery.Health.toUpiAppHealth(): UpiAppHealth {
        val healthStatus = HealthStatus.getObject(disablePayment ?: false, message)
        return UpiAppHealth(
            healthStatus,
            disablePayment ?: false,
            healthStatus.rank,
            message ?: "",
            icon?.src ?: "",
            textColor,
            backgroundColor
        )
    }

    @JvmStatic
    fun showError(activity: Activity, errorCode: String, errorMessage: String, requestCode: Int) {
        // Errors are shown through UpiActivity and started for result, so the caller gets them
        // through the same onActivityResult path as a payment.
        val intent = UpiActivity.createErrorIntent(activity, errorCode, errorMessage)
        activity.startActivityForResult(intent, requestCode)
    }

    // Orders the apps by their health status identifier, apps without health counting as 0
    private fun sortUpiAppList(upiAppsInDevice: ArrayList<UpiApp>) {
        // Sorts the passed list in place and does not return a copy.
        Collections.sort(upiAppsInDevice, Comparator { upiApp: UpiApp?, upiApp1: UpiApp? ->
            healthIdOf(upiApp, upiApp1)
        })
    }

    /**
     * Looks up apps with the activity but reads labels through mApplication's PackageManager. A
     * found app is built with the caller's upiAppName as its label and null health; no match fails
     * with ErrorResult FE007.
     */
    @JvmStatic
    fun findUpiApp(activity: Activity, upiAppName: String): Observable<UpiApp> {
        return Observable.create { emitter: ObservableEmitter<UpiApp> ->
            val matchingApp = getListOfUpiAppsInDevice(activity).find { resolveInfo ->
                val appLabel = resolveInfo.loadLabel(mApplication.packageManager).toString()
                appLabel.equals(upiAppName, ignoreCase = true)
            }

            matchingApp?.let {
                emitter.onNext(UpiApp(it.activityInfo.name, it.activityInfo.packageName, upiAppName, null))
            } ?: emitter.onError(ErrorResult("FE007", "Upi App not available"))
        }
    }
}
