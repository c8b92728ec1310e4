/*
 * Reads one artwork list element by having the list item reader open it as an object parsed with
 * TypeArtworkReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Type artwork item */
object TypeArtworkObjectReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Artwork> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Artwork {
    return reader.readObject(TypeArtworkReader)
  }
}
