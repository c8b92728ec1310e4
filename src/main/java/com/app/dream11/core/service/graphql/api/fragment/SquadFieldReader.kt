package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFieldReader : Function1<ResponseReader.ReadObjectResponse, GRecentCommonMatch.Squad> {
  /**
   * The object reader supplies the nested reader, and SquadReader turns it into a Squad.
   */
  public override fun invoke(reader: ResponseReader.ReadObjectResponse): GRecentCommonMatch.Squad =
      reader.reader<GRecentCommonMatch.Squad>(SquadReader)
}
