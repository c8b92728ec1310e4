package com.alralin.graphql.api

import o.`R$dimen`

/**
 * Identical to Writer1: each element, null included, goes to InstrumentAction once.
 */
internal object EnforcedConsentStringListWriter2 : Function2<List<String?>?, `R$dimen`.valueOf, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: `R$dimen`.valueOf) {
    list?.forEach { value -> listItemWriter.InstrumentAction(value) }
  }
}
