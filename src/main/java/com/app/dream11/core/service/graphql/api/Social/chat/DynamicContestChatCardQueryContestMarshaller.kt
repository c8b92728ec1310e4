/*
 * Writes the contest's team list through a list item writer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

//region on DynamicContestChatCardQuery.Contest.<anonymous>
internal object DynamicContestChatCardQueryContestMarshaller : Function2<List<DynamicContestChatCardQuery.MyTeam>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<DynamicContestChatCardQuery.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no items; otherwise each team supplies its own marshaller, and these
      // are written in list order.
      list?.forEach { it.marshaller().let(listItemWriter::writeObject) }
    }
}
//endregion on DynamicContestChatCardQuery.Contest.<anonymous>
