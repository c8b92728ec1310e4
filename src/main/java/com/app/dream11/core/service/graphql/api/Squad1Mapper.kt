/*
 * Lets Apollo map a response into Squad1 through the ResponseFieldMapper interface by handing the
 * reader straight to Squad1.invoke; the mapper holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad1
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

public class Squad1Mapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Squad1> {
  public override fun map(responseReader: ResponseReader): Squad1 =
      Squad1.invoke(responseReader)
}
