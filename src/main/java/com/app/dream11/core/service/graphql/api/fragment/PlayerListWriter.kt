package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object PlayerListWriter : Function2<List<GUserTeam.Player>?, `R$dimen`.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.Player>?, listItemWriter: `R$dimen`.valueOf) {
        // A null list is skipped; each player's marshaller is written in list order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
