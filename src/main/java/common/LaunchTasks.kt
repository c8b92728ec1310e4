package common

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.app.dream11.model.NewEvents

/**
 * The launcher's start-up steps: hands the launch intent's link to the deep-link manager, times
 * the launch up to the first screen and reports an organic launch.
 */
object LaunchTasks {
  private val steps = LinkedHashMap<String, Long>()
  private var application: Application? = null

  @JvmStatic
  var launchUri: Uri? = null
    private set

  private fun mark(step: String) {
    synchronized(steps) { steps[step] = System.currentTimeMillis() }
  }

  @JvmStatic
  fun steps(): List<String> = synchronized(steps) { steps.keys.toList() }

  @JvmStatic
  fun processIntent(intent: Intent?) {
    launchUri = intent?.data
    // The link is held (and its referral, offer and test-run values applied) until it is opened.
    launchUri?.let { DeepLinks.manager.setDeepLink(it.toString(), true) }
    mark("processIntent")
  }

  @JvmStatic
  fun initialize() = mark("initialize")

  @JvmStatic
  fun restoreSession() = mark("restoreSession")

  @JvmStatic
  fun scheduleSync() = mark("scheduleSync")

  @JvmStatic
  fun warmUp() = mark("warmUp")

  @JvmStatic
  fun trackOrganicLaunch() {
    mark("organicLaunch")
    AppController().trackEvent(NewEvents("OrganicLaunch"))
  }

  @JvmStatic
  fun attach(application: Application) {
    this.application = application
    mark("attach")
  }

  @JvmStatic
  fun markScreenLoaded() {
    mark("screenLoaded")
  }

  /** Reports how long the launch took up to the first screen. */
  @JvmStatic
  fun flushPending() {
    val start = AppController().getLaunchConfig().processStartMillis
    val loaded = synchronized(steps) { steps["screenLoaded"] } ?: return
    AppController().trackEvent(NewEvents("LaunchTime").addProperty("durationMs", loaded - start))
  }
}
