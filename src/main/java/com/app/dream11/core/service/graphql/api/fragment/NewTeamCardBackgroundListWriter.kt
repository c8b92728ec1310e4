package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object NewTeamCardBackgroundListWriter : Function2<List<GUserTeam.NewTeamCardBackground>?,
    `R$dimen`.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.NewTeamCardBackground>?,
            listItemWriter: `R$dimen`.valueOf) {
        // A null list is skipped without error; each item's marshaller is passed in list order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
