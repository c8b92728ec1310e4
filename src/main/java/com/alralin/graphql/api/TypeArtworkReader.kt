/*
 * Reads an Artwork object via Artwork.invoke; TypeArtworkObjectReader uses it for each list
 * element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Type artwork item */
object TypeArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork {
    return PaymentSectionsQuery.Artwork.invoke(reader)
  }
}
