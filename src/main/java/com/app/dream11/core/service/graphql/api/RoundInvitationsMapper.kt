package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper wrapper that hands the whole reader to RoundInvitations.invoke and adds no logic.
 */
public class RoundInvitationsMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<MyMatchesCarouselQuery.RoundInvitations>
    {
  public override fun map(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.RoundInvitations =
      MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
