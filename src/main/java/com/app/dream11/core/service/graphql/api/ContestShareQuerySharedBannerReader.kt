package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a nested object and builds a SharedBanner from it.
 */
object ContestShareQuerySharedBannerReader : (ResponseReader.ListItemReader) -> ContestShareQuery.SharedBanner {
    override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.SharedBanner =
            reader.readObject { ContestShareQuery.SharedBanner(it) }
}
