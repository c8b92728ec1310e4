/*
 * Marshals Squad lists for Apollo responses: each element goes through its own marshaller and is
 * written as one list object, in order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadListWriter : Function2<List<GUserTeam.Squad>?, ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(
        list: List<GUserTeam.Squad>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // Nothing is written for a null list.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
