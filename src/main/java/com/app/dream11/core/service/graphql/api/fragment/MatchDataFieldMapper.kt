/*
 * Stateless ResponseFieldMapper for MatchData itself, the type enclosing the nested models mapped
 * by the sibling objects; it forwards the reader to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFieldMapper : ResponseFieldMapper<MatchData> {
  override fun map(responseReader: ResponseReader): MatchData = MatchData.invoke(responseReader)
}
