package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a response reader to an Artwork by handing it to PromotionalMatchesQuery.Artwork.invoke.
 */
public class ArtworkMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.Artwork> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
