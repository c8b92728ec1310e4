package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to CoverPic.invoke; CoverPicFieldMapper uses this for nested reads.
 */
object ProfileQueryCoverPicMapper : Function1<OnBackPressedDispatcherOwner, ProfileQuery.CoverPic> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.CoverPic {
    return ProfileQuery.CoverPic.invoke(reader)
  }
}
