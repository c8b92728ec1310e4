/*
 * Function singleton that builds AccountQuery.Me from a reader by calling AccountQuery.Me.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeReader : Function1<ResponseReader, AccountQuery.Me> {
  public override fun invoke(reader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(reader)
}
