/*
 * Returns the device key-value storage, reached through the service factory's storage provider, on
 * every call.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import o.KeyValueStore as DeviceStorage

internal object D11StorageInitializer : () -> DeviceStorage {
    override fun invoke(): DeviceStorage =
        ServiceFactory.getInstance().device.get().storageProvider().invoke().storage()
}
