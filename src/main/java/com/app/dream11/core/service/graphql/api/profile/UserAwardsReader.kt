/*
 * Reader function that builds MiniProfileQuery.Awards from the current object by delegating to
 * Awards' invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAwardsReader : Function1<ResponseReader, MiniProfileQuery.Awards> {
  override fun invoke(reader: ResponseReader):
      MiniProfileQuery.Awards = MiniProfileQuery.Awards.invoke(reader)
}
