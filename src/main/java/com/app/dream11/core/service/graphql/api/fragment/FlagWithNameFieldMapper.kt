/*
 * ResponseFieldMapper for MatchData.FlagWithName; map does no work of its own and forwards the
 * reader unchanged to the type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameFieldMapper : ResponseFieldMapper<MatchData.FlagWithName> {
  override fun map(responseReader: ResponseReader): MatchData.FlagWithName =
      MatchData.FlagWithName.invoke(responseReader)
}
