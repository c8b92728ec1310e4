package com.alralin.graphql.api

import o.`R$dimen`

/**
 * A null list makes no writer calls; each element, even null, gets one.
 */
internal object KnowMoreStringListWriter1 : Function2<List<String?>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: `R$dimen`.valueOf) {
    list?.forEach { value -> listItemWriter.InstrumentAction(value) }
  }
}
