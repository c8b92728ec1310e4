package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.IAppDataProvider;

/**
 * Base of the app's data helpers (written: o/SplitApkHelper extends it without
 * holding it): the app's data and its component (the services), and the signed-in user's id.
 */
public abstract class AppDataHelper {
    protected final IAppDataProvider provider;
    protected final ServiceFactory component;

    protected AppDataHelper(IAppDataProvider provider, ServiceFactory component) {
        this.provider = provider;
        this.component = component;
    }

    public abstract int getUserId();
}
