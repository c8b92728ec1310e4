/*
 * Wraps the Artwork factory as a stateless one-argument function object, which ArtworkFieldReader
 * passes to readObject for each artwork list item.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object ArtworkReader : Lambda<MyMatchesCarouselQuery.Artwork>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.Artwork> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.Artwork.invoke(reader)
}
