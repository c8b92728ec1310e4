/*
 * Stand-in for the Storyly SDK's product data core (an outside SDK no registry serves): the
 * product and catalog models, the product feed response and its serializer, the network
 * response, the product store and the resolver that fetches the feed from the Storyly product
 * API, here the stand-in server (setting "storyly.api.url", GET products?token=<storylyId>).
 * Only the members the tree's files call (the processing package).
 */
package com.fentavio.storyly.core

import com.fentavio.storyly.data.managers.processing.NonHiddenFilter
import com.fentavio.storyly.data.managers.processing.ProductListMapper
import com.fentavio.storyly.data.managers.processing.ProductStringSelector
import com.fentavio.storyly.data.managers.processing.VisibleUnlockedFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

data class ProductVariant(val name: String, val value: String) {
    val id: String get() = "$name=$value"
}

data class Product(
    val productId: String,
    val productGroupId: String,
    val title: String,
    val url: String,
    val desc: String?,
    val price: Float,
    val salesPrice: Float?,
    val currency: String,
    val imageUrls: List<String>?,
    val variants: List<ProductVariant>,
) {
    var attributes: Map<String, String>? = null
        private set
    var metadata: Map<String, String>? = null
        private set

    fun setAttributes(value: Map<String, String>?) { attributes = value }
    fun setMetadata(value: Map<String, String>?) { metadata = value }
}

/** A product as a story's product layer names it. */
data class ProductItem(val productId: String, val hidden: Boolean = false, val unlocked: Boolean = true) {
    fun toProduct() = Product(productId, "", "", "", null, 0f, null, "", null, emptyList())
}

class ProductCatalog(val items: List<ProductItem>?)

/** The product list settings of the config: whether locked (not yet unlocked) items are listed. */
class ProductListSettings(private val includeLocked: Boolean = false) {
    fun options(): ProductListSettings = this
    val showsLocked: Boolean get() = includeLocked
}

enum class ProductFeedState { Idle, Fetching, Ready, Failed }

class NetworkPayload(val body: String?, val error: String?)

class NetworkResponse(val status: Status, val payload: NetworkPayload) {
    enum class Status { Loading, Error, Success }
}

typealias ProductRequestCallback = (NetworkResponse) -> Unit

class ProductFeedResponse(val products: List<Dto>?) {
    class Variant(val name: String?, val value: String?)
    class Dto(
        val productId: String?, val productGroupId: String?, val title: String?, val url: String?,
        val description: String?, val price: Double?, val salesPrice: Double?, val currency: String?,
        val imageUrls: List<String>?, val variants: List<Variant>?,
        val attributes: Map<String, String>?, val metadata: Map<String, String>?,
    )

    companion object {
        /** Reads the feed's JSON ({"products": [...]}); a malformed feed throws. */
        val serializer: KSerializer<ProductFeedResponse> = object : KSerializer<ProductFeedResponse> {
            override val descriptor = buildClassSerialDescriptor("ProductFeedResponse")
            override fun serialize(encoder: Encoder, value: ProductFeedResponse) = throw SerializationException("decode only")
            override fun deserialize(decoder: Decoder): ProductFeedResponse {
                val root = (decoder as JsonDecoder).decodeJsonElement().jsonObject
                return ProductFeedResponse(root.list("products")?.map { e ->
                    val o = e.jsonObject
                    Dto(o.str("product_id"), o.str("product_group_id"), o.str("title"), o.str("url"),
                        o.str("desc"), o.str("price")?.toDouble(), o.str("sales_price")?.toDouble(), o.str("currency"),
                        o.list("media")?.map { it.jsonPrimitive.content },
                        o.list("variants")?.map { Variant(it.jsonObject.str("name"), it.jsonObject.str("value")) },
                        o.map("attributes"), o.map("metadata"))
                })
            }
        }

        private fun JsonObject.str(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        private fun JsonObject.list(key: String): List<JsonElement>? = get(key)?.takeIf { it !is JsonNull }?.jsonArray
        private fun JsonObject.map(key: String): Map<String, String>? =
            (get(key) as? JsonObject)?.mapValues { it.value.jsonPrimitive.content }
    }
}

/** The products of the last feed, guarded by its own lock. */
class ProductsHolder {
    var value: Set<Product> = emptySet()
    fun get(): Set<Product> = synchronized(this) { value }
}

class ProductStore(private val onProducts: (List<Product>) -> Unit) {
    val productsHolder = ProductsHolder()

    /** Lists the feed's products that the catalog's visible items name. */
    fun updateItems(items: List<ProductItem>, options: ProductListSettings) {
        val ids = items.filter(if (options.showsLocked) NonHiddenFilter else VisibleUnlockedFilter).map(ProductStringSelector).toSet()
        onProducts(productsHolder.get().filter { it.productId in ids })
    }
}

class ProductResolver(private val manager: ProductDataManager) {
    /** Fetches the feed and hands the response to the callback. */
    suspend fun resolve(callback: ProductRequestCallback): NetworkResponse = withContext(Dispatchers.IO) {
        val response = try {
            val base = System.getProperty(ProductDataManager.API_URL) ?: throw IllegalStateException("no Storyly API")
            val conn = URL(base + "products?token=" + URLEncoder.encode(manager.config().id(), "UTF-8")).openConnection() as HttpURLConnection
            val code = conn.responseCode
            if (code in 200..299) NetworkResponse(NetworkResponse.Status.Success, NetworkPayload(conn.inputStream.reader().readText(), null))
            else NetworkResponse(NetworkResponse.Status.Error, NetworkPayload(null, "Storyly product request failed: $code"))
        } catch (e: Exception) {
            NetworkResponse(NetworkResponse.Status.Error, NetworkPayload(null, e.message))
        }
        callback(response)
        response
    }

    /** Lists the catalog's items: from the feed when one came, else as bare products. */
    fun update(items: List<ProductItem>, options: ProductListSettings) {
        if (manager.productStore().productsHolder.get().isNotEmpty()) manager.productStore().updateItems(items, options)
        else manager.listener?.onProducts(ProductListMapper(ProductCatalog(items)) ?: emptyList())
    }
}
