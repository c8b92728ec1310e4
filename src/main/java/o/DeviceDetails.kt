package o

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import common.TaskRunner
import java.io.File

/** Details of the device and its network, as UserLogger writes them to the user log. */
class DeviceDetails(
    val appVersionName: String,
    val deviceVersion: String,
    val osName: String,
    val isRooted: Boolean,
    val carrierName: String,
    val manufacturer: String,
    val model: String,
    val operatorName: String,
    val dataSaverMode: Boolean,
    val powerSaveMode: Boolean,
    /** Down and up bandwidth of the active network, kbps (0 when unknown). */
    val networkSpeeds: List<Int>,
    /** Wi-Fi signal as RSSI and as a level 0-4 (0 when not on Wi-Fi). */
    val wifiSignals: List<Int>,
    val isConnectedWifi: Boolean,
)

fun Context.deviceInfo(): DeviceDetails {
    val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val power = getSystemService(Context.POWER_SERVICE) as PowerManager?
    val capabilities = connectivity?.let { it.getNetworkCapabilities(it.activeNetwork) }
    val onWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    @Suppress("DEPRECATION")
    val rssi = if (onWifi) (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo?.rssi ?: 0 else 0
    @Suppress("DEPRECATION")
    val versionName = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""
    return DeviceDetails(
        appVersionName = versionName,
        deviceVersion = Build.VERSION.RELEASE ?: "",
        osName = "Android",
        isRooted = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() },
        carrierName = telephony?.simOperatorName ?: "",
        manufacturer = Build.MANUFACTURER ?: "",
        model = Build.MODEL ?: "",
        operatorName = telephony?.networkOperatorName ?: "",
        dataSaverMode = connectivity?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED,
        powerSaveMode = power?.isPowerSaveMode ?: false,
        networkSpeeds = listOf(capabilities?.linkDownstreamBandwidthKbps ?: 0, capabilities?.linkUpstreamBandwidthKbps ?: 0),
        wifiSignals = listOf(rssi, if (onWifi) WifiManager.calculateSignalLevel(rssi, 5) else 0),
        isConnectedWifi = onWifi,
    )
}

/** Runs task off the main thread (UserLogger writes its file this way). */
fun runTask(task: () -> Unit) {
    TaskRunner.execute(task)
}
