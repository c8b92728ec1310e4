/*
 * Exposes the companion invoke of MatchData.Artwork as a function value, which ArtworkListReader
 * passes to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Function1<ResponseReader, MatchData.Artwork> {
  override fun invoke(reader: ResponseReader): MatchData.Artwork =
      MatchData.Artwork.invoke(reader)
}
