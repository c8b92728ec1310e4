package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerTypeListWriter : Function2<List<GUserTeam.PlayerType>?, ResponseWriter.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: ResponseWriter.valueOf) {
        // A null list writes nothing; items are written in list order.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
