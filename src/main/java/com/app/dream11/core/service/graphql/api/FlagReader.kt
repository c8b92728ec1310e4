/*
 * Exposes Flag construction as a function object; FlagFieldReader passes it to readObject for each
 * list element.
 */
package com.app.dream11.core.service.graphql.api

internal object FlagReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, ContestShareQuery.Flag> {
  public override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(reader)
}
