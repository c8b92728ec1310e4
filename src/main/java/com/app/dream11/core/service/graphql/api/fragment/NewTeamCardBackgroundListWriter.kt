/*
 * Serializes NewTeamCardBackground lists for Apollo, handing each item's encoding to its own
 * marshaller in list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NewTeamCardBackgroundListWriter : Function2<List<GUserTeam.NewTeamCardBackground>?,
    ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<GUserTeam.NewTeamCardBackground>?,
            listItemWriter: ResponseWriter.ListItemWriter) {
        // A null or empty list emits no items.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
