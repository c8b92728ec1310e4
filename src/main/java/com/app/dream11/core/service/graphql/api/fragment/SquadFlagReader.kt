/*
 * Function object that parses a Flag by forwarding the reader to the Flag companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader, GRecentCommonMatch.Flag> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.Flag =
      GRecentCommonMatch.Flag.invoke(reader)
}
