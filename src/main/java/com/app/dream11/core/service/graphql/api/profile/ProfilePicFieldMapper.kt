/*
 * Adapts a list-item reader into a ProfilePic by passing ProfileQueryProfilePicReader to
 * readObject and casting the result to non-null ProfilePic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a nested ProfilePic object through ProfilePicMapper.
object ProfilePicFieldMapper : Function1<ResponseReader.ListItemReader, ProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.ProfilePic =
      reader.readObject(ProfileQueryProfilePicReader) as ProfileQuery.ProfilePic
}
