/*
 * Builds a CoverPic from a reader; CoverPicFieldMapper hands this object to readObject for nested
 * items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileQueryCoverPicMapper : Function1<ResponseReader, ProfileQuery.CoverPic> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CoverPic {
    return ProfileQuery.CoverPic.invoke(reader)
  }
}
