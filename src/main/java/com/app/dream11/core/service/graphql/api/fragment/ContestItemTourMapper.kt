/*
 * Maps the Tour part of a contest item for Apollo by forwarding the reader to Tour's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemTourMapper : ResponseFieldMapper<ContestItem.Tour> {
  override fun map(responseReader: ResponseReader): ContestItem.Tour = ContestItem.Tour.invoke(responseReader)
}
