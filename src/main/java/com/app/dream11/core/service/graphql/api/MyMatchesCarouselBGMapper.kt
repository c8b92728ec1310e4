/*
 * Maps a response reader to a carousel background object by handing the reader straight to that
 * type's invoke function, with no other steps.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyMatchesCarouselBGMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  public override fun map(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
}
