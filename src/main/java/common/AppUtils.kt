package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import com.app.dream11.dream11.DreamApplication
import java.io.Serializable

/** Small checks on texts, URLs, versions, bundles and the build. */
object AppUtils {
  /**
   * Whether this build is the Play Store one: any build but the website one (BuildFlags.isWebBuild;
   * the proProd flavour, package com.app.dream11Pro, is installed from the website).
   */
  val IS_PLAY_STORE_BUILD: Boolean get() = !BuildFlags.isWebBuild

  /** Updates outside the Play Store are downloaded and installed by the app itself. */
  val useDirectApkInstall: Boolean get() = !IS_PLAY_STORE_BUILD

  /** The Play Store's in-app update flow applies only to the Play Store build. */
  val isInAppUpdateEnabled: Boolean get() = IS_PLAY_STORE_BUILD

  @JvmStatic
  fun hideKeyboard(context: Context?) {
    val activity = context as? Activity ?: return
    val view = activity.currentFocus ?: activity.window?.decorView ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
  }

  @JvmStatic
  fun showKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
  }

  /** Opens the system share sheet (titled title) for text. */
  @JvmStatic
  fun shareText(context: Context?, title: String, text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context?.startActivity(Intent.createChooser(send, title))
  }

  @JvmStatic
  fun isNotNullOrEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

  /** The in-app web view's flow state for url, with its title and whether it shows a toolbar. */
  @JvmStatic
  fun createWebViewFlowState(url: String, title: String, showToolbar: Boolean): FlowState =
    FlowState(FlowStates.WEBVIEW).apply {
      putExtra("url", url)
      putExtra("title", title)
      putExtra("showToolbar", showToolbar)
    }

  @JvmStatic
  fun putExtrasInIntent(extras: Map<String, Serializable>?, intent: Intent) {
    extras?.forEach { (key, value) -> intent.putExtra(key, value) }
  }

  /** Keeps the user's segment values (the UTM values JS passes) and how often JS refreshes them. */
  @JvmStatic
  fun updateUserSegment(utmValues: String?, refreshIntervalSeconds: Double) {
    DreamApplication.getInstance().getSharedPreferences("user_segment", 0).edit()
      .putString("utm_values", utmValues).putLong("refresh_interval", refreshIntervalSeconds.toLong()).apply()
  }

  /** Opens the app's store listing (the market app, else the web page). */
  @JvmStatic
  fun openPlayStoreListing(activity: Activity) {
    try {
      activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    } catch (e: ActivityNotFoundException) {
      activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
    }
  }

  /** A toast of title and message from JS (its success and warning variants look the same here). */
  @JvmStatic
  fun showToast(activity: Activity, anchor: View, title: String?, message: String?, isSuccess: Boolean) {
    AppToastUtils.showToast(activity, title, message)
  }

  @JvmStatic
  fun showWarningToast(activity: Activity, anchor: View, title: String?, message: String?) {
    AppToastUtils.showToast(activity, title, message)
  }

  @JvmStatic
  fun isEmulator(): Boolean =
    Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric") ||
      Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
      Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")

  /** The bundle's Serializable values by key (others are left out). */
  @JvmStatic
  fun bundleToMap(bundle: Bundle): Map<String, Serializable> {
    val map = HashMap<String, Serializable>()
    for (key in bundle.keySet()) {
      val value = bundle.get(key)
      if (value is Serializable) map[key] = value
    }
    return map
  }

  @JvmStatic
  fun isEmptyText(text: String?): Boolean = text == null || text.trim().isEmpty()

  @JvmStatic
  fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()

  @JvmStatic
  fun isUrl(text: String?): Boolean = text != null && Patterns.WEB_URL.matcher(text).matches()

  /** A bound of -1 is open: -1..-1 takes every version. */
  @JvmStatic
  fun isVersionInRange(version: Int, minVersion: Int, maxVersion: Int): Boolean =
    (minVersion == -1 || version >= minVersion) && (maxVersion == -1 || version <= maxVersion)

  /** The value of a URL's query parameter key, or null. */
  @JvmStatic
  fun getQueryParameter(url: String?, key: String): String? =
    if (url.isNullOrEmpty()) null else runCatching { Uri.parse(url).getQueryParameter(key) }.getOrNull()

  /** Whether a URL path's segments hold segment (whole segment, exact case). */
  @JvmStatic
  fun containsSegment(segments: List<String>?, segment: String): Boolean = segments?.contains(segment) ?: false

  @JvmStatic
  fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

  /** A link's query values by name (an absent or unparsable link gives none). */
  @JvmStatic
  fun parseQueryParams(link: String?): Map<String, String> {
    val uri = link?.takeIf { it.isNotBlank() }?.let { android.net.Uri.parse(it) } ?: return emptyMap()
    return runCatching { uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() } }.getOrDefault(emptyMap())
  }

  /** The in-app web view's flow state for url, with its title and its toolbar. */
  @JvmStatic
  fun createWebViewState(url: String, title: String): FlowState = createWebViewFlowState(url, title, true)

  /** Whether this is a debuggable build (read at class load). */
  @JvmField
  val isDebug: Boolean = isDebugBuild()

  @JvmStatic
  fun isDebugBuild(): Boolean {
    val app = DreamApplication.getInstance() ?: return false
    return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
  }
}
