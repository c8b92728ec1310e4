package com.app.dream11.core.service.graphql.api.Social.chat

import o.`R$dimen`

/**
 * A null list writes nothing; null items are written as null, in order.
 */
internal object EdgesListWriter : Function2<List<ContestListForGroupQuery.Edge?>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<ContestListForGroupQuery.Edge?>?, listItemWriter: `R$dimen`.valueOf) {
    list?.forEach { item ->
      listItemWriter.`$values`(item?.marshaller())
    }
  }
}
