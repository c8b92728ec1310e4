/*
 * Turns a ResponseReader into CardBinDetails by passing it unchanged to CardBinDetails.invoke,
 * usable as a reader function value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.CardBinDetails
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object DataCardBinDetails : (Reader) -> CardBinDetails {
  override fun invoke(reader: Reader): CardBinDetails = CardBinDetails.invoke(reader)
}
