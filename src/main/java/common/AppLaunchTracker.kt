package common

/** Times the launch from process start (the launch config) to the home screen. */
class AppLaunchTracker private constructor() {
  var launchConfig: AppController.LaunchConfig? = null
    private set

  fun init(launchConfig: AppController.LaunchConfig) {
    this.launchConfig = launchConfig
  }

  companion object {
    private val instance = AppLaunchTracker()

    @JvmStatic
    fun getInstance(): AppLaunchTracker = instance
  }
}
