/*
 * Turns a response reader into the query's site object by delegating to the site type's invoke
 * function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SiteMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Site> {
  public override fun map(reader: ResponseReader): MyMatchesCarouselQuery.Site =
      MyMatchesCarouselQuery.Site.invoke(reader)
}
