/*
 * Creates a new CacheController on each call, used as a lazy initializer.
 */
package o

import com.app.dream11.core.service.cache.CacheController

object CacheControllerFactory : () -> CacheController {
    override fun invoke(): CacheController {
        return CacheController()
    }
}
