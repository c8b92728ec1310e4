/*
 * Apollo mapper for the Fragments holder nested inside MyNetworkInfo; the fragment values it
 * yields come wholly from that holder's companion invoke, not from this class.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyNetworkInfoFragmentsMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
