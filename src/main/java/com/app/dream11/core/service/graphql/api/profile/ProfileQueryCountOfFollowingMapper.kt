/*
 * Exposes CountOfFollowing construction as a Function1 object, so it can be passed wherever a
 * reader-to-object function is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileQueryCountOfFollowingMapper : Function1<ResponseReader, ProfileQuery.CountOfFollowing> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowing {
    return ProfileQuery.CountOfFollowing.invoke(reader)
  }
}
