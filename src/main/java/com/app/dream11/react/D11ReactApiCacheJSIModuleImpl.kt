/*
 * Exposes a native API cache to JS. A synchronous bridge method installs a JSI binding into the JS
 * runtime through the native library loaded in the companion, and plain Kotlin methods delegate to
 * an ApiCache obtained lazily from the service factory. Installing needs both the loaded library
 * and a live JS context.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import o.ApiCache

@ReactModule(name = D11ReactApiCacheJSIModuleImpl.NAME)

class D11ReactApiCacheJSIModuleImpl(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    /**
     * Resolved on the first use of the delegating methods, not when the module is created.
     */
    private val apiCache: ApiCache by lazy {
        ServiceFactory.getInstance().device.get().storageProvider().invoke().getApiCache()
    }

    companion object {
        private var libraryLoaded = false

        // A failed load (UnsatisfiedLinkError, an Error: no native library in this host) is
        // recorded, so module creation still goes on.
        init {
            try {
                System.loadLibrary("d11androidcpp");
                libraryLoaded = true
            } catch (exception: Throwable) {
            }
        }

        const val NAME = "D11ApiCacheJSIModule"
    }

    override fun getName(): String {
        return NAME
    }

    private external fun nativeInstall(jsi: Long)

    /**
     * Blocking and synchronous, so JS receives the Boolean directly; it is true only when the
     * library loaded and the JS context pointer is non-zero.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installApiCacheJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder!!
        if (libraryLoaded && jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        }
        return false
    }

    fun getAll() = apiCache.all()

    fun getAllKeys() = apiCache.allKeys()

    fun deleteByKeys(keys: ArrayList<String>) = apiCache.deleteByKeys(keys)

    fun deleteAll() = apiCache.deleteAll()


}
