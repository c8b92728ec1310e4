/*
 * ResponseFieldMapper for AccountQuery.Data; map hands the reader to Data.invoke and returns the
 * built object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseMapper<AccountQuery.Data> {
  public override fun map(reader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(reader)
}
