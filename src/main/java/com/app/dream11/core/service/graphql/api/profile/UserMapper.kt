/*
 * Apollo field mapper that turns the reader's current object into MiniProfileQuery.User through
 * User's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserMapper : ResponseFieldMapper<MiniProfileQuery.User> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(responseReader)
}
