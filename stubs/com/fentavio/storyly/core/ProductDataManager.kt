/*
 * Stand-in for the Storyly SDK's product data manager (an outside SDK no registry serves): holds
 * the feed state, the JSON reader, the catalog of the shown story and the product store; fetch()
 * runs the tree's product pipeline (the processing package) against the product API.
 */
package com.fentavio.storyly.core

import com.fentavio.storyly.data.managers.processing.ErrorReporter
import com.fentavio.storyly.data.managers.processing.JsonDefaultsConfigurer
import com.fentavio.storyly.data.managers.processing.JsonLenientConfigurer
import com.fentavio.storyly.data.managers.processing.JsonOptionsConfigurer
import com.fentavio.storyly.data.managers.processing.ProductFetchCoroutine
import com.fentavio.storyly.data.managers.processing.ProductsResponseHandler
import com.fentavio.storyly.data.managers.processing.ProductsUpdateAction
import com.fentavio.storyly.data.managers.processing.StateUpdateCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ProductDataManager(private val config: ProductFeedConfig, val listener: Listener?) {
    interface Listener {
        fun onProducts(products: List<Product>)
        fun onFailure(message: String?)
    }

    class ProductFeedConfig(private val id: String, private val settings: ProductListSettings) {
        fun id(): String = id
        fun productConfig(): ProductListSettings = settings
    }

    /** The catalog (product items) of the story shown last. */
    class CatalogState {
        @Volatile private var latest: ProductCatalog? = null
        fun latest(): ProductCatalog? = latest
        fun push(catalog: ProductCatalog?) { latest = catalog }
    }

    val stateDelegate: ReadWriteProperty<Any?, ProductFeedState> = Delegates.observable(ProductFeedState.Idle) { _, _, _ -> }
    var state: ProductFeedState by stateDelegate
        private set
    val jsonDelegate: Lazy<Json> = lazy { Json { JsonDefaultsConfigurer(this); JsonLenientConfigurer(this); JsonOptionsConfigurer(this) } }
    val catalogState = CatalogState()
    private val store = ProductStore { listener?.onProducts(it) }
    private val resolver = ProductResolver(this)
    @Volatile var fetching = false
        private set

    fun config(): ProductFeedConfig = config
    fun productStore(): ProductStore = store
    fun resolver(): ProductResolver = resolver
    fun setFetching(value: Boolean) { fetching = value; if (!value && state == ProductFeedState.Fetching) state = ProductFeedState.Ready }

    fun notifyFailure(message: String?) {
        state = ProductFeedState.Failed
        listener?.onFailure(message)
    }

    fun handleFailure(payload: NetworkPayload) { ErrorReporter(this)(payload.error) }

    /** Fetches the feed (blocking the calling worker thread) and lists the catalog's products. */
    fun fetch() = runBlocking {
        fetching = true
        StateUpdateCoroutine(this@ProductDataManager, ProductFeedState.Fetching)(this)
        ProductFetchCoroutine(this@ProductDataManager, ProductsResponseHandler(this@ProductDataManager))(this)
    }

    /** A story with a product layer was shown: list its products. */
    fun showCatalog(catalog: ProductCatalog) {
        catalogState.push(catalog)
        ProductsUpdateAction(this, config.productConfig())()
    }

    companion object {
        const val API_URL = "storyly.api.url"
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ProductDataManager::state)
    }
}
