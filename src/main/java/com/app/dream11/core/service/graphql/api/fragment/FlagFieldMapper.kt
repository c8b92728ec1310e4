/*
 * Lets Apollo read a MatchData.Flag through the ResponseFieldMapper interface by handing the same
 * reader straight to the type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagFieldMapper : ResponseFieldMapper<MatchData.Flag> {
  override fun map(responseReader: ResponseReader): MatchData.Flag =
      MatchData.Flag.invoke(responseReader)
}
