/*
 * Adapts the companion invoke of ContestShareQuery.Contest to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps straight into a Contest.
 */
package com.app.dream11.core.service.graphql.api

class ContestMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<ContestShareQuery.Contest> {
  public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}
