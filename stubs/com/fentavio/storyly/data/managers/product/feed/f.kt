/*
 * Stand-in for the Storyly SDK's product-feed placeholder kind (an outside SDK no registry
 * serves; its obfuscated name kept): the kinds o/ProductPlaceholderParser gives a placeholder and
 * o/ProductFeedBuilder fills in, in that builder's order.
 */
package com.fentavio.storyly.data.managers.product.feed

enum class f { Title, Image, CTA, Description, Price, SalesPrice, Discount, CTAText, ProductID, ProductGroupID, Products }
