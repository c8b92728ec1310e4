/*
 * Maps one MyTeam entry of a contest item for Apollo by forwarding the reader to MyTeam's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyTeamMapper : ResponseFieldMapper<ContestItem.MyTeam> {
  override fun map(responseReader: ResponseReader): ContestItem.MyTeam = ContestItem.MyTeam.invoke(responseReader)
}
