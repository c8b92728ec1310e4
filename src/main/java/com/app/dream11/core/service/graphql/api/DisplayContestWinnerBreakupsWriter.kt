/*
 * Writes winner breakups into an Apollo list item writer, one object per item in list order,
 * through each item's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

object DisplayContestWinnerBreakupsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(items: List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        if (items == null) return
        for (item in items) {
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
