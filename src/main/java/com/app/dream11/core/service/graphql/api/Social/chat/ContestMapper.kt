/*
 * Lets Apollo map a response into ContestListForGroupQuery.Contest through ResponseFieldMapper,
 * delegating the whole read to the Contest invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest =
      ContestListForGroupQuery.Contest.invoke(responseReader)
}
