/*
 * Serializes GUserTeam.Player lists by passing each item's marshaller to the list item writer, one
 * object per element in order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerListWriter : Function2<List<GUserTeam.Player>?, ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<GUserTeam.Player>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
