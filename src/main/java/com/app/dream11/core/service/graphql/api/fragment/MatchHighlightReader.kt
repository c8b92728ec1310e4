/*
 * Function1 form of the companion invoke of MatchData.MatchHighlight, for callers that take a
 * reader-to-model function instead of a mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightReader : Function1<ResponseReader, MatchData.MatchHighlight> {
  override fun invoke(reader: ResponseReader): MatchData.MatchHighlight =
      MatchData.MatchHighlight.invoke(reader)
}
