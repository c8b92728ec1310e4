/*
 * Exposes the Site factory as a singleton one-argument function, building one Site from whatever
 * object the reader is positioned on.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object SiteReader : Lambda<MyMatchesCarouselQuery.Site>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.Site> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.Site.invoke(reader)
}
