package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Function form of Artwork parsing; ArtworkListReader applies it to each list item.
 */
internal object ArtworkReader : Function1<ResponseReader, MatchData.Artwork> {
  override fun invoke(reader: ResponseReader): MatchData.Artwork =
      MatchData.Artwork.invoke(reader)
}
