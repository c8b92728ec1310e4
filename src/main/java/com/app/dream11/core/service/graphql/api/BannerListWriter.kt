/*
 * Serializes a list of shared banners into an Apollo response list writer, one object per banner.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object BannerListWriter : (List<ContestShareQuery.SharedBanner>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<ContestShareQuery.SharedBanner>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
    }
}
