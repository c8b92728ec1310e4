package com.alralin.graphql.api

import o.`R$dimen`

/**
 * A null list writes nothing; null elements are still written, in list order.
 */
internal object EnforcedConsentStringListWriter1 : Function2<List<String?>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: `R$dimen`.valueOf) {
    list?.forEach { value -> listItemWriter.InstrumentAction(value) }
  }
}
