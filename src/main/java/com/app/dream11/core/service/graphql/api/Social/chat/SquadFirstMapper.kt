/*
 * Lets Apollo map a response into ContestListForGroupQuery.SquadFirst through ResponseFieldMapper,
 * delegating the read to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadFirstMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadFirst> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst =
      ContestListForGroupQuery.SquadFirst.invoke(responseReader)
}
