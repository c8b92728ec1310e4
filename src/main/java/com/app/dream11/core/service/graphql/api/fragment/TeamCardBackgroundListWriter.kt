package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object TeamCardBackgroundListWriter : Function2<List<GUserTeam.TeamCardBackground>?,
    `R$dimen`.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.TeamCardBackground>?,
            listItemWriter: `R$dimen`.valueOf) {
        // A null list writes no items; otherwise each item's marshaller is written in order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
