package common

/** The app-launch analytics event. */
object AppLaunchEvent {
  @JvmStatic
  fun getEventName(): String = "AppLaunch"
}
