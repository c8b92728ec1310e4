/*
 * Wraps GetSavedCardDetailQuery.Artwork1.invoke as a function object, so parsing code can pass it
 * wherever a reader-to-Artwork1 mapping is needed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object KnowMoreArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork1 =
      GetSavedCardDetailQuery.Artwork1.invoke(reader)
}
