/*
 * Wraps ProfileQuery.CommonStat's invoke factory as a ResponseFieldMapper, so code that needs a
 * mapper object can build a stat from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonStatMapper : ResponseMapper<ProfileQuery.CommonStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(responseReader)
}
