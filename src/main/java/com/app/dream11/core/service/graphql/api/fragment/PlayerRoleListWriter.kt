package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object PlayerRoleListWriter : Function2<List<GUserTeam.PlayerRole>?, `R$dimen`.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: `R$dimen`.valueOf) {
        // A null or empty list writes nothing; roles keep their list order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
