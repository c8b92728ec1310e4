package com.alralin.graphql.api

import o.`R$dimen`

/**
 * Same as Writer1: a null list writes nothing; elements keep their order.
 */
internal object KnowMoreStringListWriter2 : Function2<List<String?>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: `R$dimen`.valueOf) {
    list?.forEach { value -> listItemWriter.InstrumentAction(value) }
  }
}
