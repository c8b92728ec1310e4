/*
 * Wraps the carousel background's invoke function as a plain function value, which the list entry
 * reader for backgrounds passes to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselBGReader : Function1<ResponseReader,
    MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
}
