package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field-mapper form of the nested MyNetworkInfo.Fragments parsing, delegating all reading.
 */
internal object MyNetworkInfoFragmentsFieldMapper :
    ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo.Fragments =
      MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}
