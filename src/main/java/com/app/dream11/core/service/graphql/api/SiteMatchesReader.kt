/*
 * Exposes the matches type's invoke function as a function value that builds matches from a
 * response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMatchesReader : Function1<ResponseReader, MyMatchesCarouselQuery.Matches> {
  public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(reader)
}
