/*
 * Wraps GetSavedCardDetailQuery.TokenisationMessages.invoke as a function object, so the nested
 * messages object can be built from a response reader wherever a mapping is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationMessagesReader :
    Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationMessages> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationMessages =
      GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
