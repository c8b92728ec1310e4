package com.alralin.graphql.api

import o.`R$dimen`

/** Type artwork list */
object TypeArtworkListWriter : Function2<List<PaymentSectionsQuery.Artwork>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Artwork>?, listItemWriter: `R$dimen`.valueOf) {
    // A null artwork list writes no items, the same as an empty one, in list order.
    list?.forEach { artwork -> listItemWriter.`$values`(artwork.marshaller()) }
  }
}
