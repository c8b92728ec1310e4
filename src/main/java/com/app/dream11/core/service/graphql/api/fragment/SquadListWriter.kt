package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object SquadListWriter : Function2<List<GUserTeam.Squad>?, `R$dimen`.valueOf, Unit> {
    public override fun invoke(
        list: List<GUserTeam.Squad>?,
        listItemWriter: `R$dimen`.valueOf
    ) {
        // A null or empty list writes nothing, and squads are written in list order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
