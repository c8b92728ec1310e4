/*
 * Serializes TeamPreviewArtwork lists by handing each element to its marshaller and writing it as
 * one object, keeping the list's order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TeamPreviewArtworkListWriter : Function2<List<GUserTeam.TeamPreviewArtwork>?,
    ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<GUserTeam.TeamPreviewArtwork>?,
            listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list produces no writes, the same as an empty one.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
