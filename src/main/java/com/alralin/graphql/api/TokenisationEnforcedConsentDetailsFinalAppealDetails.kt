/*
 * Turns a ResponseReader into FinalAppealDetails by passing it unchanged to
 * FinalAppealDetails.invoke, so it can be supplied wherever a reader function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.FinalAppealDetails
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object TokenisationEnforcedConsentDetailsFinalAppealDetails : (Reader) -> FinalAppealDetails
    {
  override fun invoke(reader: Reader): FinalAppealDetails = FinalAppealDetails.invoke(reader)
}
