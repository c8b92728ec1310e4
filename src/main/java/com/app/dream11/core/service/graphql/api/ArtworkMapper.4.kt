package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Stateless. Any change to how Artwork is read belongs in Artwork's companion invoke.
 */
class ArtworkMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.Artwork> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(responseReader)
}
