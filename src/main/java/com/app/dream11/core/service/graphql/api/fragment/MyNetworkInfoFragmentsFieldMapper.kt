/*
 * ResponseFieldMapper for the Fragments type nested inside MatchData.MyNetworkInfo; like its
 * siblings it does no reading itself and delegates to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object MyNetworkInfoFragmentsFieldMapper :
    ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo.Fragments =
      MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}
