/*
 * Wraps GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke as a function object, so
 * the nested enforced-consent details object can be built from a response reader wherever such a
 * mapping is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationEnforcedConsentDetailsReader :
    Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails> {
  override fun invoke(reader: ResponseReader):
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails =
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
