package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.OnBackPressedDispatcherOwner
import o.majorAxisDistance

/**
 * Stateless singleton passed where a one-argument function yielding a MatchHighlight is expected.
 */
internal object MatchHighlightReader : Lambda<MyMatchesCarouselQuery.MatchHighlight>(1),
    majorAxisDistance<OnBackPressedDispatcherOwner, MyMatchesCarouselQuery.MatchHighlight> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
