package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerRoleListWriter : Function2<List<GUserTeam.PlayerRole>?, ResponseWriter.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: ResponseWriter.valueOf) {
        // A null or empty list writes nothing; roles keep their list order.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}
