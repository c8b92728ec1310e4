package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Data
import com.apollographql.apollo.api.internal.ResponseReader as QueryResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Maps the whole ProfileQuery Data result by delegating to Data.invoke.
 */
public class ProfileQueryDataMapper : ResponseMapper<Data> {
  public override fun map(responseReader: QueryResponseReader): Data = Data.invoke(responseReader)
}
