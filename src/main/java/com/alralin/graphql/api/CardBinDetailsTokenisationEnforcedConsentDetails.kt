/*
 * Wraps TokenisationEnforcedConsentDetails.invoke as a reader-to-object function, passing the
 * ResponseReader through unchanged, so it can be supplied wherever a reader function is required.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationEnforcedConsentDetails
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object CardBinDetailsTokenisationEnforcedConsentDetails : (Reader) ->
    TokenisationEnforcedConsentDetails {
  override fun invoke(reader: Reader): TokenisationEnforcedConsentDetails = TokenisationEnforcedConsentDetails.invoke(reader)
}
