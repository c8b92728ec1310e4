package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to ProfilePic.invoke; ProfilePicFieldMapper uses this for nested reads.
 */
object ProfileQueryProfilePicReader : Function1<ResponseReader, ProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader): ProfileQuery.ProfilePic {
    return ProfileQuery.ProfilePic.invoke(reader)
  }
}
