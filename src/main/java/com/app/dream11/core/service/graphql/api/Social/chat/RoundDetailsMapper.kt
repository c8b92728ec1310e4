/*
 * Lets Apollo map a response into ContestListForGroupQuery.RoundDetails through
 * ResponseFieldMapper, delegating the read to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundDetailsMapper : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails =
      ContestListForGroupQuery.RoundDetails.invoke(responseReader)
}
