package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as OnBackPressedCancellable
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Builds one FlagWithName from the response reader through
 * MyMatchesCarouselQuery.FlagWithName.invoke.
 */
class MyMatchesCarouselQueryFlagWithNameMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.FlagWithName> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
