package com.app.dream11.core.service.graphql.api.fragment

import o.`R$dimen`

internal object TeamPreviewArtworkListWriter : Function2<List<GUserTeam.TeamPreviewArtwork>?,
    `R$dimen`.valueOf, Unit> {
    public override fun invoke(list: List<GUserTeam.TeamPreviewArtwork>?,
            listItemWriter: `R$dimen`.valueOf) {
        // A null list is skipped; otherwise artwork items are written one by one, in order.
        list?.forEach { listItem -> listItemWriter.`$values`(listItem.marshaller()) }
    }
}
