package o

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.app.ActivityManager
import android.telephony.TelephonyManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder as GsonSetup
import com.google.gson.ToNumberPolicy

object DeviceInfo {
    /**
     * The Gson object
     *
     * @return Gson
     */
    fun gson(): Gson {
        // LONG_OR_DOUBLE parses untyped integral JSON numbers as Long and the rest as Double.
        // Gson's default turns all of them into Double, so 3 would become 3.0.
        val gson = GsonSetup()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()
        return gson
    }

    fun packageName(context: Context): String {
        return context.packageName
    }

    fun packageInfo(context: Context): PackageInfo {
        // Flags 0 requests no optional package data.
        return context.packageManager
            .getPackageInfo(packageName(context), 0)
    }

    /**
     * Get the version name of this application.
     *
     * @return version name
     */
    fun versionName(context: Context): String {
        return packageInfo(context).versionName!!
    }

    /**
     * Get the manufacturer of the device.
     *
     * @return The manufacturer
     */
    fun manufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * Get the size of the screen as a string.
     *
     * @return the screen size as a string
     */
    fun screenSize(context: Context): String {
        val display = context.resources.displayMetrics
        // Height comes first and both values follow the current orientation, so a portrait
        // 1080×1920 screen gives "1920x1080".
        return display.heightPixels.toString() + 'x'.toString() + display.widthPixels.toString()
    }

    /**
     * Get the model name of the device.
     *
     * @return The model name
     */
    fun model(): String {
        return Build.MODEL
    }

    /**
     * Get the display information
     *
     * @return The display information
     */
    fun displayBuild(): String {
        return Build.DISPLAY
    }

    /**
     * Check if the specific permission is enabled for this application.
     *
     * @param context    The context
     * @param permission The permission as a string value
     * @return `true` if the permission is enabled for this application, `false` if not.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        // This also passes when this process itself holds the permission, even outside an IPC
        // call.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Method for getting if the device is currently connected to any type of network (including e.g. Wifi, LTE, DSL)
     *
     * @param context The context
     * @return true if there is a connection, false if not connected and if permission is missing
     */
    fun isNetworkAvailable(context: Context): Boolean {
        //Manifest.permission.ACCESS_NETWORK_STATE
        val access_network_state = "android.permission.ACCESS_NETWORK_STATE"
        // Without the permission the result is false, because ConnectivityManager queries would
        // throw a SecurityException.
        if (hasPermission(context, access_network_state)) {
            val connectivityManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // activeNetwork only exists from API 23. It reports whether there is a default
            // network, not whether that network reaches the internet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.activeNetwork
                return networkInfo != null
            } else {
                // Before API 23 the deprecated NetworkInfo is used, and a connection that is still
                // being set up also counts.
                @Suppress("deprecation") val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }
        return false
    }

    fun osName(): String {
        return "Android"
    }

    /** The application's label. */
    fun appName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    /** The name of the registered network operator, empty when there is none. */
    fun networkProvider(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.networkOperatorName ?: ""
    }

    /** Whether this process is visible to the user (foreground or visible importance). */
    fun isAppVisible(context: Context): Boolean {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
