/*
 * Apollo field mapper that produces MiniProfileQuery.CareerStat by handing the response reader
 * straight to CareerStat's invoke function.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CareerStatMapper : ResponseFieldMapper<MiniProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}
