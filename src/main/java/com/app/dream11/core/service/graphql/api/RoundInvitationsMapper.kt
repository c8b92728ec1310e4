/*
 * Maps a response reader to the carousel query's round invitations object, leaving all field
 * reading to that type's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RoundInvitationsMapper : ResponseFieldMapper<MyMatchesCarouselQuery.RoundInvitations>
    {
  public override fun map(reader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations =
      MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
