/*
 * Stand-in for the Amazon Pay hardened SDK's authorization intent (the SDK is not served; the app
 * names it o.AmazonPayAuth): Amazon's authorization page, at the setting amazonpay.auth.url (the
 * loopback stand-in server in runs), opened in the Custom Tab the app built for the merchant.
 * Each of the SDK's entries first runs its start (start below): its records store and its
 * StorePackageVersionWorker (in the tree), enqueued on WorkManager.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.amazon.apay.hardened.worker.StorePackageVersionWorker
import common.KeyValueStore

object AmazonPayAuth {
    const val AUTH_URL_SETTING = "amazonpay.auth.url"

    fun authorizationIntent(context: Context, merchantKey: String, customTabsIntent: CustomTabsIntent): Intent {
        start(context)
        val page = Uri.parse(System.getProperty(AUTH_URL_SETTING, "http://127.0.0.1/amazonpay/authorize"))
            .buildUpon().appendQueryParameter("merchant_key", merchantKey).build()
        return Intent(customTabsIntent.intent).setData(page)
    }

    /**
     * The SDK's start: its records go to the "APAY_RECORDS" preferences, and it enqueues
     * StorePackageVersionWorker, which records the app id and the shopping app's version there.
     * On a device the work library's merged manifest entry sets WorkManager up at the app's start;
     * this build merges no library manifest, so the first start in an app does it.
     */
    fun start(context: Context) {
        val app = context.applicationContext
        KeyValueStore.records = KeyValueStore(app.getSharedPreferences("APAY_RECORDS", Context.MODE_PRIVATE))
        if (WorkManagerImpl.getInstance()?.applicationContext !== app) {
            val configuration = Configuration.Builder().build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        }
        WorkManagerImpl.getInstance(app).enqueue(OneTimeWorkRequest.from(StorePackageVersionWorker::class.java))
    }
}
