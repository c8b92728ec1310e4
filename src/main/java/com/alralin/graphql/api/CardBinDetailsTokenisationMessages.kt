/*
 * Turns a ResponseReader into TokenisationMessages by passing it unchanged to
 * TokenisationMessages.invoke, so it can be used as a function value.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationMessages
import com.apollographql.apollo.api.internal.ResponseReader as Reader

private object CardBinDetailsTokenisationMessages : (Reader) -> TokenisationMessages {
  override fun invoke(reader: Reader): TokenisationMessages = TokenisationMessages.invoke(reader)
}
