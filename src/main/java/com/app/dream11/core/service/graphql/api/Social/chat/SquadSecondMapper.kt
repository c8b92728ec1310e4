/*
 * Lets Apollo map a response into ContestListForGroupQuery.SquadSecond through
 * ResponseFieldMapper, delegating the read to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadSecondMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadSecond> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond =
      ContestListForGroupQuery.SquadSecond.invoke(responseReader)
}
