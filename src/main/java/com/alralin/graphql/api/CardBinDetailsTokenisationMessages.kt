package com.alralin.graphql.api

import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationMessages
import o.Reader

/**
 * Stateless singleton, so every call parses afresh from the given reader.
 */
private object CardBinDetailsTokenisationMessages : (Reader) -> TokenisationMessages {
  override fun invoke(reader: Reader): TokenisationMessages = TokenisationMessages.invoke(reader)
}
