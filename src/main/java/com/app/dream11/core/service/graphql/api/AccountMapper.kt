/*
 * Adapts AccountQuery.Account parsing to Apollo's ResponseFieldMapper interface, so it can be used
 * wherever a mapper object is required.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountMapper : ResponseMapper<AccountQuery.Account> {
  public override fun map(reader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(reader)
}
