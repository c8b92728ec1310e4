/*
 * Mutable node of product feed processing with status, type, two optional entry references, and an
 * optional parent link forming a chain.
 */
package o

import com.fentavio.storyly.data.managers.processing.d
import com.fentavio.storyly.data.managers.processing.f

internal class ProductFeedState(
    var status: d,
    var type: f,
    var products: ValueRef<ProcessingEntry>?,
    var productGroups: ValueRef<ProcessingEntry>?,
    var parent: ProductFeedState?
)
