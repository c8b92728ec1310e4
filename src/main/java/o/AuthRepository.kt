/*
 * Forwards token, session, login-state, feature-update and remote-config calls to a login feature,
 * and lite profile fetches to a profile feature, returning their values or event streams
 * unchanged.
 */
package o

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate

class AuthRepository {

  /**
   * Resolved from the application component on first access, so the application instance must be
   * set up before any login method runs.
   */
  private val loginFeature: LoginFeature by lazy {
    DreamApplication.getInstance().getAppComponent().loginFeature()
  }

  private val profileFeature: ProfileFeature by lazy {
    DreamApplication.getInstance().getAppComponent().profileFeature()
  }

  fun saveToken(token: String) {
    loginFeature.saveToken(token)
  }

  fun isUserLoggedIn(): Boolean {
    return loginFeature.isUserLoggedIn()
  }

  fun subscribeFeatureUpdate(): EventStream<FeatureUpdate> = loginFeature.subscribeFeatureUpdate()

  fun saveUserSession(session: String) {
    loginFeature.saveUserSession(session)
  }

  fun fetchRemoteConfig(): EventStream<String> = loginFeature.remoteConfig

  fun fetchLiteMyProfile(): EventStream<ProfileLiteQuery.Data> = profileFeature.fetchLiteMyProfile()
}
