package com.app.dream11.core.service.graphql.api

/**
 * Parses one object's fields; FlagWithNameFieldReader calls it for each list element.
 */
internal object FlagWithNameReader : Function1<o.ResponseReader, ContestShareQuery.FlagWithName> {
  public override operator fun invoke(reader: o.ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
