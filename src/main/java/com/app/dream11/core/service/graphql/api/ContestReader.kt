/*
 * Exposes the same Contest construction as a plain function object, usable wherever a
 * ResponseReader-to-Contest function such as ContestReader is expected.
 */
package com.app.dream11.core.service.graphql.api

internal object ContestReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.Contest> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(reader)
}
