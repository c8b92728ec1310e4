package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Delegates to ProfilePic.invoke; the mapper keeps no state of its own.
 */
public class ProfileQueryProfilePicMapper : ResponseMapper<ProfilePic> {
  public override fun map(responseReader: QueryResponseReader): ProfilePic =
      ProfilePic.invoke(responseReader)
}
