/*
 * Maps a whole response reader to ProfileQuery.Data by handing it straight to
 * ProfileQuery.Data.invoke, adding no logic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<ProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data =
      ProfileQuery.Data.invoke(responseReader)
}
