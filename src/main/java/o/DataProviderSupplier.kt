/*
 * Lazy initializer returning the provider held by the DataHolderFactory instance.
 */
package o

import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider

object DataProviderSupplier : () -> IAppDataProvider {
    override fun invoke(): IAppDataProvider {
        return DataHolderFactory.getInstance().provider
    }
}
