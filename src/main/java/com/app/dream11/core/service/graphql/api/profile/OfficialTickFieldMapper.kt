/*
 * Adapts a list-item reader into an OfficialTick: readObject is given
 * ProfileQueryOfficialTickReader and its result is cast to the non-null OfficialTick type.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a nested OfficialTick object through OfficialTickMapper.
object OfficialTickFieldMapper : Function1<ResponseReader.ListItemReader, ProfileQuery.OfficialTick>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.OfficialTick =
      reader.readObject(ProfileQueryOfficialTickReader) as ProfileQuery.OfficialTick
}
