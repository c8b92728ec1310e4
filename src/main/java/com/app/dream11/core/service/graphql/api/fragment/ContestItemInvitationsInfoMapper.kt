/*
 * Apollo field mapper for a contest item's InvitationsInfo; it is stateless, and which fields get
 * read is decided entirely by InvitationsInfo's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemInvitationsInfoMapper : ResponseFieldMapper<ContestItem.InvitationsInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(responseReader)
}
