/*
 * Maps the Match part of a contest item for Apollo by delegating the given reader to Match's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMatchMapper : ResponseFieldMapper<ContestItem.Match> {
  override fun map(responseReader: ResponseReader): ContestItem.Match =
      ContestItem.Match.invoke(responseReader)
}
