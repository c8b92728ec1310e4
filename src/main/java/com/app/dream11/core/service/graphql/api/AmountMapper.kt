/*
 * Wraps AccountQuery.Amount parsing in a ResponseFieldMapper; each map call passes the reader
 * straight to Amount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmountMapper : ResponseMapper<AccountQuery.Amount> {
  public override fun map(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)
}
