/*
 * Keeps an app-wide user log, switched on by a flag read once from the device flag store. log
 * encrypts each tag-and-time entry and appends it as one line to Dream11UserLog/log.txt inside
 * runTask. addUserLog buffers events in memory until logDeviceDetails writes them through log
 * along with a device summary. shareLogIntent offers log.txt through a FileProvider chooser, and
 * interceptorFor feeds OkHttp traffic into the same log.
 */
package o

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.widget.Toast
import androidx.core.content.FileProvider
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.IAppDataProvider
import okhttp3.logging.HttpLoggingInterceptor
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

object UserLogger {

    @JvmStatic
    val dataProvider: IAppDataProvider by lazy(DataProviderSupplier)
    /**
     * Holds events from addUserLog until logDeviceDetails writes them through log.
     */
    private val userLogs: ArrayList<Pair<String, String>> by lazy(EventListSupplier)
    @JvmStatic
    val appContext: Context = DreamApplication.getInstance().applicationContext
    /**
     * Read once when the object initializes, and nothing here reassigns it, so a changed stored
     * flag has no effect until the process restarts; a null anywhere in the chain gives false.
     */
    private var loggingEnabled: Boolean =
        dataProvider?.device?.flagEntry()?.flagStore()?.getBoolean("is_user_logging_enabled_db", false)
            ?: false

    /**
     * JvmOverloads gives Java callers a one-argument form whose time defaults to the current epoch
     * millis as a string.
     */
    @JvmStatic @JvmOverloads
    fun log(tag: String, time: String = System.currentTimeMillis().toString()) {
        if (!loggingEnabled) return
        runTask {
            try {
                // The plain text looks like AppUserLogs::Login,12345 and is encrypted before it
                // reaches disk.
                val logStr = dataProvider.device.encrypt("AppUserLogs::$tag,$time")
                val userlogFolder = File(appContext.filesDir, "Dream11UserLog")
                if (!userlogFolder.exists())
                    userlogFolder.mkdirs()
                val logfile = File(
                    "${appContext.filesDir.absolutePath}/Dream11UserLog",
                    "log.txt"
                )
                if (!logfile.exists())
                    logfile.createNewFile()

                // Append mode keeps earlier entries; each call opens, writes one line and closes
                // the writer, which flushes it.
                val buf = BufferedWriter(FileWriter(logfile, true))
                buf.append(logStr)
                buf.newLine()
                buf.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun addUserLog(tag: String) {
        if (!loggingEnabled) return
        // The timestamp is taken when the event is recorded, not when it is later written.
        userLogs.add(Pair(tag, System.currentTimeMillis().toString()))
    }

    fun logDeviceDetails() {
        if (!loggingEnabled) return
        // A buffered event becomes a tag such as
        // DreamApplication::storeUserLogs::Tapsecond::12345, which carries the recorded time; log
        // then appends the flush time.
        userLogs.forEach { log("DreamApplication::storeUserLogs::${it.first}" + "second::" + it.second) }
        val deviceDetails = appContext.deviceInfo()
        val appVersionName = deviceDetails.appVersionName
        val deviceVersion = deviceDetails.deviceVersion
        val OS = deviceDetails.osName
        val isRooted = deviceDetails.isRooted
        val carrierName = deviceDetails.carrierName
        val manufacturer = deviceDetails.manufacturer
        val model = deviceDetails.model
        val operatorName = deviceDetails.operatorName
        val dataSaverMode = deviceDetails.dataSaverMode
        val powerSaveMode = deviceDetails.powerSaveMode
        // Lists are read by position: index 0 gives down speed and uplevel, index 1 gives up speed
        // and level, so each list needs at least two items.
        val downSpeed = deviceDetails.networkSpeeds.get(0)
        val upSpeed = deviceDetails.networkSpeeds.get(1)
        val uplevel = deviceDetails.wifiSignals.get(0)
        val level = deviceDetails.wifiSignals.get(1)
        val isConnectedWifi = deviceDetails.isConnectedWifi
        // All fields are joined into a single entry that log encrypts and appends like any other.
        log("DreamApplication::DeviceDetails::AppVersionName::$appVersionName" + "DeviceVersion::$deviceVersion" + "OS::$OS" + "IsRooted::$isRooted" + "carrierName::$carrierName" + "manufacturer::$manufacturer" + "model::$model" + "operatorName::$operatorName" + "DataSaverMode::$dataSaverMode" + "PowerSaveMode::$powerSaveMode" + "::Downspeed::$downSpeed" + "UpSpeed::$upSpeed" + "NetworkSpeedWifi::$uplevel" + "level::$level" + "isConnectedWifi::$isConnectedWifi")
    }

    @JvmStatic
    fun shareLogIntent(): Intent? {
        return try {
            // With logging off, or before log.txt exists, the user sees a toast and the caller
            // gets null instead of an intent.
            if (!loggingEnabled) {
                Toast.makeText(appContext, com.app.dream11Pro.R.string.log_not_available, Toast.LENGTH_SHORT).show()
                return null
            }
            val logfile = File(
                "${appContext.filesDir.absolutePath}/Dream11UserLog",
                "log.txt"
            )
            if (!logfile.exists()) {
                Toast.makeText(appContext, com.app.dream11Pro.R.string.log_not_available, Toast.LENGTH_SHORT).show()
                return null
            }
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // FileProvider turns the private file into a content URI for the named authority,
                // and the read grant lets the receiving app open it.
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(appContext, "com.app.dream11Pro.provider", logfile))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            Intent.createChooser(intent, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(appContext, com.app.dream11Pro.R.string.user_log_share_error, Toast.LENGTH_SHORT).show()
            null
        }
    }

    @JvmStatic
    fun interceptorFor(source: String): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor.Logger { message -> logNetwork(source, message) }
        // At BODY level each header and body line of requests and responses reaches logNetwork, so
        // every line becomes its own encrypted entry.
        return HttpLoggingInterceptor(logger).apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    private fun logNetwork(source: String, message: String) {
        // For source "api", a line becomes Network::api::okhttp:: followed by the message.
        log("Network::$source::okhttp::$message")
    }
}
