/*
 * Apollo field mapper that turns the reader's current object into MiniProfileQuery.Awards by
 * passing the reader to Awards' invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AwardsMapper : ResponseFieldMapper<MiniProfileQuery.Awards> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(responseReader)
}
