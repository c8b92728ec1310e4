/*
 * Function form of the companion invoke of MatchData.Flag, used by FlagListReader as the
 * readObject callback for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : Function1<ResponseReader, MatchData.Flag> {
  override fun invoke(reader: ResponseReader): MatchData.Flag = MatchData.Flag.invoke(reader)
}
