/*
 * Handles a finished product request by branching on the status ordinal: 1 hands the payload to
 * the manager's failure handler, 2 decodes the body into Products and stores them, and other
 * ordinals do nothing. Decoded products fill the store's holder before the store refreshes its
 * items, and problems are reported through notifyFailure rather than thrown.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.NetworkResponse
import com.fentavio.storyly.core.Product
import com.fentavio.storyly.core.ProductDataManager
import com.fentavio.storyly.core.ProductFeedResponse
import com.fentavio.storyly.core.ProductVariant
import kotlin.Unit
import kotlin.Function1

/**
 * Response of product call is being handled in this Lambda
 *
 */
class ProductsResponseHandler(
    val model: ProductDataManager,
) : Function1<NetworkResponse, Unit> {
    override fun invoke(networkResponse: NetworkResponse): Unit {
        when (networkResponse.status.ordinal) {
            1 -> model.handleFailure(networkResponse.payload)
            2 -> {
                val value = networkResponse.payload
                // An empty id stops here, so nothing is parsed and the fetching flag is left
                // unchanged.
                if (model.config().id().isEmpty()) {
                    model.notifyFailure("Please set storylyId to a valid value. storylyId is " + model.config().id())
                } else {
                    // Parsing runs only while the holder is empty; once a set is stored, later
                    // responses go straight to clearing the fetching flag.
                    if (model.productStore().productsHolder.get().isEmpty()) {
                        val body = value.body
                        // A null body and a decode exception both leave parsedResponse null, which
                        // is reported below as a parse failure.
                        val parsedResponse: ProductFeedResponse? = if (body != null) {
                            try {
                                model.jsonDelegate.value.decodeFromString(ProductFeedResponse.Companion.serializer, body)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }

                        if (parsedResponse != null) {
                            val store = model.productStore()
                            val products: Set<Product> = parsedResponse.products?.map { dto ->
                                val variants = dto.variants?.map { variant ->
                                    ProductVariant(variant.name ?: "", variant.value ?: "")
                                }
                                // A missing price becomes 0.0F but a missing salesPrice stays
                                // null; a price of 19.5 goes through Double to 19.5F.
                                val product = Product(
                                    dto.productId ?: "",
                                    dto.productGroupId ?: "",
                                    dto.title ?: "",
                                    dto.url ?: "",
                                    dto.description,
                                    dto.price?.toDouble()?.toFloat() ?: 0.0F,
                                    dto.salesPrice?.toDouble()?.toFloat(),
                                    dto.currency ?: "",
                                    dto.imageUrls,
                                    variants ?: emptyList(),
                                )
                                product.setAttributes(dto.attributes)
                                product.setMetadata(dto.metadata)
                                product
                            }?.toSet() ?: emptySet()
                            val holder = store.productsHolder
                            // The holder is replaced under its own monitor; toSet above drops
                            // Products that are equal.
                            synchronized(holder) {
                                holder.value = products
                            }
                            // Runs after the holder is filled; with no latest catalog it receives
                            // an empty item list.
                            model.productStore().updateItems(
                                model.catalogState.latest()?.items ?: emptyList(),
                                model.config().productConfig().options(),
                            )
                        }

                        if (parsedResponse == null) {
                            model.notifyFailure("Storyly product data parse failed")
                        }
                    }
                    // Cleared whether or not parsing ran or succeeded, but only with a non-empty
                    // id.
                    model.setFetching(false)
                }
            }
        }
        return Unit
    }
}
