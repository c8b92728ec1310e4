package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Identical to Writer1: each element, null included, goes to InstrumentAction once.
 */
internal object EnforcedConsentStringListWriter2 : Function2<List<String?>?, ResponseWriter.valueOf, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.valueOf) {
    list?.forEach { value -> listItemWriter.InstrumentAction(value) }
  }
}
