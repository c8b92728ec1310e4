/*
 * ResponseFieldMapper for MatchData.MatchHighlight; it keeps no state of its own and hands each
 * reader it receives to the companion invoke of that type.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightFieldMapper : ResponseFieldMapper<MatchData.MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchData.MatchHighlight =
      MatchData.MatchHighlight.invoke(responseReader)
}
