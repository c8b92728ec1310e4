/*
 * Exposes AccountQuery.Amount1 construction as a ResponseFieldMapper; map does no reading itself
 * and hands the whole reader to Amount1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount1Mapper : ResponseMapper<AccountQuery.Amount1> {
  public override fun map(reader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(reader)
}
