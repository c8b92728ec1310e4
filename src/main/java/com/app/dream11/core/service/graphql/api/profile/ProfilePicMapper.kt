/*
 * Apollo field mapper that produces MiniProfileQuery.ProfilePic by handing the response reader
 * unchanged to ProfilePic's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfilePicMapper : ResponseFieldMapper<MiniProfileQuery.ProfilePic> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
