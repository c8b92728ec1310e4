/*
 * Reads one Squad element of a list: the item reader opens the nested object, and SquadReader then
 * parses its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFieldReader : Function1<ResponseReader.ListItemReader, GRecentCommonMatch.Squad> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GRecentCommonMatch.Squad =
      reader.readObject<GRecentCommonMatch.Squad>(SquadReader)
}
