/*
 * Emits a list of PlayerType values into an Apollo response list, with one writeObject call per
 * element using that element's marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerTypeListWriter : Function2<List<GUserTeam.PlayerType>?, ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Nothing is written when the list is null.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
