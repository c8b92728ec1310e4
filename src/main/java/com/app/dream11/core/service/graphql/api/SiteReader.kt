package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner
import kotlin.jvm.functions.Function1 as majorAxisDistance

/**
 * Stateless singleton passed wherever a one-argument function yielding a Site is expected.
 */
internal object SiteReader : Lambda<MyMatchesCarouselQuery.Site>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner, MyMatchesCarouselQuery.Site> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.Site.invoke(reader)
}
