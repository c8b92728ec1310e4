/*
 * Function object that parses a Squad from a reader; SquadFieldReader uses it for each nested list
 * element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, GRecentCommonMatch.Squad> {
  public override fun invoke(reader: ResponseReader): GRecentCommonMatch.Squad =
      GRecentCommonMatch.Squad.invoke(reader)
}
