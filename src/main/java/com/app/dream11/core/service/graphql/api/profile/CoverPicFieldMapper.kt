/*
 * Adapts a list-item reader into a CoverPic by delegating to ProfileQueryCoverPicMapper and
 * casting its result to the non-null type.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a nested CoverPic object through CoverPicMapper.
object CoverPicFieldMapper : Function1<ResponseReader.ListItemReader, ProfileQuery.CoverPic> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CoverPic =
      reader.readObject(ProfileQueryCoverPicMapper) as ProfileQuery.CoverPic
}
