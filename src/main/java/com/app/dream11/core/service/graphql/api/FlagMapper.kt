/*
 * Adapts the companion invoke of ContestShareQuery.Flag to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps into one Flag.
 */
package com.app.dream11.core.service.graphql.api

class FlagMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.Flag> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}
