/*
 * Adapts FlagWithName2.invoke to a Function1 over ResponseReader so the list-item reader in
 * Squad2CompanionInvoke1FlagWithName1 can pass it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionInvoke1FlagWithName1Inner : Function1<ResponseReader, FlagWithName2> {
  public override fun invoke(reader: ResponseReader): FlagWithName2 =
      FlagWithName2.invoke(reader)
}
