/*
 * Wraps TokenisationKnowMoreDetails.invoke as a reader-to-object function, passing the
 * ResponseReader through unchanged, for places that take a reader function.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationKnowMoreDetails
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object CardBinDetailsTokenisationKnowMoreDetails : (Reader) ->
    TokenisationKnowMoreDetails {
  override fun invoke(reader: Reader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails.invoke(reader)
}
