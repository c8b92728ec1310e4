package common

import android.content.res.Resources

/** Applies device settings to the home state (the sports the home tabs show come from the games). */
object HomeConfigurator {
  @JvmStatic
  fun configure(appController: AppController, homeController: HomeController, resources: Resources) {
    val slugs = appController.getGames().mapNotNull { it.getWLSSlug() }
    if (slugs.isNotEmpty()) {
      ReactNavigator.setSports(slugs)
    }
  }
}
