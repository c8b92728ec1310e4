/*
 * Writes a nullable list of artworks by giving each artwork's marshaller to the list item writer;
 * a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/** Type artwork list */
object TypeArtworkListWriter : Function2<List<PaymentSectionsQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { artwork -> listItemWriter.writeObject(artwork.marshaller()) }
  }
}
