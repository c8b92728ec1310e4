package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one Flag from the response reader through MyMatchesCarouselQuery.Flag.invoke.
 */
class MyMatchesCarouselQueryFlagMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Flag> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
