/*
 * Writes TeamCardBackground lists through Apollo's ListItemWriter, letting each element's
 * marshaller produce its fields as one object per entry.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TeamCardBackgroundListWriter : Function2<List<GUserTeam.TeamCardBackground>?,
    ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<GUserTeam.TeamCardBackground>?,
            listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list means no entries are written.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
