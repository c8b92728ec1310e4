package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object PlayerTypeListWriter : Function2<List<GUserTeam.PlayerType>?, `R$dimen`.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: `R$dimen`.valueOf) {
        // A null list writes nothing; items are written in list order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
