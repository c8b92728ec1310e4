package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as OnBackPressedCancellable
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Builds one Matches from the response reader through MyMatchesCarouselQuery.Matches.invoke.
 */
class MatchesMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.Matches> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
