/*
 * Holds a lazily created, thread-safe map keyed and valued by any object.
 */
package core

import java.util.concurrent.ConcurrentHashMap

internal object ConcurrentMapHolder {

    private val map by lazy { ConcurrentHashMap<Any, Any>() }
}
