/*
 * Reads one Flag list element by opening the nested object on the item reader and parsing it with
 * SquadFlagReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagFieldReader : Function1<ResponseReader.ListItemReader, GRecentCommonMatch.Flag> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GRecentCommonMatch.Flag =
      reader.readObject<GRecentCommonMatch.Flag>(SquadFlagReader)
}
