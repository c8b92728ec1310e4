/*
 * Reader function that builds MiniProfileQuery.User from the current object through User's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataUserReader : Function1<ResponseReader, MiniProfileQuery.User> {
  override fun invoke(reader: ResponseReader):
      MiniProfileQuery.User = MiniProfileQuery.User.invoke(reader)
}
