package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

/**
 * Writes every artwork of a possibly null list through the given list item writer.
 */
internal object ArtworkListWriter : Lambda<Unit>(2),
        (List<GetSavedCardDetailQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
  /**
   * A null list writes nothing; otherwise each artwork is written as one object, in list order.
   */
  override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (artwork in list) {
        listItemWriter.writeObject(artwork.marshaller())
      }
    }
  }
}
