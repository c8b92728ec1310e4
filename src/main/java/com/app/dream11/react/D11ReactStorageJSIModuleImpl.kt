/*
 * Bridges a key-value store to React Native JavaScript. The class loads a native library once, and
 * a blocking call from JS hands the JS runtime pointer to native code so the store can be reached
 * through JSI. getValue and setValue take a type tag of "string", "number" or "boolean" and pass
 * values in as strings, while removeKey and removeAll delete entries. The store is built lazily on
 * first use, and installation succeeds only when the library loaded and a runtime exists.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule as ModuleName
import o.KeyValueStore as Storage

@ModuleName(name = D11ReactStorageJSIModuleImpl.NAME)
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Created on first access, so building the module does not open the store.
     */
    val storage: Storage by lazy(D11StorageInitializer)

    companion object {
        const val NAME = "D11StorageJSIModule"
        private var libraryLoaded = false

        /**
         * Runs once, when the class is first used; a failed load (UnsatisfiedLinkError, an Error)
         * is recorded so module creation still goes on.
         */
        init {
            try {
                System.loadLibrary("d11androidcpp")
                libraryLoaded = true
            } catch (e: Throwable) {
                // a failed library load leaves nothing to install
            }
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installStorageJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder!!

        // A zero pointer means there is no JS runtime yet; then nothing is installed and false is
        // returned.
        if (libraryLoaded && jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        }
        return false
    }

    fun getValue(key: String, type: String, defaultValue: String): Any? {
        return when (type) {
            "string" -> {
                storage.getString(key, defaultValue)
            }
            "number" -> {
                // Numbers come back as strings: default "42" reads an Int; "3000000000" fails
                // toInt, so a Long is read; "abc" fails both and is returned as is.
                val int = try {
                    storage.getInt(key, defaultValue.toInt())
                } catch (e: Exception) {
                    val long = try {
                        storage.getLong(key, defaultValue.toLong())
                    } catch (e: Exception) {
                        defaultValue
                    }
                    // Returns from getValue directly, skipping the Int conversion below.
                    return long.toString()
                }
                int.toString()
            }
            "boolean" -> {
                val defaultBoolean = defaultValue.toBoolean()
                storage.getBoolean(key, defaultBoolean)
            }
            else -> {
                defaultValue
            }
        }
    }

    fun setValue(key: String, type: String, value: String) {
        when (type) {
            "string" -> storage.putString(key, value)
            "number" -> {
                try {
                    // Only values outside Int range go to Long: "3000000000" is stored with
                    // putLong and "42" with putInt; text like "abc" throws in toInt and nothing is
                    // written.
                    if (value.isLong()) {
                        storage.putLong(key, value.toLong())
                    } else {
                        storage.putInt(key, value.toInt())
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
            "boolean" -> {
                // Anything but "true", in any letter case, stores false.
                val bool = value.toBoolean()
                storage.putBoolean(key, bool)
            }
        }
    }

    fun removeKey(key: String) {
        storage.remove(key)
    }

    fun removeAll() {
        storage.clear()
    }

    override fun getName(): String {
        return NAME
    }

    private external fun nativeInstall(runtimePointer: Long)

    // true when the number does not fit into an Int
    private fun String.isLong(): Boolean {
        return try {
            val number = this.toLong()
            number > Integer.MAX_VALUE || number < Integer.MIN_VALUE
        } catch (e: NumberFormatException) {
            false
        }
    }
}
