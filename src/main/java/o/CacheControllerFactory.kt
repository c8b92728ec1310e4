/*
 * Returns a new CacheController on each call, serving as a lazy initializer.
 */
package o

import com.app.dream11.core.service.cache.CacheController

object CacheControllerFactory : () -> CacheController {
    override fun invoke() = CacheController()
}
