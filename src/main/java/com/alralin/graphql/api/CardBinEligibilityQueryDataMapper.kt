/*
 * Builds the query's Data result from an Apollo response reader by passing the reader to
 * Data.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardBinEligibilityQueryDataMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data> {
  override fun map(responseReader: ResponseReader) = CardBinEligibilityQuery.Data.invoke(responseReader)
}
