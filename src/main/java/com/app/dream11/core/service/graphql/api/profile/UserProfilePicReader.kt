/*
 * Reader function that builds MiniProfileQuery.ProfilePic from the current object through
 * ProfilePic's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicReader : Function1<ResponseReader, MiniProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader):
      MiniProfileQuery.ProfilePic = MiniProfileQuery.ProfilePic.invoke(reader)
}
