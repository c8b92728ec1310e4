/*
 * Function form of the companion invoke of MatchData.FlagWithName; FlagWithNameListReader passes
 * it to readObject to build each named flag in a list.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameReader : Function1<ResponseReader, MatchData.FlagWithName> {
  override fun invoke(reader: ResponseReader): MatchData.FlagWithName =
      MatchData.FlagWithName.invoke(reader)
}
