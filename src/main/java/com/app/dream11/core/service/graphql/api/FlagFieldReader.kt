package com.app.dream11.core.service.graphql.api

/**
 * Reads one list element as an object, with FlagReader parsing its fields.
 */
internal object FlagFieldReader : Function1<o.ResponseReader.ListItemReader, ContestShareQuery.Flag> {
  public override operator fun invoke(reader: o.ResponseReader.ListItemReader):
      ContestShareQuery.Flag = reader.readObject<ContestShareQuery.Flag>(FlagReader)
}
