/*
 * ResponseFieldMapper for MatchData.Fragments that forwards the reader unchanged to the companion
 * invoke, which builds the Fragments value from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentsFieldMapper : ResponseFieldMapper<MatchData.Fragments> {
  override fun map(responseReader: ResponseReader): MatchData.Fragments =
      MatchData.Fragments.invoke(responseReader)
}
