/*
 * Function singleton that builds AccountQuery.DepositExpiration; DepositExpirationsFieldReader
 * passes it to readObject to parse each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationReader : 
    Function1<ResponseReader, AccountQuery.DepositExpiration> {
  public override fun invoke(reader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(reader)
}
