/*
 * Adapts the Fragments builder of ContestListForGroupQuery.Contest to Apollo's ResponseFieldMapper
 * interface, passing each reader straight to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestFragmentsMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest.Fragments =
      ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
