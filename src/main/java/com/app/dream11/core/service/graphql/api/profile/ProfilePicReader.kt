package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list item is read as a nested object through UserProfilePicReader.
 */
object ProfilePicReader : (ResponseReader.ListItemReader) -> MiniProfileQuery.ProfilePic {
  public override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.ProfilePic =
      reader.readObject(UserProfilePicReader)
}
