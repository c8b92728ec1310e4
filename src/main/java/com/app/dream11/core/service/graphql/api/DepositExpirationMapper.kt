/*
 * ResponseFieldMapper for AccountQuery.DepositExpiration; it builds the same result as
 * DepositExpirationReader, as both delegate to DepositExpiration.invoke with the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositExpirationMapper : ResponseMapper<AccountQuery.DepositExpiration> {
  public override fun map(reader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(reader)
}
