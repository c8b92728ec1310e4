package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import common.AppController
import common.AppDependencies

/**
 * The app's build values that payment screens are opened with: version and site; the app's hash is
 * UserDataManager's getAppSHA1.
 */
class AppDefaults : UserDataManager(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().provider) {
    fun getDeviceVersion(): String = AppDependencies.getInstance().getInitSettings().getVersionName()

    fun getSiteId(): String = AppController().getGameConfig()?.getWlsId().orEmpty()
}
