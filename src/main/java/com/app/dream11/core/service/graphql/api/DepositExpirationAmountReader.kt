/*
 * Stateless function singleton producing AccountQuery.Amount1, not Amount, by handing the reader
 * to Amount1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationAmountReader : 
    Function1<ResponseReader, AccountQuery.Amount1> {
  public override fun invoke(reader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(reader)
}
